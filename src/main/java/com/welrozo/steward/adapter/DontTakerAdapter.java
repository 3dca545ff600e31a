/*
 * Shows orders waiting to be picked up with the store, pay state, order number, business type,
 * sender, item counts and price, and wires three click targets in each row. The pick-up button is
 * reported through mOnItemChildClickListener with the view id, position and bean. The store phone
 * row and the sender phone row each start a call through ActivityUtils when their number is not
 * empty.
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

public class DontTakerAdapter extends ListBaseAdapter<WaitingOrderBean.ListBean> {

    public DontTakerAdapter(Context mContext, List<WaitingOrderBean.ListBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView storeName = (TextView) holder.getView(R.id.storeName);
        TextView payStatusText = (TextView) holder.getView(R.id.payStatusText);
        TextView storeTel = (TextView) holder.getView(R.id.storeTel);

        TextView orderNo = (TextView) holder.getView(R.id.orderNo);
        TextView business = (TextView) holder.getView(R.id.business);
        TextView sendName = (TextView) holder.getView(R.id.sendName);
        TextView sendPhone = (TextView) holder.getView(R.id.sendPhone);
        TextView productCnt = (TextView) holder.getView(R.id.productCnt);
        TextView paymentPrice = (TextView) holder.getView(R.id.paymentPrice);
        StateButton take_btn = (StateButton) holder.getView(R.id.take_btn);
        LinearLayout storeTelLayout = (LinearLayout) holder.getView(R.id.storeTel_layout);
        LinearLayout sendPhoneLayout = (LinearLayout) holder.getView(R.id.sendPhone_layout);


        WaitingOrderBean.ListBean bean = mDataList.get(position);


        storeName.setText(CheckUtils.isEmptyString(bean.getStoreName()));
        // The pay status text is taken from the bean as is, and only its color comes from the pay
        // flag: green when paid, red when not.
        payStatusText.setText(bean.getPayStatusText());

        orderNo.setText(bean.getOrderNo());
        storeTel.setText(CheckUtils.isEmptyString(bean.getStoreTel()));
        business.setText(Constant.getbusiness(bean.getBusiness()));
        sendName.setText(CheckUtils.isEmptyString(bean.getSendName()));
        sendPhone.setText(CheckUtils.isEmptyString(bean.getSendPhone()));


        payStatusText.setTextColor(bean.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));


        // The counts are joined into one label, so 3 clothes and 1 attachment read 衣物3件，附件1件.
        productCnt.setText("衣物" + bean.getProductCnt()+"件，附件"+ bean.getAnnexCnt()+"件");

        // The price line appears only when a payment price exists, and is emptied otherwise. The
        // label reads paid or due by pay status, but the amount shown is modifyPrice.
        if (!CheckUtils.isNull(bean.getPaymentPrice())) {

            paymentPrice.setText(bean.getPayStatus() ? "已付款：￥" + CheckUtils.isEmptyNumber(bean.getModifyPrice()) :
                    "需付款：￥" + CheckUtils.isEmptyNumber(bean.getModifyPrice()));
            paymentPrice.setTextColor(bean.getPayStatus() ? getColors(R.color.green) : getColors(R.color.red));

        } else {
            paymentPrice.setText("");
        }


        // The listener is built anew on each bind and keeps that bind's position. It re-reads the
        // bean from mDataList when clicked, so the phone numbers used are the ones at that index
        // at click time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                WaitingOrderBean.ListBean listBean = mDataList.get(position);

                switch (v.getId()) {

                    case R.id.take_btn:
                        // When no child click listener is registered, a pick-up click is dropped.
                        if (mOnItemChildClickListener != null) {
                            mOnItemChildClickListener.onChildItemClick(v.getId(), position, listBean);

                        }
                        break;

                    case R.id.storeTel_layout:
                        // An empty number is skipped on both phone rows, so no call is started.
                        if (!CheckUtils.isEmpty(listBean.getStoreTel())) {
                            ActivityUtils.callActivity(mContext, listBean.getStoreTel());
                        }
                        break;
                    case R.id.sendPhone_layout:

                        if (!CheckUtils.isEmpty(listBean.getSendPhone())) {

                            ActivityUtils.callActivity(mContext, listBean.getSendPhone());
                        }

                        break;

                }


            }
        };
        // All three views share one listener, which tells them apart by view id.
        take_btn.setOnClickListener(listener);
        storeTelLayout.setOnClickListener(listener);
        sendPhoneLayout.setOnClickListener(listener);


    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dont_taker;
    }
}
