/*
 * Shows one order and the actions that can be taken on it. When the view is created, three
 * presenter calls load the order header, the stored clothing items and the payment records, and
 * each result comes back through its own OrderdetailView callback that fills one section. The
 * creation arguments, set through the nested Builder, decide what may appear, and the flags in
 * each loaded OrderDetailBean switch the action buttons. Actions either call the presenter or
 * start child screens, reloading the header when those return, and a PAY_FINISG PayEvent reloads
 * all three sections. mDetail holds the last header and is null until the first load, so taps that
 * need it do nothing before then.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ClothingListAdapter;
import com.welrozo.steward.adapter.PayListAdapter;
import com.welrozo.steward.adapter.StorageClothingListAdapter;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.OrderDetailBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ProductListBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.dialog.TransNoDialogFragment;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.pesenter.valetRunners.OrderdetailPesenter;
import com.welrozo.steward.printer.BluetoothPrintHelper;
import com.welrozo.steward.printer.PrintMiuiHelper;
import com.welrozo.steward.ui.main.HomeFragment;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.createOrder.EasyOrederFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.GuestFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.OrderdetailView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情：商品、入库衣物、交易流水；估价、录单号、入库、收款、签收、打印小票
 */
public class OrderdetailFragment extends MvpFragment<OrderdetailPesenter> implements OrderdetailView {
    /**
     * Request codes that let onFragmentResult tell the quick and precise valuation screens apart.
     */
    private static final int VALUATION_CODE = 100;
    private static final int PRECISE_VALUATION_CODE = 101;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.storge_recycler_view)
    RecyclerView storgeRecyclerView;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.un_total_layout)
    LinearLayout unTotalLayout;
    @BindView(R.id.takeSend_price)
    TextView takeSendPrice;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.pay_state_hite)
    TextView payStateHite;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.compute_count)
    TextView computeCount;
    @BindView(R.id.compute_pice)
    TextView computePice;
    @BindView(R.id.should_price)
    TextView shouldPrice;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.compute_top)
    View computeTop;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.compute_bottom)
    View computeBottom;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.compute_layout)
    LinearLayout computeLayout;
    @BindView(R.id.gather_btn)
    StateButton gatherBtn;
    @BindView(R.id.signin_btn)
    StateButton signinBtn;
    @BindView(R.id.gather_btn_layout)
    LinearLayout gatherBtnLayout;
    @BindView(R.id.precise_compute_btn)
    StateButton preciseComputeBtn;
    @BindView(R.id.enter_strong_txt)
    TextView enterStrongTxt;
    @BindView(R.id.create_order_txt)
    TextView createOrderTxt;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.transNo_btn)
    StateButton transNoBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.takeName)
    TextView takeNametxt;
    @BindView(R.id.takeAddress)
    TextView takeAddress;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.isEnableStockIn_btn)
    StateButton isEnableStockInBtn;
    @BindView(R.id.call_phone_image)
    ImageView callPhoneImage;
    Unbinder unbinder;

    /**
     * The order id is passed to every presenter call and to each child screen started from here.
     */
    private String orderId;
    private boolean isValuation;
    /**
     * The sign button is only shown when this argument and the order's own sign flag are both
     * true.
     */
    private boolean isEndledSign;
    /**
     * Decides whether leaving pops back to HomeFragment or only closes this screen.
     */
    private boolean isPopToHome;
    /**
     * The caller's name and phone are shown until the header loads, and the phone stays as the
     * fallback for calling.
     */
    private String takeName;
    private String takephone;
    /**
     * Replaced on every loadOrderDetail; precise valuation, stock-in and calling read it.
     */
    private OrderDetailBean mDetail;
    private ClothingListAdapter mClothingAdapter;
    private StorageClothingListAdapter mStorageAdapter;
    private PayListAdapter mPayAdapter;

    public OrderdetailFragment() {
    }

    /**
     * The Builder collects the arguments, and build() writes them under the Bundle keys that
     * onCreate reads.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            isValuation = getArguments().getBoolean("isValuation");
            isEndledSign = getArguments().getBoolean("isEndledSign");
            isPopToHome = getArguments().getBoolean("isPopToHome");
            takeName = getArguments().getString("takeName");
            takephone = getArguments().getString("takephone");
        }
    }

    @Override
    protected OrderdetailPesenter createPresenter() {
        return new OrderdetailPesenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderdetail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates the adapters before initListener attaches to
        // mStorageAdapter and before loadData's callbacks fill them.
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        title.setText("订单详情");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        // The valuation block appears only when the screen was opened with isValuation.
        computeLayout.setVisibility(isValuation ? View.VISIBLE : View.GONE);
        // This is a first guess from the argument; loadOrderDetail recomputes it with the order's
        // sign flag.
        signinBtn.setVisibility(isEndledSign ? View.VISIBLE : View.GONE);
        takeNametxt.setText(CheckUtils.isEmptyString(takeName) + " " + CheckUtils.isEmptyString(takephone));
        initLinearRecyclerView(recyclerView);
        initLinearRecyclerView(storgeRecyclerView);
        initLinearRecyclerView(payRecyclerView);
        mClothingAdapter = new ClothingListAdapter(_mActivity, new ArrayList<>());
        mStorageAdapter = new StorageClothingListAdapter(_mActivity, new ArrayList<>());
        mPayAdapter = new PayListAdapter(_mActivity, new ArrayList<>());
        recyclerView.setAdapter(mClothingAdapter);
        storgeRecyclerView.setAdapter(mStorageAdapter);
        payRecyclerView.setAdapter(mPayAdapter);
        // The payment block stays hidden until loadtradeOrder delivers records.
        payLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 入库衣物绑定条形码
        mStorageAdapter.setOnItemChildClickListener((viewId, position, item) -> {
            ProductListBean bean = mStorageAdapter.getItem(position);
            // Opens the dialog in tag-binding mode (isAddTransNo false) for the tapped clothing
            // id. On completion it reloads only the stored clothing list, so the new tag shows
            // without refreshing the header or payments.
            TransNoDialogFragment.createBuilder(getChildFragmentManager())
                    .clothingId(bean.getId())
                    .mTitle(getString(R.string.tie_the))
                    .isAddTransNo(false)
                    .EditTextHide(getString(R.string.please_enter_tag_number))
                    .numberLabel(getString(R.string.tag_number))
                    .mListener((code, data) -> mvpPresenter.orderProductList(orderId))
                    .show();
        });
    }

    private void loadData() {
        // The results return separately through loadOrderDetail, loadProductList and
        // loadtradeOrder.
        mvpPresenter.orderDetail(orderId);
        mvpPresenter.orderProductList(orderId);
        mvpPresenter.tradeOrder(orderId);
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // Only a finished payment triggers a reload, and isAdded skips events that arrive after
        // the fragment has left its activity.
        if (event.getMessage() == PayEvent.Message.PAY_FINISG && isAdded()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    private void back() {
        if (isPopToHome) {
            popTo(HomeFragment.class, false);
        } else {
            finish();
        }
    }

    @OnClick({R.id.back_btn, R.id.compute_count, R.id.compute_pice, R.id.receipt_btn, R.id.gather_btn, R.id.signin_btn,
            R.id.precise_compute_btn, R.id.transNo_btn, R.id.isEnableStockIn_btn, R.id.call_phone_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                back();
                break;
            case R.id.compute_count:
            case R.id.compute_pice:
                // Both valuation fields open the quick valuation screen; its result returns under
                // VALUATION_CODE.
                startForResult(EasyOrederFragment.newInstance(orderId, true), VALUATION_CODE);
                break;
            case R.id.precise_compute_btn:
                // 精准估价：按订单客户的价目表挑选衣物
                if (mDetail != null) {
                    SearchUserBean user = new SearchUserBean();
                    user.setUserId(mDetail.getUserId());
                    user.setName(mDetail.getTakeName());
                    user.setPhone(mDetail.getTakePhone());
                    startForResult(GuestFragment.newValuation(user, orderId), PRECISE_VALUATION_CODE);
                }
                break;
            case R.id.receipt_btn:
                // The ticket data comes back through loadReceipt.
                mvpPresenter.printReceipt(orderId);
                break;
            case R.id.gather_btn:
                // Unlocking returns payment info through OrderInfoSucceed, which opens the cashier
                // screen.
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.signin_btn:
                // A successful sign comes back through receivingSucceed.
                mvpPresenter.signParcel(orderId);
                break;
            case R.id.transNo_btn:
                // The dialog's listener writes the returned number straight into transNo without
                // reloading the header.
                TransNoDialogFragment.createBuilder(getChildFragmentManager())
                        .orderId(orderId)
                        .mListener((code, data) -> transNo.setText((String) data))
                        .show();
                break;
            case R.id.isEnableStockIn_btn:
                if (mDetail != null) {
                    // Needs the loaded order number; the stock-in list is told to come back to the
                    // order detail afterwards.
                    start(StorageListFragment.createBuilder().orderId(orderId).orderNo(mDetail.getOrderNo())
                            .isBackEnterOrderdetail(true).build());
                }
                break;
            case R.id.call_phone_layout:
                // The loaded header's phone is preferred and the caller's takephone is the
                // fallback; if both are empty, no call is started.
                String phone = mDetail != null && !CheckUtils.isEmpty(mDetail.getTakePhone()) ? mDetail.getTakePhone() : takephone;
                if (!CheckUtils.isEmpty(phone)) {
                    ActivityUtils.callActivity(_mActivity, phone);
                }
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Quick valuation returns the count in param1 and the price in param2, which are shown at
        // once. The header reload that follows then overwrites them with the server's values.
        if (requestCode == VALUATION_CODE && resultCode == Activity.RESULT_OK && data != null) {
            computeCount.setText("件数：" + data.getString("param1"));
            computePice.setText("价格：" + data.getString("param2"));
            mvpPresenter.orderDetail(orderId);
        } else if (requestCode == PRECISE_VALUATION_CODE) {
            // 精准估价页返回（估价成功后 CreateOrderFragment 连同 GuestFragment 一起出栈）：重新加载件数与价格
            mvpPresenter.orderDetail(orderId);
        }
    }

    @Override
    public void loadOrderDetail(OrderDetailBean bean) {
        // Kept for the actions that need customer and order data.
        mDetail = bean;
        orderNo.setText(bean.getOrderNo());
        business.setText(Constant.getbusiness(bean.getBusiness()));
        if (!CheckUtils.isEmpty(bean.getProPriceDesc())) {
            // proPriceDesc holds JSON text that becomes the goods list; when it is empty, the
            // adapter keeps whatever list it already had.
            List<StringBean> list = new Gson().fromJson(bean.getProPriceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mClothingAdapter.setDataList(list);
        }
        totalAmount.setText("共" + bean.getCreateCnt() + "件");
        takeSendPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getTakeCarriage() + bean.getSendCarriage()));
        userRemark.setText(CheckUtils.isEmptyString(bean.getUserRemark()));
        payState.setText(CheckUtils.isEmptyString(bean.getPayStatusText()));
        PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaymentPrice()));
        shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(bean.getPayablePrice())));    // 分
        couponAmt.setText("-￥" + CheckUtils.isEmptyNumber(bean.getCouponAmt()));
        transNo.setText(CheckUtils.isEmptyString(bean.getTransNo()));
        takeNametxt.setText(CheckUtils.isEmptyString(bean.getTakeName()) + " " + CheckUtils.isEmptyString(bean.getTakePhone()));
        takeAddress.setText(CheckUtils.isEmptyString(bean.getTakeAddress()));
        computeCount.setText("件数：" + bean.getCreateCnt());
        computePice.setText("价格：" + CheckUtils.isEmptyNumber(bean.getValuationPrice()));
        createOrderTxt.setText(CheckUtils.isEmptyString(bean.getStatusText()));
        textView8.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
        // Each action button follows its flag from the server on every load, so a reload can both
        // hide and reveal buttons.
        receiptBtn.setVisibility(bean.isIsEnablePrint() ? View.VISIBLE : View.GONE);
        gatherBtn.setVisibility(bean.isIsEnablePay() ? View.VISIBLE : View.GONE);
        isEnableStockInBtn.setVisibility(bean.isEnableStockIn() ? View.VISIBLE : View.GONE);
        transNoBtn.setVisibility(bean.isEnableUpdateTransNo() ? View.VISIBLE : View.GONE);
        // Both the creation argument and the server flag must allow signing.
        signinBtn.setVisibility(isEndledSign && bean.isIsEnableSign() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> list) {
        // The payment section becomes visible on the first result and stays visible.
        payLayout.setVisibility(View.VISIBLE);
        mPayAdapter.setDataList(list);
    }

    @Override
    public void loadProductList(List<ProductListBean> list) {
        mStorageAdapter.setDataList(list);
        // The stored-clothing heading is hidden while the list is empty.
        enterStrongTxt.setVisibility(CheckUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    /**
     * Called after unlockOrder succeeds for the gather button.
     */
    @Override
    public void OrderInfoSucceed(OrderInfoBean bean) {
        // 解锁后取得支付信息，进入收银台；付款完成后 gatheringFragment 回到订单详情
        bean.setPayFinisEnterOrderDetails(true);
        start(PayOrderFragment.newInstance(orderId, bean));
    }

    @Override
    public void loadReceipt(ReceiptBean bean) {
        // The device check picks the printer: the print service held by MainActivity on matching
        // devices, the Bluetooth helper otherwise.
        if (CheckUtils.isSunmiDevice()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), bean);
        } else {
            BluetoothPrintHelper.receiptReceipt(_mActivity, bean);
        }
    }

    @Override
    public void receivingSucceed(String msg) {
        T.show(msg);
        // The button is hidden at once, and the header reload then sets every button from the new
        // server state.
        signinBtn.setVisibility(View.GONE);
        mvpPresenter.orderDetail(orderId);
    }

    /**
     * Fields that are never set go into the Bundle as null or false, so callers set only what
     * their screen needs; each build() creates a new fragment.
     */
    public static final class Builder {
        private String orderId;
        private boolean isValuation;
        private boolean isEndledSign;
        private boolean isPopToHome;
        private String takeName;
        private String takephone;

        private Builder() {
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder isValuation(boolean val) {
            isValuation = val;
            return this;
        }

        public Builder isEndledSign(boolean val) {
            isEndledSign = val;
            return this;
        }

        public Builder isPopToHome(boolean val) {
            isPopToHome = val;
            return this;
        }

        public Builder takeName(String val) {
            takeName = val;
            return this;
        }

        public Builder takephone(String val) {
            takephone = val;
            return this;
        }

        /**
         * These keys must match the ones onCreate reads, or the value arrives as null or false.
         */
        public OrderdetailFragment build() {
            OrderdetailFragment fragment = new OrderdetailFragment();
            Bundle args = new Bundle();
            args.putString("orderId", orderId);
            args.putBoolean("isValuation", isValuation);
            args.putBoolean("isEndledSign", isEndledSign);
            args.putBoolean("isPopToHome", isPopToHome);
            args.putString("takeName", takeName);
            args.putString("takephone", takephone);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
