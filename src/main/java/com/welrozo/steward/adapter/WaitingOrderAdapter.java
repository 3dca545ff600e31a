/*
 * Binds each pending-order row from WaitingOrderBean.ListBean: order number, business label, a
 * take-time window, contact details and remark. The accept and refuse buttons share one click
 * handler. That handler passes the clicked view's id, the bound position and the item to the
 * child-click listener, so the receiver tells the two actions apart by view id.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * 待接单列表：接单、拒单两个按钮交给子控件监听
 */
public class WaitingOrderAdapter extends ListBaseAdapter<WaitingOrderBean.ListBean> {

    public WaitingOrderAdapter(Context context, List<WaitingOrderBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_waiting_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView orderNo = holder.getView(R.id.orderNo);
        TextView business = holder.getView(R.id.business);
        TextView takeDate = holder.getView(R.id.takeDate);
        TextView takeName = holder.getView(R.id.takeName);
        TextView takePhone = holder.getView(R.id.takePhone);
        TextView takeAddress = holder.getView(R.id.takeAddress);
        TextView userRemark = holder.getView(R.id.userRemark);
        View robOrdidBtn = holder.getView(R.id.robOrdid_btn);
        View refuseBtn = holder.getView(R.id.refuse_btn);
        WaitingOrderBean.ListBean item = mDataList.get(position);

        orderNo.setText(item.getOrderNo());
        business.setText(Constant.getbusiness(item.getBusiness()));
        // Built as date, space, start-end: a date D with 09:00 and 11:00 gives "D 09:00-11:00".
        // Only the date and start time are tested, and if either is empty the field is blank.
        takeDate.setText(CheckUtils.isEmpty(item.getTakeDate()) || CheckUtils.isEmpty(item.getTakeTimeStart()) ? "" : (item.getTakeDate() + " " + item.getTakeTimeStart() + "-" + item.getTakeTimeEnd()));
        takeName.setText(CheckUtils.isEmptyString(item.getTakeName()));
        takePhone.setText(CheckUtils.isEmptyString(item.getTakePhone()));
        takeAddress.setText(CheckUtils.isEmptyString(item.getTakeAddress()));
        userRemark.setText(CheckUtils.isEmptyString(item.getUserRemark()));

        // One listener instance serves both buttons and reads mDataList at click time at the
        // position captured when the row was bound.
        View.OnClickListener onClickListener = v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(v.getId(), position, mDataList.get(position));
            }
        };
        robOrdidBtn.setOnClickListener(onClickListener);
        refuseBtn.setOnClickListener(onClickListener);
    }
}
