/*
 * Reuses the NotTakeLetterAdapter row binding for completed orders, then hides the pricing button
 * and leaves the parent's other row actions in place.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;

import com.welrozo.steward.R;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.WaitingOrderBean;

import java.util.List;

/**
 * 已完成订单，布局同NotTakeLetterAdapter；已完成不再调价，只保留录单号按钮
 */
public class YetLetterAdapter extends NotTakeLetterAdapter {
    public YetLetterAdapter(Context context, List<WaitingOrderBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        // Done after the parent binding so nothing there can show the button again; GONE also
        // frees its layout space.
        holder.getView(R.id.price_btn).setVisibility(View.GONE);
    }
}
