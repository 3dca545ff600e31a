/*
 * Collects payment for an order by cash or UnionPay. It shows the amount due and, on confirm,
 * posts the order id, the remark, and either the balance or a card type to the confirmPay API. The
 * confirm button's text doubles as its state: a click submits only while the text reads "确定收款".
 * When shown for an order flagged isbundle, it first calls unlockOrder, which sets "订单生成中..." and
 * restores "确定收款" only on an HTTP 200 reply. Success marks the order paid and posts PAY_SUCCEED.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.BingHintDialogFragment;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.StateButton;

import java.util.HashMap;

/**
 * 现金  银联支付
 */
public class CashFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.commit_btn)
    StateButton commitBtn;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.layout)
    LinearLayout layout;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private boolean isOpen;
    /**
     * Read from the arguments; initView, onSupportVisible and the click handler all dereference
     * it, so the factory must be given a non-null order.
     */
    private OrderInfoBean mOrderInfoBean;

    private BingHintDialogFragment mBingHintDialog;

    public CashFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CashFragment.
     */
    public static CashFragment newInstance(OrderInfoBean orderInfoBean, String mOrderID) {
        CashFragment fragment = new CashFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, orderInfoBean);
        args.putString(ARG_PARAM2, mOrderID);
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn: {     // 确定收款
                // The button text is the gate: while it shows anything else, such as "订单生成中..."
                // during an unlock, clicks do nothing.
                if (commitBtn.getText().equals("确定收款")) {
                    confirmPay(mOrderInfoBean.getOrderId(), mOrderInfoBean.getUseBalance());
                }
                break;
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // An order not flagged isbundle makes no unlock request here.
        if (mOrderInfoBean.isbundle())
            unlockOrder(mOrderInfoBean.getOrderId());
    }

    public void unlockOrder(String orderId) {
        // The text changes before the request is sent, which blocks confirm clicks until the reply
        // arrives.
        commitBtn.setText("订单生成中...");
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only httpCode 200 in the body restores the confirm text; any other code shows
                // the server's message and leaves the button locked.
                if (model.getHttpCode() == 200)
                    commitBtn.setText("确定收款");
                else
                    T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 提交确认收款，完成收款流程
     */
    public void confirmPay(String orderId, int balance) {
        // The dialog is dismissed on success and again in onFinish, so it also closes when the
        // request fails.
        showProgressDialog();
        HashMap<String, String> mHashMa = new HashMap<>();
        mHashMa.put("orderId", orderId);
        mHashMa.put("remark", getText(remark));
        // UnionPay orders send groupCardType "41" instead of the balance; the two keys are never
        // sent together.
        if (mOrderInfoBean.isUseUPay())
            mHashMa.put("groupCardType", "41");
        else
            mHashMa.put("balance", String.valueOf(balance));
        // The coupon relation id is added only when it is non-empty.
        if (!CheckUtils.isEmpty(mOrderInfoBean.getCpnRelId()))
            mHashMa.put("cpnRelId", mOrderInfoBean.getCpnRelId());
        // Logged before accessToken is added, so the logged map does not contain the token.
        L.i("mHashMa=" + mHashMa.toString());
        mHashMa.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores().confirmPay(Constant.createParameter(mHashMa)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                // Success requires httpCode 200 in the body, not just a delivered response; only
                // then is the order marked paid and PAY_SUCCEED posted with no data.
                if (model.getHttpCode() == 200) {
                    dismissProgressDialog();
                    mOrderInfoBean.setPayFinish(true);
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

}
