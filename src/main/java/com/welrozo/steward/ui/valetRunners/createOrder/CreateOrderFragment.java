/*
 * Confirms an on-site order and then tracks its payment. Arguments supply the customer, address,
 * piece count and price, plus optional clothing and business data. An orderId argument switches to
 * valuation mode, which submits a valuation for that order instead of creating one. Creation goes
 * through CreateOrderPesenter, whose callbacks chain createOrderSucceed, OrderInfoSucceed and
 * loadtradeOrder to show the order number, pay status, payable amount and payments. In normal mode
 * orderId stays null until creation; checking orderId together with isValuation separates not yet
 * created, created here, and valuation.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ClothingListAdapter;
import com.welrozo.steward.adapter.PayListAdapter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.MercCityBean;
import com.welrozo.steward.bean.OrderDetailBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.pesenter.valetRunners.CreateOrderPesenter;
import com.welrozo.steward.printer.BluetoothPrintHelper;
import com.welrozo.steward.printer.PrintMiuiHelper;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.gathering.gatheringFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.CreateOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import org.greenrobot.eventbus.Subscribe;

/**
 * 现场快速单确认：件数、金额、取送费（可勾选包邮）、备注 → 提交订单 → 显示支付状态，可收款 / 打印小票
 */
public class CreateOrderFragment extends MvpFragment<CreateOrderPesenter> implements CreateOrderView {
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
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.pay_state_hite)
    TextView payStateHite;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.userRemark)
    EditText userRemark;
    @BindView(R.id.carriage_msg)
    TextView carriageMsg;
    @BindView(R.id.clothCnt)
    TextView clothCnt;
    @BindView(R.id.trans_no)
    TextView transNo;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.gathering_btn)
    Button gatheringBtn;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    private String takeAddressId;
    private String userId;
    private String count;
    private String price;
    private String phone;
    private String name;
    /** 取送费（元） */
    private String carriageYuan = "0";
    /**
     * Null before creation in normal mode; set from the argument in valuation mode, or by
     * createOrderSucceed.
     */
    private String orderId;
    /**
     * Set by OrderInfoSucceed; collecting payment needs it.
     */
    private OrderInfoBean mOrderInfo;
    private PayListAdapter mPayListAdapter;
    /** 购物车下单 / 精准估价：业务（JSON）、业务名、衣物 */
    private String businessJson;
    private String businessName;
    private ArrayList<StringBean> clothing;
    /** 精准估价：orderId 为要估价的订单 */
    private boolean isValuation;

    public CreateOrderFragment() {
    }

    /**
     * @param price 订单金额（元）
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId, String count, String price, String phone, String name) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putString("param1", takeAddressId);
        args.putString("param2", userId);
        args.putString("param3", count);
        args.putString("param4", price);
        args.putString("param5", phone);
        args.putString("param6", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 购物车下单（valuationOrderId 为 null）或精准估价订单 valuationOrderId
     *
     * @param clothing 购物车里的衣物（proPriceDesc）
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId, String count, String price, String phone, String name,
                                                  String business, String businessName, ArrayList<StringBean> clothing, String valuationOrderId) {
        // Builds on the six-argument form and adds keys to the same Bundle, so both factories
        // share onCreate.
        CreateOrderFragment fragment = newInstance(takeAddressId, userId, count, price, phone, name);
        fragment.getArguments().putString("business", business);
        fragment.getArguments().putString("businessName", businessName);
        fragment.getArguments().putParcelableArrayList("clothing", clothing);
        // A null valuationOrderId leaves orderId null and isValuation false.
        fragment.getArguments().putString("orderId", valuationOrderId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            takeAddressId = getArguments().getString("param1");
            userId = getArguments().getString("param2");
            count = getArguments().getString("param3");
            price = getArguments().getString("param4");
            phone = getArguments().getString("param5");
            name = getArguments().getString("param6");
            businessJson = getArguments().getString("business");
            businessName = getArguments().getString("businessName");
            clothing = getArguments().getParcelableArrayList("clothing");
            orderId = getArguments().getString("orderId");
            // Fixed here from the argument; a later createOrderSucceed sets orderId but leaves
            // isValuation false.
            isValuation = orderId != null;
        }
    }

    @Override
    protected CreateOrderPesenter createPresenter() {
        return new CreateOrderPesenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Until carriageSucceed answers, carriageYuan stays "0", so the first total equals price;
        // the request runs after initView so the bound views are ready.
        mvpPresenter.cityCarriage();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        title.setText("确认订单");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        namePhone.setText(CheckUtils.isEmptyString(name) + "  " + CheckUtils.isEmptyString(phone));
        clothCnt.setText(count + "件");
        orderPrice.setText("￥" + price);
        // Without clothing, the business row and clothing list stay hidden.
        if (CheckUtils.isEmpty(clothing)) {
            businessLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            business.setText(CheckUtils.isEmptyString(businessName));
            initLinearRecyclerView(recyclerView);
            recyclerView.setAdapter(new ClothingListAdapter(_mActivity, clothing));
        }
        // Applied after the default title, so the valuation wording replaces it.
        if (isValuation) {
            title.setText("精准估价");
            commitBtn.setText("提交估价");
        }
        transNo.setOnClickListener(v -> {
            // Only an order created on this page can get a transport number; taps before creation
            // or in valuation mode do nothing.
            if (orderId != null && !isValuation) {
                // Request code 0; the returned result is handled in onFragmentResult.
                startForResult(TransNoFragment.newInstance(orderId, new Gson().toJson(clothing), businessName, getText(orderNo)), 0);
            }
        });
        initLinearRecyclerView(payRecyclerView);
        mPayListAdapter = new PayListAdapter(_mActivity, new ArrayList<>());
        payRecyclerView.setAdapter(mPayListAdapter);
        // Both buttons stay hidden until OrderInfoSucceed decides what to show.
        gatheringBtn.setVisibility(View.GONE);
        receiptBtn.setVisibility(View.GONE);
        // Toggling free carriage recomputes the payable amount; the call below shows the starting
        // value.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> calculate());
        calculate();
    }

    /** 录单号页返回：显示保存的运单号 */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Ignores requestCode and resultCode and re-reads the order detail, so the number shown is
        // the one the server stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().orderDetail(Constant.createParameter(map)), new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean model) {
                if (model.getHttpCode() == 200) {
                    addTransNoSucceed(CheckUtils.isEmptyString(model.getData().getTransNo()));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** 应付 = 订单金额 + 取送费（勾选包邮时不加） */
    private void calculate() {
        PaymentPrice.setText("￥" + total());
    }

    private String total() {
        // Checked means free carriage and price is returned as is, e.g. "30" stays "30" whatever
        // the carriage; unchecked passes price and carriageYuan to DecimalUtil.add.
        return checkBox.isChecked() ? price : DecimalUtil.add(price, carriageYuan);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields so they do not keep the destroyed view.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        // Returning true consumes the back press, so it always goes through back().
        return true;
    }

    /** 订单已生成：同时关闭快捷估价页 */
    private void back() {
        // Posts FINISH only once an order was created here, so the quick valuation page closes
        // too.
        if (orderId != null && !isValuation) {
            ShoppEvent.postNoData(ShoppEvent.Message.FINISH);
        }
        finish();
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // Refreshes only when an order exists and the fragment is still attached.
        if (event.getMessage() == PayEvent.Message.PAY_FINISG && orderId != null && isAdded()) {
            mvpPresenter.payInfo(orderId);
        }
    }

    @OnClick({R.id.back_btn, R.id.title, R.id.check_balance_layout, R.id.gathering_btn, R.id.receipt_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                back();
                break;
            case R.id.check_balance_layout:
                // Free carriage can be toggled only before creation or in valuation mode;
                // createOrderSucceed also disables the checkbox itself.
                if (orderId == null || isValuation) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                break;
            case R.id.commit_btn:
                JSONArray proPriceDesc = null;
                try {
                    // Clothing goes through Gson into a JSONArray; with no clothing, or if parsing
                    // fails, null is sent.
                    proPriceDesc = CheckUtils.isEmpty(clothing) ? null : new JSONArray(new Gson().toJson(clothing));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isValuation) {
                    // Valuation submits against the existing orderId, with an empty last argument.
                    mvpPresenter.valuationAccurate(orderId, count, proPriceDesc, total(), getText(userRemark), checkBox.isChecked(), "");
                } else {
                    // The amount sent is total(), so it reflects the free-carriage choice at the
                    // moment of commit.
                    mvpPresenter.createOrderRuquest(proPriceDesc, businessJson, userId, takeAddressId, count, total(),
                            checkBox.isChecked(), getText(userRemark), false);
                }
                break;
            case R.id.gathering_btn:
                // Ignored until payInfo has loaded the order.
                if (mOrderInfo != null) {
                    start(gatheringFragment.newInstance(mOrderInfo, ""));
                }
                break;
            case R.id.receipt_btn:
                if (orderId != null) {
                    mvpPresenter.printReceipt(orderId);
                }
                break;
        }
    }

    @Override
    public void carriageSucceed(MercCityBean data, String takeSendCarriage) {
        // Kept as the server's string; total() adds it only when free carriage is unchecked.
        carriageYuan = takeSendCarriage;
        carriage.setText("￥" + takeSendCarriage);
        carriageMsg.setText("取送费");
        calculate();
    }

    @Override
    public void createOrderSucceed(String id) {
        orderId = id;
        // Hiding the commit row keeps the same order from being submitted twice; remark and free
        // carriage are locked too.
        commitLayout.setVisibility(View.GONE);
        userRemark.setEnabled(false);
        checkBox.setEnabled(false);
        // Starts the chain: OrderInfoSucceed, then tradeOrder and loadtradeOrder.
        mvpPresenter.payInfo(orderId);
    }

    @Override
    public void addTransNoSucceed(String tradNo) {
        transNo.setText(tradNo);
    }

    @Override
    public void OrderInfoSucceed(OrderInfoBean bean) {
        mOrderInfo = bean;
        orderNo.setText(CheckUtils.isEmptyString(bean.getOrderNo()));
        payState.setText(CheckUtils.isEmptyString(bean.getPayStatusText()));
        // From here on, the payable amount comes from the server and replaces the local total.
        PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPayablePrice()));
        // The collect button stays available only while the order is unpaid.
        gatheringBtn.setVisibility(bean.isPayFinish() ? View.GONE : View.VISIBLE);
        receiptBtn.setVisibility(View.VISIBLE);
        mvpPresenter.tradeOrder(orderId);
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> list) {
        mPayListAdapter.setDataList(list);
    }

    @Override
    public void valuationSucceed(String msg) {
        T.show(msg);
        // Pops back to GuestFragment; passing true removes GuestFragment as well.
        popTo(GuestFragment.class, true);
    }

    @Override
    public void orderStockInSucceed() {
        // Re-reads payment details after stock-in, using the same chain as creation.
        mvpPresenter.payInfo(orderId);
    }

    @Override
    public void loadReceipt(ReceiptBean bean) {
        // Sunmi devices print through MainActivity's print service; others use the Bluetooth
        // helper.
        if (CheckUtils.isSunmiDevice()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), bean);
        } else {
            BluetoothPrintHelper.receiptReceipt(_mActivity, bean);
        }
    }
}
