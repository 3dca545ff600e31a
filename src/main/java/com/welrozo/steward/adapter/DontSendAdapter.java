/*
 * Shows orders waiting to be sent with the address, order number, business type, sender, phone and
 * pay state, and wires a sign-in button and a phone row in each row. Sign-in clicks go out through
 * mOnItemChildClickListener with the view id, position and bean, while phone clicks start a call
 * here through ActivityUtils. setFinishEnter switches the rows to a view without the divider and
 * pay section, and it must be called before binding for the change to show.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;

import java.util.List;

public class DontSendAdapter extends ListBaseAdapter<WaitingOrderBean.ListBean> {

    /**
     * When true, rows hide the divider line and the pay layout and skip setting the payment price.
     */
    private boolean isFinishEnter;


    public DontSendAdapter(Context mContext, List<WaitingOrderBean.ListBean> mDataList) {
        super(mContext, mDataList);
    }


    public void setFinishEnter(boolean finishEnter) {
        isFinishEnter = finishEnter;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        View line = holder.getView(R.id.line);
        LinearLayout payLayout = (LinearLayout) holder.getView(R.id.pay_layout);
        TextView sendAddress = (TextView) holder.getView(R.id.sendAddress);
        TextView orderNo = (TextView) holder.getView(R.id.orderNo);
        TextView business = (TextView) holder.getView(R.id.business);
        TextView sendName = (TextView) holder.getView(R.id.sendName);
        TextView sendPhone = (TextView) holder.getView(R.id.sendPhone);

        TextView paymentPriceTV = (TextView) holder.getView(R.id.paymentPrice);
        StateButton signIn_btn = (StateButton) holder.getView(R.id.signIn_btn);
        LinearLayout sendPhoneLayout = (LinearLayout) holder.getView(R.id.sendPhone_layout);
        TextView sendName_tv = (TextView) holder.getView(R.id.sendName_tv);
        TextView payStatus = (TextView) holder.getView(R.id.payStatus);


        WaitingOrderBean.ListBean bean = mDataList.get(position);


        sendAddress.setText(CheckUtils.isEmptyString(bean.getSendAddress()));
        orderNo.setText(bean.getOrderNo());
        business.setText(Constant.getbusiness(bean.getBusiness()));
        sendName.setText(bean.getSendName());
        sendPhone.setText(bean.getSendPhone());
        sendName_tv.setText(bean.getSendName());


        // The pay status flag drives both the color and the text: paid is green 已付款 and unpaid is
        // red 未付款.
        payStatus.setTextColor(bean.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));
        payStatus.setText(bean.getPayStatus() ? "已付款" : "未付款");


        //是否是完成进入
        if (isFinishEnter) {
            line.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
        } else {

            // The price is set only when a payment price exists, and emptied otherwise; it is
            // colored like the pay status.
            if (!CheckUtils.isNull(bean.getPaymentPrice())) {
                paymentPriceTV.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaymentPrice()));
                paymentPriceTV.setTextColor(bean.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));

            } else {
                paymentPriceTV.setText("");
            }

        }



        // A new listener is built on each bind and captures that bind's position. The bean is
        // looked up again at click time, so it is whatever mDataList holds at that index then.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WaitingOrderBean.ListBean bean = mDataList.get(position);

                switch (v.getId()) {
                    case R.id.signIn_btn:
                        // When no child click listener is registered, a sign-in click does
                        // nothing.
                        if (mOnItemChildClickListener != null) {
                            mOnItemChildClickListener.onChildItemClick(v.getId(), position, bean);

                        }
                        break;
                    case R.id.sendPhone_layout:


                        // An empty sender phone makes the phone row do nothing instead of starting
                        // a call.
                        if (!CheckUtils.isEmpty(bean.getSendPhone())) {

                            ActivityUtils.callActivity(mContext, bean.getSendPhone());
                        }

                        break;
                }

            }
        };
        signIn_btn.setOnClickListener(listener);
        sendPhoneLayout.setOnClickListener(listener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dont_send;
    }
}
