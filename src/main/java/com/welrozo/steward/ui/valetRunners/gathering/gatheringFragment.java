/*
 * Collects payment for one order. It shows the amount, reveals a radio tab for each payment method
 * the order enables, and hosts four child payment pages in one container, switching between them
 * as tabs are checked. Every child receives the order bean passed to newInstance. A PAY_SUCCEED
 * event marks the bean paid, then either opens order details or shows a success message and closes
 * after a second; dismissing that message posts PAY_FINISG. Leaving a bundled, unpaid order posts
 * UN_BUNDLE with its id.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.eventbus.MainEvent;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.ZProgressHUD;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收款
 */
public class gatheringFragment extends BaseFragment implements DialogInterface.OnDismissListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.isEnableAli)
    RadioButton isEnableAli;
    @BindView(R.id.isEnableWx)
    RadioButton isEnableWx;
    @BindView(R.id.isEnableCash)
    RadioButton isEnableCash;
    @BindView(R.id.isEnableUnion)
    RadioButton isEnableUnion;
    @BindView(R.id.layout)
    FrameLayout layout;

    private OrderInfoBean mOrderInfoBean;
    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    /**
     * The index order Ali, WeChat, Cash, Union is shared by payShowArray, payTabArray and
     * mFragments, so a tab index selects the matching page.
     */
    private boolean[] payShowArray;//控制当前支付方式是否显示
    private RadioButton[] payTabArray;//存放支付tab的数组容器，方便控制显示
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Stays 0 when no method is enabled; in that case no tab is checked.
     */
    private int firstPosition;//默认显示第一个Fragment的位置
    /**
     * Runs the delayed close after a success; its callbacks are cleared in onDestroyView.
     */
    private Handler mHandler = new Handler();
    private ZProgressHUD progressDialog;

    public gatheringFragment() {
    }

    public static gatheringFragment newInstance(OrderInfoBean orderInfoBean, String param2) {
        gatheringFragment fragment = new gatheringFragment();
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

        View view = inflater.inflate(R.layout.fragment_gatherings, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView has bound the views, and the radio listeners attached
        // during binding are already live.
        initView();
    }

    @Override
    protected void initView() {

        payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("收款");
        payShowArray = new boolean[]{
                mOrderInfoBean.isIsEnableAli(),
                mOrderInfoBean.isIsEnableWx(),
                mOrderInfoBean.isIsEnableCash(),
                mOrderInfoBean.isIsEnableUnion()
        };
        payTabArray = new RadioButton[]{
                isEnableAli,
                isEnableWx,
                isEnableCash,
                isEnableUnion
        };
        // Example: flags {false, true, false, true} make the WeChat and Union tabs visible, set
        // firstPosition to 1 and check the WeChat tab. Tabs whose flag is false are left as the
        // layout defines them.
        boolean isFirst = false;
        for (int i = 0; i < payShowArray.length; i++) {
            if (payShowArray[i]) {
                //根据商户配置设定要显示的支付方式
                payTabArray[i].setVisibility(RadioButton.VISIBLE);
            }
            // Only the first enabled method is checked, and checking it already fires
            // OnCheckedChanged through the listener set at bind time.
            if (!isFirst && payShowArray[i]) {
                firstPosition = i;
                payTabArray[i].setChecked(true);
                isFirst = true;
            }
        }

        // Finding an AlipayWeChatFragment means the children survived recreation, so they are
        // looked up instead of being added a second time.
        SupportFragment fragment = findFragment(AlipayWeChatFragment.class);
        if (fragment == null) {
            // Slot 0 pairs with the Alipay tab and slot 1 with the WeChat tab; the two differ only
            // in the boolean passed.
            mFragments[0] = AlipayWeChatFragment.newInstance(mOrderInfoBean, true);
            mFragments[1] = AlipayWeChatFragment.newInstance(mOrderInfoBean, false);
            mFragments[2] = CashFragment.newInstance(mOrderInfoBean, "");
            mFragments[3] = UnionpayFragment.newInstance(mOrderInfoBean, "");
            //加载全部支付页面，默认显示第一个可用的支付方式,依次按照:支付宝、微信、现金、银联
            loadMultipleRootFragment(R.id.layout, firstPosition,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]
            );
        } else {
            // 这里已经创建过Fragment
            // 所以这里不创建了，只是将项目中创建的fragment绑定到数组容器中
            mFragments[0] = fragment;
            // Both pay pages share a class: the WeChat page is the child added second.
            mFragments[1] = (SupportFragment) getChildFragmentManager().getFragments().get(1);
            mFragments[2] = findFragment(CashFragment.class);
            mFragments[3] = findFragment(UnionpayFragment.class);
        }
    }

    @Subscribe
    public void onEvent(PayEvent e) {
        switch (e.getMessage()) {
            case PAY_SUCCEED://支付成功
                // Marking the bean paid first keeps onDestroyView from posting UN_BUNDLE for this
                // order.
                mOrderInfoBean.setPayFinish(true);
                if (mOrderInfoBean.isPayFinisEnterOrderDetails()) {//判断如果当前没有入缓存订单详情,就新建一个栈。杜绝一直向栈里压
                    if (findFragment(OrderdetailFragment.class) == null) {//在首页入库的订单
                        // popTo with true also removes StorageListFragment itself, then starts a
                        // new detail page with isPopToHome true.
                        popTo(StorageListFragment.class, true, () -> {//返回入库列表后打开订单详情
                            start(OrderdetailFragment.createBuilder()
                                    .orderId(mOrderInfoBean.getOrderId())
                                    .isPopToHome(true)
                                    .build());
                        });
                    } else {
                        // Here the existing detail page is popped along with everything above it
                        // and replaced with a fresh one, so the stack keeps a single detail page.
                        popTo(OrderdetailFragment.class, true, () -> {//在缓存列表中的订单，付款完不入库
                            start(OrderdetailFragment.createBuilder()
                                    .orderId(mOrderInfoBean.getOrderId())
                                    .isPopToHome(false)
                                    .build());
                        });
                    }
                } else {
                    // This fragment is the HUD's dismiss listener, so the dismiss scheduled 1000
                    // ms later also posts PAY_FINISG through onDismiss, and then finish closes the
                    // page.
                    progressDialog = ZProgressHUD.getInstance(_mActivity);
                    progressDialog.setOnDismissListener(this);
                    progressDialog.showWithSuccess("支付成功");
                    mHandler.postDelayed(() -> {
                        progressDialog.dismiss();
                        finish();
                    }, 1000);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //当在订单列表中离开界面时发通知更新上一个界面
        if (mOrderInfoBean != null && mOrderInfoBean.isbundle() && !mOrderInfoBean.isPayFinish()) {
            MainEvent.postHasData(MainEvent.Message.UN_BUNDLE, mOrderInfoBean.getOrderId());
        }
        // Dropping pending callbacks keeps the delayed dismiss and finish from running after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * The title is wired to this handler too, but it has no case, so its clicks do nothing.
     */
    @OnClick({R.id.back_btn, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @OnCheckedChanged({R.id.isEnableAli, R.id.isEnableWx, R.id.isEnableCash, R.id.isEnableUnion})
    public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so only a tab that becomes checked shows its page.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.isEnableAli:
                showHideFragment(mFragments[0]);
                break;
            case R.id.isEnableWx:
                showHideFragment(mFragments[1]);
                break;
            case R.id.isEnableCash:
                showHideFragment(mFragments[2]);
                break;
            case R.id.isEnableUnion:
                showHideFragment(mFragments[3]);
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sends the bean with PAY_FINISG each time the success HUD is dismissed.
        PayEvent.postHasData(PayEvent.Message.PAY_FINISG, mOrderInfoBean);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
