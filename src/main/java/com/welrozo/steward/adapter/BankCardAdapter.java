/*
 * Lists bank cards with their account name and number, and shows a check mark only on the cards
 * whose check flag is set. The selection lives in the beans, so the caller updates those flags and
 * then refreshes the list.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.BankCardListBena;

import java.util.List;

public class BankCardAdapter extends ListBaseAdapter<BankCardListBena.ListBean> {

    public BankCardAdapter(Context mContext, List<BankCardListBena.ListBean> mDataList) {
        super(mContext, mDataList);
        this.mContext = mContext;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        BankCardListBena.ListBean listBean = mDataList.get(position);

        TextView accountName = (TextView) holder.getView(R.id.accountName);
        ImageView checkBox = (ImageView) holder.getView(R.id.checkBox);
        TextView accountNo = (TextView) holder.getView(R.id.accountNo);


        accountName.setText(listBean.getAccountName());
        accountNo.setText(listBean.getAccountNo());


        // The mark is hidden with GONE rather than INVISIBLE, and both branches set the visibility
        // so a recycled row never keeps a stale mark.
        if (listBean.isCheck()) {

            checkBox.setVisibility(View.VISIBLE);
        } else {

            checkBox.setVisibility(View.GONE);

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_bank_card;
    }
}
