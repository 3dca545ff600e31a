/*
 * Draws coupon rows with the amount, use condition, name, rule name and validity range, and styles
 * each row as usable or unusable. The money column is resized on every bind from the screen width.
 * A coupon's check flag both marks it as selected and forces the usable style, so what this
 * adapter shows is the selection the caller sets on the beans.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.Coupons;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.util.MyDateUtils;

import java.util.List;

public class CouponsAdapter extends ListBaseAdapter<Coupons> {

    public CouponsAdapter(Context mContext, List<Coupons> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Resources resources = mContext.getResources();


        //优惠券金额布局
        LinearLayout mouyLayout = (LinearLayout) holder.getView(R.id.mouey_layout);
        TextView couponsCreditsTv = (TextView) holder.getView(R.id.coupons_credits_tv);
        TextView couponsAvailableConditionTv = (TextView) holder.getView(R.id.coupons_available_condition_tv);
        TextView couponsNameTv = (TextView) holder.getView(R.id.coupons_name_tv);
        TextView couponsTypeTv = (TextView) holder.getView(R.id.coupons_type_tv);
        TextView couponsValidDateTv = (TextView) holder.getView(R.id.coupons_valid_date_tv);
        LinearLayout backgroud = (LinearLayout) holder.getView(R.id.iamge_backgroud);
        ImageView pastDueImage = (ImageView) holder.getView(R.id.iamge_pastdue);
        TextView mouy = (TextView)holder.getView(R.id.mouey);
        ImageView paySelect = (ImageView)holder.getView(R.id.pay_select);


        //根据屏幕得到的宽度比例  布局比例大小
        ViewGroup.LayoutParams moneylayoutParams = mouyLayout.getLayoutParams();
        // The money column takes 37% of the screen width less 20dp. On a 1080px screen where 20dp
        // is 60px, that is (1080 - 60) × 0.37 = 377.4, cast down to 377px.
        moneylayoutParams.width= (int) ((DensityUtils.getScreenW()- DensityUtils.dip2px(20))*0.37);
        mouyLayout.setLayoutParams(moneylayoutParams);


        Coupons coupons = mDataList.get(position);


        // The validity line is the formatted start date, then the character 至, then the formatted
        // end date.
        couponsValidDateTv.setText(MyDateUtils.formatDate(coupons.getTimeStart()) + "至" +
                MyDateUtils.formatDate(coupons.getTimeEnd()));
        couponsTypeTv.setText(CheckUtils.isEmptyString(coupons.getCouponRuleName()));
        couponsNameTv.setText(coupons.getName());


        //使用门槛为0时无限制
        if (coupons.fullAmount==0){
            // This branch is reached when the fullAmount field, read directly rather than through
            // getFullAmount, is zero.
            couponsAvailableConditionTv.setText("无限制");
        }else {
            // A non-zero threshold reads as 满, the amount, then 可使用, so a threshold of 50 shows
            // the formatted 50 between the two.
            couponsAvailableConditionTv.setText("满" + CheckUtils.isEmptyNumber(coupons.getFullAmount()) + "可使用");
        }


        // The amount text is recolored together with the separate mouey view beside it in the
        // branches below.
        couponsCreditsTv.setText(CheckUtils.isEmptyNumber(coupons.getAmount()));
        boolean enableUse = coupons.getEnableUse();


        // A checked coupon is drawn as usable even when enableUse is false. Both branches set the
        // colors, the background and the expired image, so a recycled row keeps none of them.
        if (enableUse||coupons.isCheck()) {

            // Alpha is reset to 1 here because the unusable branch dims the whole row view and
            // rows are recycled.
            holder.itemView.setAlpha(1);

            couponsCreditsTv.setTextColor(resources.getColor(R.color.orange));
            mouy.setTextColor(resources.getColor(R.color.orange));
            couponsAvailableConditionTv.setTextColor(resources.getColor(R.color.black_gray));
            couponsNameTv.setTextColor(resources.getColor(R.color.black));
            couponsTypeTv.setTextColor(resources.getColor(R.color.black_gray));
            couponsValidDateTv.setTextColor(resources.getColor(R.color.black_gray));
            backgroud.setBackgroundResource(R.drawable.coupons_valid);
            pastDueImage.setVisibility(View.GONE);
            paySelect.setVisibility(coupons.isCheck()?View.VISIBLE:View.GONE);
        } else {

            // Unusable coupons are grey, dimmed to half opacity, show the expired image and never
            // show the select mark.
            holder.itemView.setAlpha(0.5f);

            couponsCreditsTv.setTextColor(resources.getColor(R.color.black_gray));
            mouy.setTextColor(resources.getColor(R.color.black_gray));
            couponsAvailableConditionTv.setTextColor(resources.getColor(R.color.black_gray));
            couponsNameTv.setTextColor(resources.getColor(R.color.black_gray));
            couponsTypeTv.setTextColor(resources.getColor(R.color.black_gray));
            couponsValidDateTv.setTextColor(resources.getColor(R.color.black_gray));
            backgroud.setBackgroundResource(R.color.bg_gray);
            pastDueImage.setVisibility(View.VISIBLE);
            paySelect.setVisibility(View.GONE);

        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.coupons_items;
    }
}
