/*
 * Binds each StoreBean to a row of the store picker list. The store name goes into a text view,
 * and the bean's check flag decides both whether the tick image is shown and which background
 * drawable the row gets.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * 选择门店
 */
public class SelectStoreAdapter extends ListBaseAdapter<StoreBean> {
    public SelectStoreAdapter(Context context, List<StoreBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StoreBean data = getItem(position);
        TextView mStoreName = (TextView) holder.getView(R.id.store_name);
        ImageView payImage = (ImageView) holder.getView(R.id.pay_image);
        mStoreName.setText(CheckUtils.isEmptyString(data.getName()));
        // Both branches set the tick visibility and the background. Rows are recycled, so leaving
        // one branch out would let an unchecked store keep the tick or the blue frame of the item
        // bound before it.
        if (data.isCheck()) {
            payImage.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.shape_payorder_blue);
        } else {
            payImage.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.shape_select_store_gray);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_select_store_item;
    }
}
