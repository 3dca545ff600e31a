/*
 * Binds each cart item to a counter row showing its price, name and current count, plus a service
 * line when a service name was chosen. The plus and minus buttons share one listener. It reports
 * the clicked view id, the row position and the item to the item-child click listener held by the
 * base adapter, and the caller tells the two buttons apart by that id.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * 每个商品(衣物)的计数
 */
public class ShoppCountAdapter extends ListBaseAdapter<ShoppingBean> {
    public ShoppCountAdapter(Context context, List<ShoppingBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ShoppingBean data = mDataList.get(position);
        TextView mServeName = (TextView) holder.getView(R.id.serve_name);
        TextView mPice = (TextView) holder.getView(R.id.pice);
        TextView mName = (TextView) holder.getView(R.id.name);
        TextView mCount = (TextView) holder.getView(R.id.count);
        Button add_btn = (Button) holder.getView(R.id.add_btn);
        Button subtract_btn = (Button) holder.getView(R.id.subtract_btn);
        mPice.setText("￥" + CheckUtils.isEmptyNumber(data.getPrice()));
        mName.setText(CheckUtils.isEmptyString(data.getName()));
        mCount.setText(data.getCount() + "");
        // An empty selected service name hides the service line. It is hidden explicitly because a
        // recycled row may still show the previous item's service.
        if (!CheckUtils.isEmpty(data.getSelectServiceName())) {
            mServeName.setVisibility(View.VISIBLE);
            //服务名称
            mServeName.setText("服务（" + data.getSelectServiceName() + ")");
        } else {
            mServeName.setVisibility(View.GONE);
        }
        //+  -  点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, clicks on either button do nothing.
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    // The item is read again at click time using the position captured when the
                    // row was bound. That position matches the list only until the data changes
                    // and the rows are rebound.
                    ShoppingBean item = mDataList.get(position);
                    //把控件id,item下标，以及购物车返回到外面
                    mOnItemChildClickListener.onChildItemClick(v.getId(), position, item);
                }
            }
        };
        subtract_btn.setOnClickListener(onClickListener);
        add_btn.setOnClickListener(onClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_shopp_count;
    }
}
