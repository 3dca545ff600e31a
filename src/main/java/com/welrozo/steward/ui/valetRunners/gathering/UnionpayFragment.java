/*
 * Shows the amount due for one order and sends either a UnionPay payment or a payment by another
 * method picked from a tag list. The order bean comes from the arguments set in newInstance and
 * must be present before initView runs. For a bundled order, unlockOrder asks the server first
 * each time the page becomes visible, and it sets the commit button label. onViewClicked only pays
 * when that label reads the ready text. A successful payment marks the bean paid and posts
 * PAY_SUCCEED for the host page.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.PayTagAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.TagFlowLayout;

import java.util.HashMap;
import java.util.Set;

import rx.Observable;

/**
 * 银联支付
 */
public class UnionpayFragment extends BaseFragment {
    /**
     * These are the Bundle keys; param1 carries the Parcelable order bean, not a string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.commit_btn)
    StateButton commitBtn;

    /**
     * This is read from the arguments in onCreate. initView, onSupportVisible and unionPay use it
     * without a null check, so the fragment must be built through newInstance.
     */
    private OrderInfoBean mOrderInfoBean;
    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    /**
     * Holds whichever endpoint call unionPay picked, so a single subscription handles both.
     */
    private Observable observable;
    /**
     * Stays null unless the order enables other methods and has a non-empty sign list; unionPay
     * relies on that null to skip the tag lookup.
     */
    private PayTagAdapter mPayTagAdapter;

    public UnionpayFragment() {
    }

    /**
     * Packs the order bean and a second string into the arguments, so they are restored if the
     * fragment is recreated.
     */
    public static UnionpayFragment newInstance(OrderInfoBean orderInfoBean, String param2) {
        UnionpayFragment fragment = new UnionpayFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, orderInfoBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
        // Views must be bound before initView touches payAmount and the tag layout; the unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {

        payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));

        // Tags appear only for orders that allow other methods; otherwise no adapter is set and
        // payment always goes to the UnionPay endpoint.
        if (mOrderInfoBean.isEnableOther() && !CheckUtils.isEmpty(mOrderInfoBean.getPaySignList())) {
            mPayTagAdapter = new PayTagAdapter(_mActivity, mOrderInfoBean.getPaySignList());
            idTagflowlayout.setAdapter(mPayTagAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs on every return to visibility, not only the first, so a bundled order is
        // unlocked again each time the page is shown.
        if (mOrderInfoBean.isbundle()) {
            unlockOrder(mOrderInfoBean.getOrderId());
        }
    }

    /**
     * Sets the button to the in-progress label, then asks the server to unlock the order. Only an
     * httpCode of 200 restores the ready label that onViewClicked checks, so after any other code
     * the button stays blocked.
     */
    public void unlockOrder(String orderId) {
        commitBtn.setText("订单生成中...");
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("orderId", orderId);
        mMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().unlockOrder(Constant.
                createParameter(mMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    commitBtn.setText("确定收款");
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

        });
    }

    /**
     * 发起银联支付，选中其他支付方式时走其他支付
     */
    public void unionPay() {
        // The dialog shown here is closed in onFinish whatever the outcome.
        showProgressDialog();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("accessToken", SaveParamets.getToken());
        String paySign = "";
        // The loop keeps the last key that the selected set yields. With one tag selected, e.g.
        // {2}, selectedPosition becomes 2 and paySign takes item 2's value. An empty selection
        // leaves -1 and an empty paySign, which routes to unionPay.
        if (mPayTagAdapter != null && mPayTagAdapter.getCount() != 0) {
            Set<Integer> selected = idTagflowlayout.getSelectedList();
            int selectedPosition = -1;
            for (int key : selected) {
                selectedPosition = key;
            }
            if (selectedPosition != -1) {
                paySign = mPayTagAdapter.getItem(selectedPosition).getVal();
            }
        }
        // Either the fixed groupCardType or the order's balance amount is sent, never both.
        if (mOrderInfoBean.isUseUPay()) {
            mMap.put("groupCardType", "41");
        } else {
            mMap.put("balance", String.valueOf(mOrderInfoBean.getUseBalance()));
        }
        // The coupon id is sent only when the order has one.
        if (!CheckUtils.isEmpty(mOrderInfoBean.getCpnRelId())) {
            mMap.put("cpnRelId", mOrderInfoBean.getCpnRelId());
        }
        mMap.put("orderId", mOrderInfoBean.getOrderId());
        mMap.put("remark", getText(remark));

        // paySign picks the endpoint and tells otherPay the chosen method.
        if (!CheckUtils.isEmpty(paySign)) {//判断其他支付方式
            mMap.put("paySign", paySign);
            observable = apiStores().otherPay(Constant.
                    createParameter(mMap));
        } else {
            observable = apiStores().unionPay(Constant.
                    createParameter(mMap));
        }
        addSubscription(observable, new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    dismissProgressDialog();
                    // The PAY_SUCCEED post is handled by gatheringFragment.onEvent, which
                    // navigates away from the payment pages.
                    mOrderInfoBean.setPayFinish(true);
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        // The label acts as a gate: unionPay runs only when the text equals the ready label, so
        // clicks while unlocking, or after a failed unlock, do nothing.
        if (view.getId() == R.id.commit_btn) {
            if (commitBtn.getText().equals("确定收款"))
                unionPay();
        }
    }
}
