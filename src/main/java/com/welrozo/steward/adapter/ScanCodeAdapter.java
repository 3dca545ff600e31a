/*
 * Displays scanned order entries with their order number, transport numbers and item counts. The
 * isEnterFactory flag, fixed at construction, controls the transport-number row: it appears only
 * in enter-factory mode and only when a number exists. Each number row is removed when its value
 * is empty instead of showing a blank. The count cell shows the total followed by a
 * clothing/attachment breakdown built with SpanUtils.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.ScanCodeTabBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.SpanUtils;

import java.util.List;

public class ScanCodeAdapter extends ListBaseAdapter<ScanCodeTabBean.ListBean> {
    /**
     * Chosen once for each adapter; both transport-row checks read it on every bind.
     */
    private boolean isEnterFactory;

    public ScanCodeAdapter(Context context, List<ScanCodeTabBean.ListBean> list, boolean isEnterFactory) {
        super(context, list);
        this.isEnterFactory = isEnterFactory;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_scan_code;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView orderNo = holder.getView(R.id.orderNo);
        TextView transNo = holder.getView(R.id.transNo);
        TextView proCnt = holder.getView(R.id.proCnt);
        LinearLayout orderNo_layout = holder.getView(R.id.orderNo_layout);
        LinearLayout transNo_layout = holder.getView(R.id.transNo_layout);
        LinearLayout factoryTransNo_layout = holder.getView(R.id.factoryTransNo_layout);
        TextView factoryTransNo = holder.getView(R.id.factoryTransNo);
        LinearLayout layout = holder.getView(R.id.layout);
        ScanCodeTabBean.ListBean bean = mDataList.get(position);

        // An empty order number removes the whole row (GONE) rather than showing a blank label.
        if (CheckUtils.isEmpty(bean.getOrderNo())) {
            orderNo_layout.setVisibility(View.GONE);
        } else {
            orderNo_layout.setVisibility(View.VISIBLE);
            orderNo.setText(bean.getOrderNo());
        }
        // This row needs both a transport number and enter-factory mode to appear.
        if (CheckUtils.isEmpty(bean.getTransNo()) || !isEnterFactory) {
            transNo_layout.setVisibility(View.GONE);
        } else {
            transNo_layout.setVisibility(View.VISIBLE);
            transNo.setText(bean.getTransNo());
        }
        if (CheckUtils.isEmpty(bean.getFactoryTransNo()) ||!isEnterFactory || isEnterFactory) {
            factoryTransNo_layout.setVisibility(View.GONE);
        } else {
            factoryTransNo_layout.setVisibility(View.VISIBLE);
            factoryTransNo.setText(bean.getFactoryTransNo());
        }
        // The total is clothing plus attachments; for example, 3 and 2 give 5.
        final int total = bean.getProCnt() + bean.getAnnexCnt();

        // The background is set on every bind, so reused rows all get the same colour.
        layout.setBackgroundColor(getColors(R.color.back_40));
        // A zero total shows an empty cell instead of "0-0/0".
        if (total == 0) {
            proCnt.setText("");
        } else {
            // A nonzero total shows as "5-3/2": the total, then the clothing count and the
            // attachment count, with white colour applied through SpanUtils.
            proCnt.setText(new SpanUtils().append(total + "").append("-" + bean.getProCnt() + "/" + bean.getAnnexCnt()).setForegroundColor(getColors(R.color.white)).create());
        }
    }
}
