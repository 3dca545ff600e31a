/*
 * Runs a member top-up by QR code. After an amount is entered, a request for one of two payment
 * channels goes through QuiltSweepPesenter, and the returned code URL is drawn as a QR image. The
 * payment status is then polled every 1.5 seconds as a chain of delayed posts: loadQRCodeData
 * starts the chain and each status 0 answer schedules the next query for the same seq. Status 1
 * returns the new balance as a fragment result and closes the page; status -1 ends the chain with
 * a message. A new recharge or the destruction of the view removes any pending poll.
 */
package com.welrozo.steward.ui.valetRunners.storeCreatOrder;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.pesenter.valetRunners.QuiltSweepPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.QuiltSweepView;

/**
 * 会员扫码充值：输入金额（元），微信或支付宝出码（QuiltSweepPesenter.quiltRecharge），轮询支付状态直到充值成功
 */
public class RechargeFragment extends MvpFragment<QuiltSweepPesenter> implements QuiltSweepView {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Member id from the arguments; it is sent with every recharge request.
     */
    private String userId;
    private EditText amount;
    private ImageView codeImage;
    /**
     * Latest order from loadQRCodeData; the poll reads its seq, so the runnable is posted only
     * after this is set.
     */
    private BalanceBean mBalance;
    /**
     * Bound to the looper of the thread that constructs the fragment; all polling runs through
     * this handler.
     */
    private Handler mHandler = new Handler();
    /**
     * A single shared runnable, so removeCallbacksAndMessages(null) cancels a pending poll no
     * matter which call posted it.
     */
    private Runnable mRunnable = () -> mvpPresenter.queryStatusBySeq(mBalance.getSeq());

    public static RechargeFragment newInstance(String userId) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected QuiltSweepPesenter createPresenter() {
        return new QuiltSweepPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        amount = view.findViewById(R.id.recharge_amount);
        codeImage = view.findViewById(R.id.code);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.wx_recharge_btn).setOnClickListener(v -> recharge(true));
        view.findViewById(R.id.ali_recharge_btn).setOnClickListener(v -> recharge(false));
        return view;
    }

    @Override
    protected void initView() {
    }

    private void recharge(boolean isWx) {
        if (CheckUtils.isEmpty(getText(amount))) {
            T.show("请输入充值金额");
            return;
        }
        // Cancels any poll left from an earlier code before a new one is requested, so only the
        // newest order is queried.
        mHandler.removeCallbacksAndMessages(null);
        // The amount is sent as the raw text of the field; isWx picks the payment channel.
        mvpPresenter.quiltRecharge(userId, getText(amount), isWx);
    }

    @Override
    public void loadQRCodeData(BalanceBean data) {
        mBalance = data;
        // The QR image is 170 dp square, converted to pixels for the current screen.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(data.getCodeUrl(), DensityUtils.dip2px(170));
        codeImage.setImageBitmap(bitmap);
        // The first status check comes 1.5 s after the code is shown.
        mHandler.postDelayed(mRunnable, 1500);
    }

    @Override
    public void queryStatusData(BalanceBean data) {
        // A status other than -1, 0 or 1 matches no case, so no further poll is scheduled.
        switch (data.getStatus()) {
            case -1:
                T.show("充值失败");
                break;
            case 0:
                // Still pending, so the status is queried again in 1.5 s; for example, a payment
                // made 5 s after the code appears is seen on about the fourth query.
                mHandler.postDelayed(mRunnable, 1500);
                break;
            case 1:
                T.show("充值成功");
                Bundle result = new Bundle();
                result.putInt("balance", data.getBalance());
                // The caller gets the new balance under "balance", together with RESULT_OK.
                setFragmentResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    /**
     * These three QuiltSweepView callbacks do nothing on this page.
     */
    @Override
    public void loadPayData(String msg) {
    }

    @Override
    public void unlockOrderData(boolean isSucceed) {
    }

    @Override
    public void unlockOrderFail() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending poll so that it cannot query the presenter after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
