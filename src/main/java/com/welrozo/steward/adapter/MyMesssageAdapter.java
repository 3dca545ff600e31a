/*
 * Shows each message's title and content in a row, with an unread marker and a divider line
 * between rows.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.MyMessageBean;

import java.util.List;

public class MyMesssageAdapter extends ListBaseAdapter<MyMessageBean.ListBean> {

    public MyMesssageAdapter(Context context, List<MyMessageBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView isRead = holder.getView(R.id.isRead);
        TextView title = holder.getView(R.id.title);
        TextView content = holder.getView(R.id.content);
        View line = holder.getView(R.id.line);

        MyMessageBean.ListBean data = mDataList.get(position);
        title.setText(data.getTitle());
        content.setText(data.getContent());
        // The divider is hidden only on the last row; for example, with 5 messages the row at
        // position 4 has no divider.
        line.setVisibility(position == getDataList().size() - 1 ? View.GONE : View.VISIBLE);
        // Only an isRead value of 0 shows the marker; any other value makes it INVISIBLE, which
        // keeps its space so the title does not shift.
        if (data.getIsRead() == 0) {//未读
            isRead.setVisibility(View.VISIBLE);
        } else {//已读
            isRead.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_messsage;
    }
}
