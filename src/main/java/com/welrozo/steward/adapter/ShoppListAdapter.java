/*
 * Binds each product to a grid tile with its name, price, image and a count badge. Every tile's
 * height is recomputed from the screen width on each bind, so all tiles share one size however the
 * layout file sets it.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.util.ImageUtils;

import java.util.List;

/**
 * 衣物商品下单
 */
public class ShoppListAdapter extends ListBaseAdapter<ShoppingBean> {

    public ShoppListAdapter(Context context, List<ShoppingBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_shape_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LinearLayout mItemBg = (LinearLayout) holder.getView(R.id.shop_item_layout);
        ViewGroup.LayoutParams layoutParams = mItemBg.getLayoutParams();
        // The width left after 10dp is split into three columns, and the height is scaled by
        // 0.56/0.44 from that column width. For example, a 1080px screen with 10dp equal to 30px
        // gives (1080-30)/3 = 350. Then 350/0.44*0.56 ≈ 445.45, which is cast down to 445px.
        layoutParams.height = (int) (((DensityUtils.getScreenW() - DensityUtils.dip2px(10f)) / 3) / 0.44 * 0.56);
        mItemBg.setLayoutParams(layoutParams);
        TextView mName = (TextView) holder.getView(R.id.name);
        TextView mPice = (TextView) holder.getView(R.id.pice);
        ImageView mImageView = (ImageView) holder.getView(R.id.image_view);
        TextView mCount = (TextView) holder.getView(R.id.count);
        ShoppingBean data = mDataList.get(position);
        mName.setText(data.getName());
        mPice.setText(CheckUtils.isEmptyNumber(data.getPrice()));
        ImageUtils.loadImage(mContext, data.getImgPath(), mImageView);
        // A count of exactly zero hides the badge. Any other value is shown and made visible
        // again, which covers recycled rows that hid it earlier.
        if (data.getCount() == 0) {
            mCount.setVisibility(View.GONE);
        } else {
            //数量
            mCount.setText(data.getCount() + "");
            mCount.setVisibility(View.VISIBLE);
        }
    }
}
