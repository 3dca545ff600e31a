package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;

import java.util.List;

/**
 * 已签收（待处理）订单，布局同NotTakeLetterAdapter；计价、录单号两个按钮和改价一栏交给子控件监听
 */
public class UnpaidLetterAdapter extends ListBaseAdapter<WaitingOrderBean.ListBean> {
    public UnpaidLetterAdapter(Context context, List<WaitingOrderBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView business = holder.getView(R.id.business);
        TextView orderNo = holder.getView(R.id.orderNo);
        TextView takeDate = holder.getView(R.id.takeDate);
        TextView takeName = holder.getView(R.id.takeName);
        TextView takePhone = holder.getView(R.id.takePhone);
        TextView takeAddress = holder.getView(R.id.takeAddress);
        TextView userRemark = holder.getView(R.id.userRemark);
        TextView modifyPrice = holder.getView(R.id.modifyPrice);
        TextView payablePrice = holder.getView(R.id.payablePrice);
        TextView payStatusText = holder.getView(R.id.payStatusText);
        LinearLayout modifyPrice_layout = holder.getView(R.id.modifyPrice_layout);
        LinearLayout payablePrice_layout = holder.getView(R.id.payablePrice_layout);
        StateButton price_btn = holder.getView(R.id.price_btn);
        StateButton record_btn = holder.getView(R.id.record_btn);
        LinearLayout takePhone_layout = holder.getView(R.id.takePhone_layout);
        WaitingOrderBean.ListBean item = mDataList.get(position);
        String takeTimeDate = item.getTakeDate();
        String takeTimeStart = item.getTakeTimeStart();
        String takeTimeEnd = item.getTakeTimeEnd();

        String statusText = item.getPayStatusText();
        payStatusText.setText(statusText);
        orderNo.setText(item.getOrderNo());
        // Shown as "<date> <start>-<end>". The text is blank if the date or start time is empty;
        // the end time is not checked.
        takeDate.setText(CheckUtils.isEmpty(takeTimeDate) || CheckUtils.isEmpty(takeTimeStart) ? "" : (takeTimeDate + " " + takeTimeStart + "-" + takeTimeEnd));
        takePhone.setText(item.getTakePhone());
        takeName.setText(item.getTakeName());
        takeAddress.setText(item.getTakeAddress());
        userRemark.setText(item.getUserRemark());
        // The status and both prices are green when payStatus is true and red otherwise.
        payStatusText.setTextColor(item.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));
        modifyPrice.setTextColor(item.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));
        payablePrice.setTextColor(item.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));
        // The business text is only written when a business code is present.
        if (!CheckUtils.isEmpty(item.getBusiness())) {
            business.setText(Constant.getbusiness(item.getBusiness()));
        }
        payablePrice.setText(CheckUtils.isEmptyNumber(item.getPayablePrice()));
        modifyPrice.setText(CheckUtils.isEmptyNumber(item.getModifyPrice()));
        // One listener serves both buttons; the receiver tells them apart by the view id passed
        // along.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitingOrderBean.ListBean item = mDataList.get(position);
                // With no listener registered, button taps are ignored.
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onChildItemClick(v.getId(), position, item);
                }
            }
        };
        record_btn.setOnClickListener(onClickListener);
        price_btn.setOnClickListener(onClickListener);
        // 点“改价”一栏调价
        modifyPrice_layout.setOnClickListener(onClickListener);
    }
}
