/*
 * Cashier screen for one order. It shows the order's amounts and lets the user cover the amount
 * due with stored balance or a group card, but not both. The order arrives as an argument:
 * fillData renders it and wires the two checkboxes, calculate recomputes the deduction whenever
 * either changes, and userExtbalance refreshes the member's balance through useBalanceData. Every
 * time the screen becomes visible again after the first, payInfo reloads the order into
 * OrderInfoSucceed. A full deduction is confirmed here and navigates to the order detail page; a
 * partial one hands the remainder to gatheringFragment.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.dialog.AmountDetailDialogFragment;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.pesenter.valetRunners.OrderInfoPesenter;
import com.welrozo.steward.ui.valetRunners.gathering.gatheringFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.view.valetRunners.OrderInfoView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收银台：优惠券（CouponsFragment）、储值余额 / 团体(U)卡抵扣，余额不足的部分进入 gatheringFragment 收款，抵扣足额则直接 confirmPay
 */
public class PayOrderFragment extends MvpFragment<OrderInfoPesenter> implements OrderInfoView {
    /**
     * Argument keys: ARG_PARAM1 holds the order id and ARG_PARAM2 the order bean.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.storge_go_btn)
    Button gatheringBtn;
    @BindView(R.id.enabled_checkBox)
    AppCompatCheckBox enabledCheckBox;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.payablePrice)
    TextView payablePrice;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.should_price)
    TextView shouldPrice;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.payRatio)
    TextView payRatio;
    @BindView(R.id.balance_usable_layout)
    FrameLayout balanceUsableLayout;
    @BindView(R.id.pay_image)
    ImageView payImage;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.coupons_layout)
    LinearLayout couponsLayout;
    @BindView(R.id.balance_usable_tv)
    TextView balanceUsableTv;
    @BindView(R.id.balance_pay)
    TextView balancePay;
    @BindView(R.id.upay_card_tv)
    TextView upayCardTv;
    @BindView(R.id.upay_tv_balance)
    TextView upayTvBalance;
    @BindView(R.id.balance_two)
    TextView balanceTwo;
    @BindView(R.id.select_pay_mode)
    TextView selectPayMode;
    @BindView(R.id.pay_image_two)
    ImageView payImageTwo;
    @BindView(R.id.upay_layout)
    FrameLayout upayLayout;
    @BindView(R.id.pay_type_layout)
    LinearLayout payTypeLayout;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.line)
    View line;
    Unbinder unbinder;

    private String orderId;
    private OrderInfoBean mOrderInfo;
    /** 抵扣前应收（分） */
    private int mShould;
    /**
     * Amounts taken from stored balance and from the group card. calculate sets them, and the pay
     * button reads them.
     */
    private int mUseBalance;
    private int mUseCard;
    /**
     * The first visibility uses the order passed as an argument; later visibilities, such as
     * coming back from the collection page, reload it.
     */
    private boolean isFirstVisible = true;

    public PayOrderFragment() {
    }

