/*
 * Lists payment records, one row per trade, showing the amount and the payment method.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

public class PayListAdapter extends ListBaseAdapter<TradeOrderBean.ListBean> {
    public PayListAdapter(Context context, List<TradeOrderBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_pay_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView amount = holder.getView(R.id.amount);
        TextView payMethodText = holder.getView(R.id.payMethodText);
        TradeOrderBean.ListBean bean = mDataList.get(position);
        // The amount passes through CheckUtils.isEmptyNumber and is then prefixed with the
        // full-width yuan sign.
        String amounts = "￥" + CheckUtils.isEmptyNumber(bean.getAmount());
        amount.setText(amounts);
        // The method text is joined with a fixed suffix, so a method named X shows as X followed
        // by that suffix.
        payMethodText.setText(bean.getPayMethodText() + "支付");
    }
}
