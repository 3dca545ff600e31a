/*
 * Shows a bottom dialog where the user types a number, or receives one back from another activity,
 * and submits it through one of two API calls chosen by isAddTransNo: addtransNo with the order
 * id, or bindCode with clothingId. The settings travel in the arguments bundle built by
 * newInstance, usually through Builder.show, which also attaches the submit listener and shows the
 * dialog. Every submit goes through submitRequest, which starts a request only while the confirm
 * button shows its idle label. addTransNo swaps that label for the length of the call, and
 * onFinish restores it. The result appears inline, and on success the listener learns which mode
 * ran.
 */
package com.welrozo.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

import java.util.HashMap;

import rx.Observable;

public class TransNoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.sweep_btn)
    StateImageView sweepBtn;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.trans_no_layout)
    RelativeLayout transNoLayout;
    @BindView(R.id.txt_trans_no)
    TextView txtTransNo;
    @BindView(R.id.trans_no_succeed_layout)
    LinearLayout transNoSucceedLayout;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.trans_no_succeed)
    LinearLayout transNoSucceed;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private String orderId;
    private String userRemark;
    private String bindCode;
    private String clothingId;
    private String numberLabel;
    private String mTitle;
    /**
     * Hint text for the input; the other strings come from the arguments and feed either the
     * request or the labels.
     */
    private String editTextHide;
    /**
     * True selects the addtransNo request keyed by orderId; false selects the bindCode request
     * keyed by clothingId.
     */
    private boolean isAddTransNo;

    public TransNoDialogFragment() {

    }

    /**
     * numberLabel is stored under the key "error" and read back under that key in onCreate, so
     * both sides must change together. The listener is not put in the bundle; Builder.show sets it
     * separately.
     */
    public static TransNoDialogFragment newInstance(String numberLabel, String mTitle, String editHideText, boolean isAddTransNo,
                                                    String orderId, String userRemark, String bindCode, String clothingId) {
        TransNoDialogFragment fragment = new TransNoDialogFragment();
        Bundle args = new Bundle();
        args.putString("error", numberLabel);
        args.putString("mTitle", mTitle);
        args.putString("orderId", orderId);
        args.putString("editTextHide", editHideText);
        args.putBoolean("isAddTransNo", isAddTransNo);
        args.putString("userRemark", userRemark);
        args.putString("bindCode", bindCode);
        args.putString("clothingId", clothingId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        title.setText(mTitle);
        editText.setHint(editTextHide);
        setShowBottom(true);
        setIsWithWrap(false);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clearing the input also clears any server message left in txtError by an earlier failed
        // request.
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String input = s.toString();
                if (input.isEmpty()) {
                    txtError.setText("");
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on an enter key event or on the keyboard's done or next action, and
                // consumes that action; event can be null for keyboard actions, which is why it is
                // null-checked.
                if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    submitRequest();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Ignores empty input, and ignores any submit while the button label differs from the idle
     * value that addTransNo replaces during a request. This stops the enter key and the button
     * from starting a second request while one is pending.
     */
    void submitRequest() {
        String transNo = getText(editText);
        if (CheckUtils.isEmpty(transNo)) {
            return;
        }
        String buttonText = getText(sureBtn);
        if (!buttonText.equals("确定")) {
            return;
        }
        addTransNo(transNo);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            userRemark = getArguments().getString("userRemark");
            numberLabel = getArguments().getString("error");
            mTitle = getArguments().getString("mTitle");
            editTextHide = getArguments().getString("editTextHide");
            isAddTransNo = getArguments().getBoolean("isAddTransNo", false);
            bindCode = getArguments().getString("bindCode");
            clothingId = getArguments().getString("clothingId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trans_no_dialog, container, false);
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.sweep_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                TransNoDialogFragment.this.dismiss();
                break;
            case R.id.sweep_btn:
                Intent intent = ActivityUtils.JumpToBundleActivity(activity);
                // Request code 111 is matched in onActivityResult, which copies the returned text
                // into the input.
                startActivityForResult(intent, 111);
                break;
            case R.id.sure_btn:
                submitRequest();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned value only fills the input, and the user still has to submit it; a
        // cancelled result or another request code leaves the input unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            String code = data.getStringExtra("param1");
            editText.setText(code);
        }
    }

    public void addTransNo(String transNo) {
        // Hides the keyboard and swaps the button label first, so submitRequest rejects further
        // submits until onFinish restores the label.
        KeyBoardUtil.hideInputmethod(editText);
        sureBtn.setText("添加中");
        HashMap<String, String> parameters = new HashMap<>();
        Observable<StringBean> observable;
        if (isAddTransNo) {
            parameters.put("orderId", orderId);
            parameters.put("transNo", transNo);
            // userRemark is sent only when it is non-empty; the access token is added in both
            // modes.
            if (!CheckUtils.isEmpty(userRemark)) {
                parameters.put("userRemark", userRemark);
            }
            parameters.put("accessToken", SaveParamets.getToken());
            observable = apiStores().addtransNo(Constant.createParameter(parameters));
        } else {
            // In bind mode the typed text is sent as bindCode for the item identified by
            // clothingId.
            parameters.put("id", clothingId);
            parameters.put("bindCode", transNo);
            parameters.put("accessToken", SaveParamets.getToken());
            observable = apiStores().bindCode(Constant.createParameter(parameters));
        }
        addSubscription(observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only codes 200 and 400 change the views; any other code leaves the dialog as it
                // was, apart from the label reset in onFinish.
                if (model.getHttpCode() == 200) {
                    if (mDialogSubmitListener != null) {
                        // The listener receives TRANS_NO after an add and TAG_NO after a bind,
                        // together with the typed number.
                        mDialogSubmitListener.onSubmitClick(isAddTransNo ? Constant.TRANS_NO : Constant.TAG_NO, transNo);
                    }
                    // On success the confirmation row shows the label followed by the number, so a
                    // label "No: " and input "A12" show "No: A12"; the dialog stays open.
                    transNoSucceedLayout.setVisibility(View.VISIBLE);
                    transNoSucceed.setVisibility(View.GONE);
                    txtTransNo.setText(numberLabel + transNo);
                    txtError.setText("");
                } else if (model.getHttpCode() == 400) {
                    // On 400 the other layout is shown, and the server message stays in txtError
                    // until the input is cleared or a later request succeeds.
                    transNoSucceedLayout.setVisibility(View.GONE);
                    transNoSucceed.setVisibility(View.VISIBLE);
                    txtError.setText(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restoring the idle label lets submitRequest accept the next attempt, whatever
                // the outcome of this one.
                sureBtn.setText("确定");
            }
        });
    }

    /**
     * Shorthand for new Builder(fragmentManager), so calls can chain straight into the setters and
     * show.
     */
    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * Collects the dialog settings, with defaults for add mode: isAddTransNo is true, and the
     * label, title and hint default to the strings below. Callers using bind mode override these.
     */
    public static final class Builder {
        private String orderId;
        private String userRemark;
        private String bindCode;
        private String clothingId;
        private String numberLabel = "运单号：";
        private String mTitle = "录运单号";
        private String editTextHide = "请输入运单号";
        private boolean isAddTransNo = true;
        private DialogSubmitListener mListener;
        private FragmentManager mFragmentManager;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        private Builder(Builder builder) {
            orderId = builder.orderId;
            userRemark = builder.userRemark;
            bindCode = builder.bindCode;
            clothingId = builder.clothingId;
        }

        public final Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public final Builder userRemark(String val) {
            userRemark = val;
            return this;
        }

        public final Builder bindCode(String val) {
            bindCode = val;
            return this;
        }

        public final Builder clothingId(String val) {
            clothingId = val;
            return this;
        }

        public Builder numberLabel(String val) {
            numberLabel = val;
            return this;
        }

        public Builder mTitle(String val) {
            mTitle = val;
            return this;
        }

        public Builder EditTextHide(String editTextHide) {
            this.editTextHide = editTextHide;
            return this;
        }

        public Builder isAddTransNo(boolean isAddTransNo) {
            this.isAddTransNo = isAddTransNo;
            return this;
        }

        public final Builder mListener(DialogSubmitListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Builds the fragment from the current settings, attaches the listener and shows it tagged
         * with the class name. Showing is a fragment transaction, so the dialog's views are not
         * bound yet when this returns.
         */
        public final TransNoDialogFragment show() {
            TransNoDialogFragment dialog = newInstance(numberLabel, mTitle, editTextHide, isAddTransNo, orderId, userRemark, bindCode, clothingId);
            dialog.setOnSubmitClickListener(mListener);
            dialog.show(mFragmentManager, TransNoDialogFragment.class.getName());
            return dialog;
        }
    }
}