    public static PayOrderFragment newInstance(String orderId, OrderInfoBean orderInfoBean) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        args.putParcelable(ARG_PARAM2, orderInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            mOrderInfo = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    protected OrderInfoPesenter createPresenter() {
        return new OrderInfoPesenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
        // 从收款页返回时重新取支付信息
        if (!isFirstVisible) {
            // The reload result arrives in OrderInfoSucceed, which runs fillData again.
            showLoading();
            mvpPresenter.payInfo(orderId);
        }
        isFirstVisible = false;
    }

    @Override
    protected void initView() {
        title.setText("收银台");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        // Without an order the fields stay empty, and onViewClicked ignores every click except
        // back.
        if (mOrderInfo != null) {
            fillData();
        }
    }

    private void fillData() {
        namePhone.setText(CheckUtils.isEmptyString(mOrderInfo.getName()) + "  " + CheckUtils.isEmptyString(mOrderInfo.getPhone()));
        orderNo.setText(CheckUtils.isEmptyString(mOrderInfo.getOrderNo()));
        business.setText(Constant.getbusiness(mOrderInfo.getBusiness()));
        orderPrice.setText("￥" + mOrderInfo.getOrderPrice());
        carriage.setText("￥" + CheckUtils.isEmptyNumber(mOrderInfo.getCarriage()));
        payablePrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderInfo.getPayablePrice()));
        couponAmt.setText("-￥" + CheckUtils.isEmptyNumber(mOrderInfo.getCouponAmt()));
        balance.setText("￥" + CheckUtils.isEmptyNumber(mOrderInfo.getBalance()));
        payState.setText(CheckUtils.isEmptyString(mOrderInfo.getPayStatusText()));
        // With no coupon chosen the row invites picking one; otherwise it shows the coupon
        // discount.
        textView11.setText(CheckUtils.isEmpty(mOrderInfo.getCpnRelId()) ? "选择优惠券" : "-￥" + CheckUtils.isEmptyNumber(mOrderInfo.getCouponAmt()));
        // The due amount before any deduction. calculate works from this value and never changes
        // it.
        mShould = mOrderInfo.getShouldPrice();
        // Both boxes are cleared on every fill, so a reload drops any earlier choice. Listeners
        // left from an earlier fill may recalculate here against the new bean.
        checkBox.setChecked(false);
        enabledCheckBox.setChecked(false);
        // When balance is disabled, the balance rows and box cannot be used, and the click handler
        // also checks the flag.
        balanceUsableLayout.setEnabled(mOrderInfo.isEnableBalance());
        checkBalanceLayout.setEnabled(mOrderInfo.isEnableBalance());
        checkBox.setEnabled(mOrderInfo.isEnableBalance());
        // 勾选即重算：余额与团体卡二选一
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) enabledCheckBox.setChecked(false);
            calculate();
        });
        enabledCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) checkBox.setChecked(false);
            calculate();
        });
        OrderInfoBean.UPayCardBean card = mOrderInfo.getUPayCard();
        // The card row appears only when a card exists and is enabled, which is the only way
        // upay_layout clicks can reach the card box.
        boolean hasCard = card != null && card.getIsEnable();
        upayLayout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        if (hasCard) {
            upayCardTv.setText(CheckUtils.isEmptyString(card.getName()));
            upayTvBalance.setText("￥" + CheckUtils.isEmptyNumber(card.getBalance()));
            payRatio.setText(CheckUtils.isDiscount(card.getPayRatio()));
        }
        // Sets the initial deduction labels and button text with both boxes unchecked.
        calculate();
        // The fresh balance arrives in useBalanceData, which recalculates.
        mvpPresenter.userExtbalance(mOrderInfo.getUserId());
    }

    /**
     * 余额与团体卡二选一；抵扣后剩余 = 应收 - 抵扣
     */
    private void calculate() {
        // Each deduction is capped at mShould. For example, with mShould 5000 and balance 3000,
        // mUseBalance is 3000 and rest is 2000, so the button reads 去收款; with balance 8000 it is
        // 5000, rest is 0, and it reads 确认支付. The listeners keep at most one box checked, so rest
        // stays at or above zero when the balances are not negative.
        mUseBalance = checkBox.isChecked() ? Math.min(mOrderInfo.getBalance(), mShould) : 0;
        OrderInfoBean.UPayCardBean card = mOrderInfo.getUPayCard();
        mUseCard = enabledCheckBox.isChecked() && card != null ? Math.min(card.getBalance(), mShould) : 0;
        int rest = mShould - mUseBalance - mUseCard;
        balancePay.setText("-￥" + CheckUtils.isEmptyNumber(mUseBalance));
        balanceTwo.setText("-￥" + CheckUtils.isEmptyNumber(mUseCard));
        shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(rest));
        gatheringBtn.setText(rest == 0 ? "确认支付" : "去收款");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // isAdded stops finish from running on a fragment that is not attached.
        if (event.getMessage() == PayEvent.Message.PAY_FINISG && isAdded()) {
            finish();
        }
    }

    @OnClick({R.id.back_btn, R.id.storge_go_btn, R.id.look_detail, R.id.balance_usable_layout, R.id.coupons_layout,
            R.id.upay_layout, R.id.check_balance_layout})
    public void onViewClicked(View view) {
        if (mOrderInfo == null && view.getId() != R.id.back_btn) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.balance_usable_layout:
            case R.id.check_balance_layout:
                // Both balance rows toggle the same box, and only while balance is enabled.
                if (mOrderInfo.isEnableBalance()) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                break;
            case R.id.upay_layout:
                enabledCheckBox.setChecked(!enabledCheckBox.isChecked());
                break;
            case R.id.look_detail:
                // A modify price of 0 is passed as an empty string, while any other value is
                // formatted.
                AmountDetailDialogFragment.newInstance(mOrderInfo.getOrderPrice(), CheckUtils.isEmptyNumber(mOrderInfo.getCarriage()),
                        CheckUtils.isEmptyNumber(0), mOrderInfo.getModifyPrice() == 0 ? "" : CheckUtils.isEmptyNumber(mOrderInfo.getModifyPrice()))
                        .show(getChildFragmentManager(), AmountDetailDialogFragment.class.getName());
                break;
            case R.id.coupons_layout:
                start(CouponsFragment.newInstance(orderId));
                break;
            case R.id.storge_go_btn:
                // Recomputed from the fields calculate stored, so the value matches the button
                // label.
                int rest = mShould - mUseBalance - mUseCard;
                if (rest == 0) {
                    // A full deduction is settled without collection: it sends the balance used,
                    // whether the card was used, and the chosen coupon.
                    mvpPresenter.confirmPay(orderId, mUseBalance, mUseCard > 0, mOrderInfo.getCpnRelId());
                } else {
                    // Writes the chosen deduction into the bean and replaces its should price with
                    // the remainder before handing it on. The reload in onSupportVisible restores
                    // the server values on return.
                    mOrderInfo.setUseBalance(mUseBalance);
                    mOrderInfo.setUseUPay(mUseCard > 0);
                    mOrderInfo.setShouldPrice(rest);
                    start(gatheringFragment.newInstance(mOrderInfo, ""));
                }
                break;
        }
    }

    @Override
    public void OrderInfoSucceed(OrderInfoBean bean) {
        // The flag is carried over from the old bean, because the reloaded bean replaces it
        // entirely.
        boolean enter = mOrderInfo != null && mOrderInfo.isPayFinisEnterOrderDetails();
        mOrderInfo = bean;
        mOrderInfo.setPayFinisEnterOrderDetails(enter);
        fillData();
    }

    @Override
    public void useBalanceData(BalanceBean data) {
        // 会员当前储值余额
        mOrderInfo.setBalance(data.getBalance());
        // Recalculates because the capped balance deduction depends on the new balance.
        balance.setText("￥" + CheckUtils.isEmptyNumber(data.getBalance()));
        calculate();
    }

    @Override
    public void confirmPaySucceed() {
        // 抵扣足额：和 gatheringFragment 付款成功一样回到订单详情
        if (findFragment(OrderdetailFragment.class) == null) {
            popTo(StorageListFragment.class, true, () -> start(OrderdetailFragment.createBuilder()
                    .orderId(orderId).isPopToHome(true).build()));
        } else {
            popTo(OrderdetailFragment.class, true, () -> start(OrderdetailFragment.createBuilder()
                    .orderId(orderId).isPopToHome(false).build()));
        }
    }

    @Override
    public void unlockOrderData() {
        // Unlocking only reloads the payment info, which flows back through OrderInfoSucceed.
        mvpPresenter.payInfo(orderId);
    }
}
