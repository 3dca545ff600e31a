/*
 * Renders rows of income and balance history, and the adapterType given to the constructor picks
 * both the row layout and which fields are filled. getLayoutId and onBindItemHolder must agree on
 * the type, because each case reads view ids that only its own layout is expected to hold. After
 * the type-specific part, every row shows the time and a signed, colored amount.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.IncomeDetailbBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.MyDateUtils;

import java.util.List;

public class BalanceAdapter extends ListBaseAdapter<IncomeDetailbBean.ListBean> {


    int adapterType;

    public BalanceAdapter(Context mContext, List<IncomeDetailbBean.ListBean> mDataList, int adapterType) {
        super(mContext, mDataList);
        this.adapterType=adapterType;
    }

    @Override
    public int getLayoutId() {

        L.i("enterType="+adapterType);
        // Types 0 and 2 share one layout and differ only in binding: type 2 hides the order number
        // row.
        if (adapterType==0){
            return R.layout.adapter_balance_layout_income;//可提现金额
        }else if(adapterType==2){
            return R.layout.adapter_balance_layout_income;//可提现金额
        }else {
            return R.layout.adapter_balance_layout;//余额
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        IncomeDetailbBean.ListBean bean = mDataList.get(position);


        switch (adapterType){

            case 0:
                TextView orderNo = (TextView) holder.getView(R.id.orderNo);
                TextView seq = (TextView) holder.getView(R.id.seq);

                orderNo.setText(CheckUtils.isEmptyString(bean.getOrderNo()));
                seq.setText(CheckUtils.isEmptyString(bean.getSeq()));

                break;

            case 2:
                //可提现金额
                LinearLayout orderNo_layout = (LinearLayout) holder.getView(R.id.orderNo_layout);
                TextView seq1 = (TextView) holder.getView(R.id.seq);
                // The order number layout is hidden here and never shown again anywhere, so it
                // stays hidden in every row of a type 2 adapter.
                orderNo_layout.setVisibility(View.GONE);
                seq1.setText(CheckUtils.isEmptyString(bean.getSeq()));


                break;

            default:

                TextView tradeTypeText = (TextView) holder.getView(R.id.tradeTypeText);
                tradeTypeText.setText(CheckUtils.isEmptyString(bean.getTradeTypeText()));
                break;
        }



        TextView createTime = (TextView) holder.getView(R.id.createTime);
        TextView income = (TextView) holder.getView(R.id.income);

        createTime.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));

        int expenditure = bean.getExpenditure();

        // A positive expenditure wins over income. An expenditure of 3 shows as a red minus amount
        // and the income is ignored, while an expenditure of 0 falls through to the green plus
        // income.
        if (!CheckUtils.isNull(expenditure)&&expenditure>0){
            income.setTextColor(getColors(R.color.red));
            income.setText("-"+CheckUtils.isEmptyNumber(bean.getExpenditure()));
        }else{
            income.setText("+"+CheckUtils.isEmptyNumber(bean.getIncome()));
            income.setTextColor(getColors(R.color.green));
        }


    }
}
