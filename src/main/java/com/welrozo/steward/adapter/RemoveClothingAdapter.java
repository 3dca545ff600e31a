/*
 * Lists clothing items by name only, one text row each from the header_recyclerview_item layout.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.AddClothingItem;

import java.util.List;

public class RemoveClothingAdapter extends ListBaseAdapter<AddClothingItem> {
    public RemoveClothingAdapter(Context context, List<AddClothingItem> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.header_recyclerview_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The row shows only the item's name; no other AddClothingItem field is displayed.
        TextView itemNameTV = (TextView) holder.getView(R.id.activity_addclothing_list_item_tv);
        itemNameTV.setText(getItem(position).getName());
    }
}
