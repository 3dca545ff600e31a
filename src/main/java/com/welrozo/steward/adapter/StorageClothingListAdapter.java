/*
 * Binds each ordered clothing product to a row showing its name, quantity, unit service amount,
 * discount, subtotal and bind code. The bind button's look and text follow whether a bind code
 * exists. Its clicks go to the shared child click listener together with the row's item, fetched
 * at click time.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.ProductListBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

public class StorageClothingListAdapter extends ListBaseAdapter<ProductListBean> {

    public StorageClothingListAdapter(Context context, List<ProductListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView price = (TextView) holder.getView(R.id.price);
        TextView total_price = (TextView) holder.getView(R.id.total_price);
        TextView cnt = (TextView) holder.getView(R.id.cnt);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView discountTv = (TextView) holder.getView(R.id.discount);
        Button bingBtn = (Button) holder.getView(R.id.bing_btn);
        TextView bindCodeTv = (TextView) holder.getView(R.id.bindCode);
        ProductListBean data = mDataList.get(position);

        name.setText(CheckUtils.isEmptyString(data.getProductName()));
        // The stored count is divided by 100 before it is shown after the "x".
        cnt.setText("x" + (data.getCount() / 100));
        price.setText("￥" + CheckUtils.isEmptyNumber(data.getServiceAmt()));
        String discountStr = CheckUtils.isDiscount(data.getDiscount());
        // A bound item gets the green selector and an unbound one the blue selector. The button
        // itself shows only when binding is enabled for the item.
        if (!CheckUtils.isEmpty(data.getBindCode())) {
            bingBtn.setBackgroundResource(R.drawable.green_bt_selector);
        } else {
            bingBtn.setBackgroundResource(R.drawable.blue_bt_selector);
        }
        bingBtn.setVisibility(data.isEnableBindCode() ? View.VISIBLE : View.GONE);
        bindCodeTv.setText(CheckUtils.isEmptyString(data.getBindCode()));

        if (CheckUtils.isEmpty(data.getBindCode())) {
            bingBtn.setText(R.string.tie_the);
        } else {
            bingBtn.setText(R.string.has_been_tied);
        }

        // An empty discount string clears the label, which matters for recycled rows. Otherwise
        // the label reads "*" plus the value from CheckUtils.isDiscount plus "折".
        if (CheckUtils.isEmpty(discountStr)) {
            discountTv.setText("");
        } else {
            discountTv.setText("*" + discountStr + "折");
        }
        total_price.setText("￥" + CheckUtils.isEmptyNumber(data.getSubtotal()));
        // The click reports the bind button's id and the item at the captured position. When no
        // listener is set, the click does nothing.
        bingBtn.setOnClickListener(view -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(R.id.bing_btn, position, getItem(position));
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_storage_clothing_list;
    }
}
