/*
 * Lets store staff receive a batch or a single order. A code that is either typed in or returned
 * by the scanner activity is posted together with the type read from the segmented control. On
 * success, the input is cleared and a ToShopQueryFragment is started with the type, the code and
 * two counts from the response. A scan result only fills the text box, so the confirm button still
 * has to be pressed to send it. The progress dialog opened before the request is closed in
 * onFinish.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.ToShopClothingBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.StateImageView;

import java.util.HashMap;

import info.hoang8f.android.segmented.SegmentedGroup;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * 订单到店：选择 批次/订单，输入或扫码后门店接收（wk/batchOut/store/receive），成功后进入到店明细
 */
public class ToShopFragment extends BaseFragment {
    /**
     * Request code that links the scanner activity's result back to onActivityResult.
     */
    private static final int SCAN_CODE = 111;
    @BindView(R.id.menu_segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.scanning_btn)
    StateImageView scanningBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;
    Unbinder unbinder;

    public ToShopFragment() {
    }

    public static ToShopFragment newInstance(String param1, String param2) {
        ToShopFragment fragment = new ToShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_shop, container, false);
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
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单到店");
    }

    /** 1 批次，2 订单（分段按钮的位置） */
    private int type() {
        // The checked button's index decides the type: index 0, or -1 when no button is checked,
        // gives 1; any later button gives 2.
        int index = segmentedGroup.indexOfChild(segmentedGroup.findViewById(segmentedGroup.getCheckedRadioButtonId()));
        return index <= 0 ? 1 : 2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.confirm_btn, R.id.scanning_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.scanning_btn:
                startActivityForResult(ActivityUtils.JumpToBundleActivity(_mActivity), SCAN_CODE);
                break;
            case R.id.confirm_btn:
                String code = getText(etCodeInput);
                // An empty input stops here with a prompt and sends no request.
                if (CheckUtils.isEmpty(code)) {
                    T.show("请输入或扫描单号");
                    return;
                }
                // The type is read at click time, so switching segments after scanning changes
                // what is sent.
                receive(code, type());
                break;
        }
    }

    private void receive(final String code, final int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("type", String.valueOf(type));
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().queryBatchOrGrderCode(Constant.createParameter(map)), new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                // The body is read once as a string so that httpCode can be checked with
                // JSONObject before the same text goes to Gson.
                try {
                    String answer = body.string();
                    JSONObject json = new JSONObject(answer);
                    if (json.optInt("httpCode") == 200) {
                        ToShopClothingBean.DataBean data = new Gson().fromJson(answer, ToShopClothingBean.class).getData();
                        // The box is cleared before navigating, so it is empty when the user comes
                        // back.
                        etCodeInput.setText("");
                        // The next screen receives the code and type as entered here, plus the
                        // product and store-confirm counts from the response.
                        start(ToShopQueryFragment.newInstance(type, code, data.getProductCnt(), data.getStoreConfirmCnt()));
                    } else {
                        T.show(json.optString("msg"));
                    }
                } catch (Exception e) {
                    T.show("数据异常");
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened at the start of receive, whether the call succeeded or
                // failed.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK scan that carries an intent fills the box; the code is read from the
        // "param1" extra.
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            etCodeInput.setText(data.getStringExtra("param1"));
        }
    }
}
