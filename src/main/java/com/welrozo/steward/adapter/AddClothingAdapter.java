/*
 * Binds each AddClothingItem to a row of the activity_addclothing_list_item layout and draws its
 * name as a toggle. The item's check flag alone decides how the row looks, so a caller flips the
 * flag on the item and rebinds the row to change it.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.AddClothingItem;

import java.util.List;

/**
 * 添加衣物
 */
public class AddClothingAdapter extends ListBaseAdapter<AddClothingItem> {
    private boolean isSearchEnter;//是否从搜索活动进入

    public AddClothingAdapter(Context context, List<AddClothingItem> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView name = (TextView) holder.getView(R.id.activity_addclothing_list_item_tv);
        AddClothingItem item = getItem(position);
        //设置数据
        name.setText(item.getName());
        ImageView hook = (ImageView) holder.getView(R.id.hook);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the item it showed before.
        if(item.isCheck()){
            name.setBackgroundResource(R.drawable.shape_add_clothing_blue);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            name.setBackgroundResource(R.drawable.shape_add_clothing_gray);
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addclothing_list_item;
    }
}
