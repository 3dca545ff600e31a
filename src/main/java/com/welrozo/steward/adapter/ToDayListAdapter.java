/*
 * Binds each income entry of today's earnings to a two-column row. The first column holds the
 * entry's name and the second its total.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.TodayEarningBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

public class ToDayListAdapter extends ListBaseAdapter<TodayEarningBean.IncomeListBean> {

    public ToDayListAdapter(Context context, List<TodayEarningBean.IncomeListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TodayEarningBean.IncomeListBean data = mDataList.get(position);
        TextView takeName = (TextView) holder.getView(R.id.takeName);
        TextView reward = (TextView) holder.getView(R.id.reward);
        takeName.setText(data.getName());
        // The name is shown as it is, while the total goes through CheckUtils.isEmptyNumber for
        // display.
        reward.setText(CheckUtils.isEmptyNumber(data.getTotal()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_today_list;
    }
}
