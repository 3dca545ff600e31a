/*
 * Shows an Alipay or WeChat payment QR code for one order, or lets the operator submit the
 * customer's payment barcode, typed or scanned, against that order. Becoming visible asks the
 * presenter to unlock the order. A failed unlock leads to a unified-order request, whose reply
 * arrives in loadQRCodeData, is drawn as a QR bitmap, and starts status polling. Polling runs
 * through one Handler every 1.5 seconds, and only while the fragment is visible, a code has loaded
 * and mainLayout is hidden. A reported success marks the order paid and posts PAY_SUCCEED on the
 * event bus.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.eventbus.PayEvent;
import com.welrozo.steward.pesenter.valetRunners.QuiltSweepPesenter;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.QuiltSweepView;
import com.welrozo.steward.widget.StateImageView;

public class AlipayWeChatFragment extends MvpFragment<QuiltSweepPesenter> implements QuiltSweepView {

    @BindView(R.id.code)
    ImageView codeImage;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.sweep_btn)
    StateImageView sweepBtn;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    Unbinder unbinder;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * isAlipayEnter picks the channel: it selects the enable flag checked in createCode and the
     * wallet flag passed to the presenter's order and micro-pay calls.
     */
    private boolean isAlipayEnter, isOpen;

    /**
     * Last QR-code reply; its seq is what the polling runnable queries, so a poll must not run
     * before loadQRCodeData sets it.
     */
    private BalanceBean mBalance;
    private OrderInfoBean mOrderInfoBean;
    /**
     * One handler carries every poll, so removeCallbacks can cancel all of them at once.
     */
    private Handler mHandler = new Handler();
    /**
     * True once a QR code has loaded and reset when hidden; postDelayedquery checks it, so no poll
     * is queued before mBalance exists.
     */
    private boolean loadfinish = false;

    public AlipayWeChatFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment AlipayWeChatFragment.
     */
    public static AlipayWeChatFragment newInstance(OrderInfoBean orderInfoBean,
                                                   boolean isAlipay) {
        AlipayWeChatFragment fragment = new AlipayWeChatFragment();
        Bundle args = new Bundle();
        // The order goes under param1 and the channel flag under param2; onCreate reads them back
        // with the same keys.
        args.putParcelable(ARG_PARAM1, orderInfoBean);
        args.putBoolean(ARG_PARAM2, isAlipay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
            // Falls back to WeChat (false) when the flag is absent.
            isAlipayEnter = getArguments().getBoolean(ARG_PARAM2, false);
        }
    }

    @Override
    protected QuiltSweepPesenter createPresenter() {
        // The presenter gets this fragment as its view, and the overridden view methods below
        // receive its results.
        return new QuiltSweepPesenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alipay_we_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Focus goes to the remark field at once, so typed input ending in Enter reaches
        // mOnEditorActionListener without a tap.
        remark.setFocusable(true);
        remark.setFocusableInTouchMode(true);
        remark.requestFocus();
        remark.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    public void unlockOrderFail() {

    }

    @Override
    public void loadQRCodeData(BalanceBean data) {
        // Set before createQRCode, so its postDelayedquery call can queue the first poll.
        loadfinish = true;
        this.mBalance = data;
        // isbundle true records that a code was issued for this order; unlockOrderData clears it
        // after a successful unlock.
        if (mOrderInfoBean != null)
            mOrderInfoBean.setIsbundle(true);
        createQRCode(data.getCodeUrl());
    }

    private void createQRCode(String url){
        // Encodes the URL into a square bitmap 170 dp wide, converted to pixels for this screen.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, DensityUtils.dip2px(170));
        codeImage.setImageBitmap(bitmap);
        postDelayedquery();
    }

    @Override
    public void queryStatusData(BalanceBean data) {
        // -1 stops polling and shows a failure toast. 0 means pending: the queue is cleared and
        // one new poll is queued 1.5 s later, so at most one poll is ever waiting. 1 means paid
        // and goes to loadPayData. Any other status leaves nothing queued, which ends polling.
        switch (data.getStatus()) {
            case -1:
                removeCallbacks();
                T.show("交易失败");
                break;
            case 0:
                removeCallbacks();
                postDelayedquery();
                break;
            case 1:
                removeCallbacks();
                loadPayData("");
                break;
        }
    }

    @Override
    public void unlockOrderData(boolean isSucceed) {
        // A successful unlock only clears isbundle. A failed one falls through and requests a
        // unified order for this channel.
        if (isSucceed) {
            if (mOrderInfoBean != null)
                mOrderInfoBean.setIsbundle(false);
            return;
        }
        // The third wxUnifiedOrder argument is false for Alipay and true for WeChat.
        int balance = mOrderInfoBean.getUseBalance();
        if (isAlipayEnter) {
            mvpPresenter.wxUnifiedOrder(mOrderInfoBean.getOrderId(), balance, false, mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
        } else {
            mvpPresenter.wxUnifiedOrder(mOrderInfoBean.getOrderId(), balance, true, mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
        }
    }

    @Override
    public void loadPayData(String msg) {
        dismissProgressDialog();
        // Marks the order paid, then broadcasts PAY_SUCCEED with no payload.
        mOrderInfoBean.setPayFinish(true);
        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // Passes the current mode on, so the unlock request knows whether the barcode layout or
        // the QR code is showing.
        createCode(mainLayout.getVisibility() == View.VISIBLE);
        // loadfinish is false here after any hide, so this queues nothing; polling actually starts
        // from createQRCode.
        postDelayedquery();
    }

    // 统一下单
    private void createCode(boolean isMainLayout) {
        if (isAlipayEnter) {
            // A channel disabled on the order makes no request, so no code is shown and nothing is
            // polled.
            if (!mOrderInfoBean.isIsEnableAli())
                return;
            mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), isMainLayout);
        } else {
            if (!mOrderInfoBean.isIsEnableWx())
                return;
            mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), isMainLayout);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Clearing loadfinish and the image makes a return to view start over from an unlock
        // instead of polling an old seq.
        loadfinish = false;
        codeImage.setImageBitmap(null);
        removeCallbacks();
    }

    public void postDelayedquery() {
        // Polls only in QR mode, where mainLayout is GONE. Example: after loadQRCodeData, while
        // the fragment is visible in QR mode, the runnable fires 1500 ms later.
        if(loadfinish && isVisible && mainLayout.getVisibility() == View.GONE)
            mHandler.postDelayed(mRunnable, 1500);
    }

    public void removeCallbacks(){
        // A null token removes every runnable and message queued on mHandler, not only mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // mBalance is set by loadQRCodeData before loadfinish allows scheduling, so it is
            // non-null whenever this runs.
            mvpPresenter.queryStatusBySeq(mBalance.getSeq());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued polls are cancelled before the views are unbound.
        removeCallbacks();
        unbinder.unbind();
    }

    @OnClick({R.id.switch_tv, R.id.sweep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_tv: {  //切换
                // A visible main layout switches to QR mode: the layout is hidden and a code is
                // requested with isMainLayout false. Otherwise it returns to barcode mode: the
                // shown code is dropped, the unlock is sent with isMainLayout true, and the remark
                // field gets focus again.
                if (mainLayout.getVisibility() == View.VISIBLE) {
                    mainLayout.setVisibility(View.GONE);
                    switchTv.setText(R.string.main_mode);
                    createCode(mainLayout.getVisibility() == View.VISIBLE);
                } else {
                    codeImage.setImageBitmap(null);
                    mainLayout.setVisibility(View.VISIBLE);
                    mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), mainLayout.getVisibility() == View.VISIBLE);
                    switchTv.setText(R.string.swept_mode);
                    remark.requestFocus();
                }
                break;
            }
            case R.id.sweep_btn: {  //扫码
                // Request code 111 is matched in onActivityResult, which reads the code from the
                // result's param1 extra.
                startActivityForResult(ActivityUtils.JumpToBundleActivity(_mActivity), 111);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 111 is used; cancelled or other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 111)
            masterScanner(data.getStringExtra(ARG_PARAM1));
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        // Accepts Enter from a key event, or the IME Done or Next action. The event is null for
        // pure IME actions, hence the null check.
        if (((!CheckUtils.isNull(event)) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Submits the field's text as the barcode, hides the keyboard and clears the field for
            // the next entry; returning true consumes the action.
            if (remark.getVisibility() == View.VISIBLE) {
                masterScanner(getText(remark));
                KeyBoardUtil.hideInputmethod(remark);
                remark.setText("");
                return true;
            }
        }
        //这里的if意思为：若当前按下的不是回车键，城门禁不允许通过
        return false;
    };

    /**
     * 用扫到的条码提交支付
     */
    void masterScanner(String barcode){
        // An empty barcode does nothing. The balance is sent as a string (500 becomes "500"), and
        // the wallet flag is true for WeChat, matching wxUnifiedOrder.
        if (!CheckUtils.isEmpty(barcode)) {
            int balance = mOrderInfoBean.getUseBalance();
            mvpPresenter.wxMainMicroPay(mOrderInfoBean.getOrderId(), balance + "", barcode, !isAlipayEnter, mOrderInfoBean.isUseUPay(),
                    mOrderInfoBean.getCpnRelId());
        }
    }

}
