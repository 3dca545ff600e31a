/*
 * Binds each StoreBean to a single-line store row and colours the row by the bean's check flag.
 * Checked rows get white text on the highlight background, and all others get blue text on the
 * primary colour.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

public class StoreAdapter extends ListBaseAdapter<StoreBean> {

    public StoreAdapter(Context context, List<StoreBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StoreBean data = mDataList.get(position);
        TextView mStoreName = (TextView) holder.getView(R.id.store_name);
        mStoreName.setText(CheckUtils.isEmptyString(data.getName()));
        // Both branches set the text colour and the background so a recycled row never keeps the
        // previous store's highlight.
        if (data.isCheck()) {
            mStoreName.setTextColor(getColors(R.color.white));
            holder.itemView.setBackgroundColor(getColors(R.color.pop_check_bg));
        } else {
            mStoreName.setTextColor(getColors(R.color.normal_blue));
            holder.itemView.setBackgroundColor(getColors(R.color.colorPrimary));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_store_item;
    }
}
