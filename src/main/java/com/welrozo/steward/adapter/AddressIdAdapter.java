/*
 * Shows each address entry of a user search result as a row with a phone, a name and a combined
 * address line, reading the items from mDataList by position.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.util.CheckUtils;

import java.util.List;

public class AddressIdAdapter extends ListBaseAdapter<SearchUserBean.AddressListBean> {

    public AddressIdAdapter(Context mContext, List<SearchUserBean.AddressListBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView textViewPhone = (TextView) holder.getView(R.id.phone);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView regionalDesc = (TextView) holder.getView(R.id.regionalDesc);

        // The bean is read from mDataList directly rather than through getItem, so the position
        // must index that list.
        SearchUserBean.AddressListBean bean = mDataList.get(position);

        textViewPhone.setText(bean.getPhone());
        name.setText(bean.getName());
        // The region description and the detailed description are each passed through
        // CheckUtils.isEmptyString, then joined with no separator between them.
        String regionText = (CheckUtils.isEmptyString(bean.getRegionalDesc()) + CheckUtils.isEmptyString(bean.getDesc()));
        regionalDesc.setText(regionText);

    }


    @Override
    public int getLayoutId() {

        return R.layout.fragment_adapteraddressid;
    }
}
