/*
 * Confirms receipt of one scanned item passed in the Intent, with a ScanCodeBean under "param1"
 * and a type from 1 to 4 under "param2". initView fills the title, code, store and counts
 * according to type. The confirm button sends one of four receive requests, and the reply is shown
 * in a BatchDialogFragment. After 1.2 seconds a Handler callback dismisses the dialog, then either
 * finishes the activity on success or swaps the receive layout for the error layout.
 * isReceiveSucceed carries the result from the network callback to the dialog and to that delayed
 * callback.
 */
package com.welrozo.steward.ui.logistics.LeverFactory;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseActivity;
import com.welrozo.steward.bean.ScanCodeBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.BatchDialogFragment;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;

import java.util.HashMap;

import rx.Observable;

/**
 * 接收界面
 */
public class SureBatchActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.error_txt)
    TextView errorTxt;
    @BindView(R.id.backs_btn)
    StateButton backsBtn;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.clothCnt)
    TextView clothCnt;
    @BindView(R.id.annexCnt)
    TextView annexCnt;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    @BindView(R.id.cancel_btn)
    StateButton cancelBtn;
    @BindView(R.id.receive_layout)
    LinearLayout receiveLayout;

    private ScanCodeBean mScanCodeBean;
    public int typeCode;
    /**
     * Read from "param2" with default 0. For 0 or any other value outside 1 to 4, no title or
     * prefixes are set and confirming sends nothing.
     */
    private int type;
    private BatchDialogFragment mBatchFragment;
    private String mParam1;
    private String mParam2;
    private Handler mHandler = new Handler();
    /**
     * Starts false and is set only by a 200 or 400 reply. Any other code leaves the previous value
     * in place.
     */
    public boolean isReceiveSucceed;
    /**
     * Label placed before the code and prefix placed before the store name, both chosen per type
     * in initView.
     */
    private String codeMsg, hite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sure_batch);
        ButterKnife.bind(this);
        mScanCodeBean = getIntent().getParcelableExtra("param1");
        type = getIntent().getIntExtra("param2", 0);
        initView();
    }

    @Override
    protected void initView() {
        // Types 1 and 3 share one store prefix and types 2 and 4 share the other. Types 3 and 4
        // also share the code label and title.
        switch (type) {
            case 1:
                title.setText("确定袋号");
                codeMsg = "袋号：";
                hite = "来自 ";
                break;
            case 2:
                codeMsg = "批号：";
                title.setText("确定批次");
                hite = "送至 ";
                break;
            case 3:
                codeMsg = "订单：";
                title.setText("确定订单");
                hite = "来自 ";
                break;
            case 4:
                codeMsg = "订单：";
                title.setText("确定订单");
                hite = "送至 ";
                break;
        }
        // With no bean, the views keep whatever the layout shows.
        if (!CheckUtils.isNull(mScanCodeBean)) {
            String orderNo = mScanCodeBean.getOrderNo();
            // The order-number branch counts products. For example, proCnt 3 plus annexCnt 2 shows
            // 5 and the order number. Otherwise clothCnt plus annexCnt is shown together with
            // getCode().
            if (!CheckUtils.isEmpty(orderNo)) {
                int total = mScanCodeBean.getProCnt() + mScanCodeBean.getAnnexCnt();
                clothCnt.setText("" + total);
                code.setText(codeMsg + mScanCodeBean.getOrderNo());
                storeName.setText(hite + mScanCodeBean.getStoreName());
                annexCnt.setText("衣物 " + mScanCodeBean.getProCnt()
                        + " 件," + "附件 "
                        + mScanCodeBean.getAnnexCnt() + " 件");
            }else {
                int total = mScanCodeBean.getClothCnt() + mScanCodeBean.getAnnexCnt();
                clothCnt.setText("" + total);
                code.setText(codeMsg + mScanCodeBean.getCode());
                storeName.setText(hite + mScanCodeBean.getStoreName());
                annexCnt.setText("衣物 " + mScanCodeBean.getClothCnt()
                        + " 件," + "附件 "
                        + mScanCodeBean.getAnnexCnt() + " 件");
            }
        }

    }

    @OnClick({R.id.sure_btn, R.id.cancel_btn,R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn://确定
                if (!CheckUtils.isNull(mScanCodeBean)) {
                    // The id sent depends on type: the batch-in id, the batch-out id, or the order
                    // number. The numeric ids are turned into strings by appending "".
                    switch (type) {
                        case 1:
                            receive(mScanCodeBean.getBatchInId() + "");
                            break;
                        case 2:
                            receive(mScanCodeBean.getBatchOutId() + "");
                            break;
                        case 3:
                            receive(mScanCodeBean.getOrderNo() + "");
                            break;
                        case 4:
                            receive(mScanCodeBean.getOrderNo());
                            break;
                    }
                }
                break;
            case R.id.cancel_btn://取消
                finish();
                break;
            case R.id.back_btn://返回
                finish();
                break;
        }
    }

    /**
     * Builds a parameter map holding the saved access token and one type-specific id key, wraps it
     * with Constant.createParameter, and sends it to the matching endpoint. Callers in this class
     * only reach it for types 1 to 4.
     */
    public void receive(String id) {
        // The button shows a busy label until onSuccess restores it.
        sureBtn.setText("正在接收....");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accessToken", SaveParamets.getToken());
        Observable<StringBean> request = null;
        switch (type) {
            case 1://批次进出
                hashMap.put("batchInId", id);
                request = apiStores().receive(Constant.createParameter(hashMap));
                break;
            case 2://批次进出
                hashMap.put("batchOutId", id);
                request = apiStores().batchOutReceive(Constant.createParameter(hashMap));
                break;
            case 3://订单
                hashMap.put("orderNo", id);
                request = apiStores().sureFactoryIn(Constant.createParameter(hashMap));
                break;
            case 4:

                hashMap.put("orderNo", id);
                request = apiStores().orderfactoryOutReceive(Constant.createParameter(hashMap));
                break;
            default:
                break;
        }
        addSubscription(request, new ApiCallback<StringBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StringBean model) {
                // 200 counts as success. 400 marks failure and writes the server message into the
                // error views that the delayed callback later reveals.
                if (model.getHttpCode() == 200) {
                    isReceiveSucceed = true;
                } else if (model.getHttpCode() == 400) {
                    isReceiveSucceed = false;
                    title.setText("错误");
                    errorTxt.setText(model.getMsg());
                }
                sureBtn.setText("确定接收");
                // The dialog is shown for every reply, including codes other than 200 and 400,
                // with whatever isReceiveSucceed currently holds.
                showHiteDialog(model.getMsg());
            }
        });
    }

    private void showHiteDialog(String msg) {
        mBatchFragment = BatchDialogFragment.createBuilder(getSupportFragmentManager())
                .errorMsg(msg)
                .isReceiveSucceed(isReceiveSucceed).show();
        // The 1200 ms delay leaves the result dialog on screen before getRunnable either finishes
        // the activity or shows the error layout.
        mHandler.postDelayed(getRunnable(), 1200);
    }

    @NonNull
    private Runnable getRunnable() {
        return () -> {
            // The checks skip dismissing when the dialog was never created or has already been
            // closed.
            if (mBatchFragment != null && mBatchFragment.getDialog() != null && mBatchFragment.getDialog().isShowing()) {
                mBatchFragment.dismiss();
            }
            if (isReceiveSucceed) {
                finish();
            } else {
                receiveLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // each getRunnable() call returns a new instance, so clear every pending callback
        mHandler.removeCallbacksAndMessages(null);
    }
}
