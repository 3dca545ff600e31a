/*
 * Renders signed-for, pending orders with the parent NotTakeLetterAdapter's row binding. It adds
 * one click route for the price-change row, which goes to the shared child-click listener.
 */
package com.welrozo.steward.adapter;

import android.content.Context;

import com.welrozo.steward.R;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.WaitingOrderBean;

import java.util.List;

/**
 * 已签收（待处理）订单，布局同NotTakeLetterAdapter；计价、录单号两个按钮和改价一栏交给子控件监听
 */
public class UnpaidLetterAdapter extends NotTakeLetterAdapter {
    public UnpaidLetterAdapter(Context context, List<WaitingOrderBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Parent binding runs first, so a listener set here on the same view replaces any the
        // parent set on it.
        super.onBindItemHolder(holder, position);
        // 点“改价”一栏调价
        holder.getView(R.id.modifyPrice_layout).setOnClickListener(v -> {
            // The listener field is read at click time, so one registered after binding still gets
            // the click; the payload is the view id, the bound position and the item.
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(v.getId(), position, mDataList.get(position));
            }
        });
    }
}
