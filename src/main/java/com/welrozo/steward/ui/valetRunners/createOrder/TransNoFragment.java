/*
 * Lets a user record a transport number against an order. The fragment takes the order id, a JSON
 * price description, a service label and an order number from its arguments. It shows these values
 * and lists the parsed JSON entries in a recycler view. A text watcher enables the commit button
 * only while the trimmed number is non-empty. The sweep button opens a dialog whose submitted
 * string fills the number field. Commit posts the order id, number, remark and access token, then
 * closes the screen on HTTP code 200.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.UnTakeDialogFragment;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;

import java.util.HashMap;
import java.util.List;

public class TransNoFragment extends BaseFragment {

    Unbinder unbinder;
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
    @BindView(R.id.sweep_btn)
    ImageView sweepBtn;
    @BindView(R.id.userRemark)
    EditText userRemark;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.trans_no)
    EditText transNo;

    /**
     * Stays null when proPriceDesc is empty, and it may also be empty after parsing. Either case
     * leaves the recycler without an adapter.
     */
    private List<StringBean> mClothinglist;
    private ClothingListAdapter mClothingListAdapter;
    private String mParam1;
    private String mParam2;
    private String orderId;
    private String proPriceDesc;
    private String service;//服务
    private String strorderNo;


    public TransNoFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments are stored under ARG_PARAM1, ARG_PARAM2, "param3" and "param4". onCreate must read
     * them back with the same keys.
     */
    public static TransNoFragment newInstance(String orderId, String proPriceDesc, String service, String orderNo) {
        TransNoFragment fragment = new TransNoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        args.putString(ARG_PARAM2, proPriceDesc);
        args.putString("param3", service);
        args.putString("param4", orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all four fields stay null and initView shows empty text.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            proPriceDesc = getArguments().getString(ARG_PARAM2);
            service = getArguments().getString("param3");
            strorderNo = getArguments().getString("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trans_no, container, false);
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
        orderNo.setText(strorderNo);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("录运单号");
        business.setText(service);
        Gson gson = new Gson();
        // The JSON is parsed as a list of StringBean. An empty or null description skips parsing
        // entirely.
        if (!CheckUtils.isEmpty(proPriceDesc)) {
            mClothinglist = gson.fromJson(proPriceDesc, new TypeToken<List<StringBean>>() {
            }.getType());

        }
        // Returning here skips the layout manager and adapter setup, so the list area stays blank.
        if (CheckUtils.isEmpty(mClothinglist)) return;

        initLinearRecyclerView(recyclerView);
        mClothingListAdapter = new ClothingListAdapter(_mActivity, mClothinglist);
        recyclerView.setAdapter(mClothingListAdapter);
    }


    /**
     * Trimming means whitespace-only input counts as empty. For example, "  " disables commit,
     * while " A1 " enables it.
     */
    private MyTextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            isCommitGo(s.toString().trim());
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        transNo.addTextChangedListener(mTextWatcher);
    }


    /**
     * Each branch acts only on an actual change of state, so repeated keystrokes do not reset
     * alpha. Until the first text change, the button keeps the state it had when it was inflated.
     */
    private void isCommitGo(String transNoText) {

        if (transNoText.isEmpty()) {
            if (commitBtn.isEnabled()) {
                commitBtn.setAlpha(0.5f);
                commitBtn.setEnabled(false);
            }
        } else {
            if (!commitBtn.isEnabled()) {
                commitBtn.setAlpha(1.0f);
                commitBtn.setEnabled(true);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView. A later onCreateView binds them afresh.
        unbinder.unbind();
    }


    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.sweep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sweep_btn:
                showTransNoDialog();
                break;
            case R.id.commit_btn:
                // Passes the current field text at click time, so it reflects any value the dialog
                // filled in.
                addTransNo(orderId, getText(transNo));
                break;
        }
    }

    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int pos, Object obj) {
            // The dialog is expected to deliver a String; any other object type throws a
            // ClassCastException here. Setting the text triggers the watcher, which enables commit
            // when the string is non-blank.
            transNo.setText((String) obj);
        }
    };

    private void showTransNoDialog() {
        UnTakeDialogFragment.createBuilder(getChildFragmentManager())
                .setmTitle("录用单号")
                .setListener(mDialogSubmitListener)
                .show();
    }

    //添加运单号
    public void addTransNo(String orderId, String transNo) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // Inside this method, transNo is the String parameter, which shadows the EditText field of
        // the same name.
        mHashMap.put("transNo", transNo);
        // The remark is read from its EditText at submit time and may be empty.
        mHashMap.put("userRemark", getText(userRemark));
        // logged before the token is added so the token stays out of the log
        L.i("mHashMap=" + mHashMap.toString());
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The progress dialog opened here is closed in onFinish.
        showProgressDialog();
        addSubscription(apiStores().transNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only code 200 closes the screen. The server message is shown for every response
                // that reaches onSuccess, whether or not it succeeded.
                if (model.getHttpCode() == 200) {
                    finish();
                }
                com.welrozo.steward.util.T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }


}
