/*
 * Shows an input dialog at the bottom of the screen that collects one numeric entry and hands it,
 * with a caller-chosen viewId, to a DialogSubmitListener. The entry can be typed or filled in from
 * another activity's result. Callers configure the dialog through Builder, whose show() calls
 * newInstance to pack the settings into the argument Bundle. onCreate reads them back into fields,
 * onCreateView inflates and binds the layout, and onViewCreated applies the settings through
 * initView. Confirm hands on a non-empty entry and dismisses, and onDestroyView releases the
 * bindings.
 */
package com.welrozo.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

public class UnTakeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.sweep_btn)
    StateImageView sweepBtn;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;

    private String mTitle;
    private String mCancelButtonTitle = "取消";
    private String mSubmitButtonTitle = "确定";
    /**
     * Default message text. onCreate replaces it whenever arguments are present.
     */
    private String mdialogMsg = "订单金额";
    private String mEditHint;
    /**
     * Decides in initView whether dialogMsg is shown at all.
     */
    private boolean isVisibilityDialogMsg = false;
    /**
     * When true, the field accepts digits only. When false, it also accepts a decimal point.
     */
    private boolean isInputInt = true;
    /**
     * Returned unchanged to the listener, so one listener can tell which caller's dialog
     * submitted.
     */
    private int viewId;
    private boolean islogistics;
    private int type;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UnTakeDialogFragment.
     */
    public static UnTakeDialogFragment newInstance(String title, String submitButtonTitle, String dialogMsg, boolean isVisibilityDialogMsg, boolean isInputInt, int viewId, String editHint) {
        // The settings go into the Bundle rather than into fields because the system re-creates
        // fragments with the no-argument constructor and restores only their arguments.
        UnTakeDialogFragment fragment = new UnTakeDialogFragment();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mEditHint", editHint);
        args.putString("mSubmitButtonTitle", submitButtonTitle);
        args.putString("mdialogMsg", dialogMsg);
        args.putBoolean("isVisibilityDialogMsg", isVisibilityDialogMsg);
        args.putBoolean("isInputInt", isInputInt);
        args.putInt("viewId", viewId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // Only mTitle falls back to the field value when its key is missing. The other keys
            // are always written by newInstance, so a null passed there replaces the field's
            // default with null.
            mTitle = args.getString("mTitle", mTitle);
            mSubmitButtonTitle = args.getString("mSubmitButtonTitle");
            mdialogMsg = args.getString("mdialogMsg");
            isVisibilityDialogMsg = args.getBoolean("isVisibilityDialogMsg");
            isInputInt = args.getBoolean("isInputInt");
            viewId = getArguments().getInt("viewId");
            mEditHint = args.getString("mEditHint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_untake_layout, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run here, after binding, because every step in it writes to bound views.
        initView();
    }

    @Override
    protected void initView() {
        // Presentation options that BaseDialogFragment acts on.
        setShowBottom(true);
        setIsWithWrap(false);
        if (isInputInt) {
            // Digits only; otherwise the decimal flag also allows a decimal point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        editText.setHint(mEditHint);
        title.setText(mTitle);
        // GONE rather than INVISIBLE, so a hidden message takes no space in the layout.
        dialogMsg.setVisibility(isVisibilityDialogMsg == true ? View.VISIBLE : View.GONE);
        sureBtn.setText(mSubmitButtonTitle);
        dialogMsg.setText(mdialogMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView(). The binding throws if unbind() is called a second
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.sweep_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sweep_btn:
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult. Request code 111 must match the check there.
                startActivityForResult(ActivityUtils.JumpToBundleActivity(activity), 111);
                break;
            case R.id.sure_btn:
                // An empty entry returns before dismiss(), so the dialog stays open and nothing is
                // reported.
                String text = getText(editText);
                if (CheckUtils.isEmpty(text)) return;
                // The listener is optional. Without one, confirm only dismisses.
                if (mDialogSubmitListener != null) {
                    mDialogSubmitListener.onSubmitClick(viewId, text);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a different request code leaves the current text untouched.
        // Otherwise the "param1" extra replaces whatever was typed.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            editText.setText(data.getStringExtra("param1"));
        }
    }

    /**
     * After each edit, passes the full text and the field itself to Constant.calculate.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            Constant.calculate(editable.toString(), editText);
        }
    };

    /**
     * @return use {@link Builder} to construct {@link UnTakeDialogFragment}
     */
    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * Holds settings until show(). Its defaults match the fragment's fields, so any setter that is
     * not called keeps the same behaviour.
     */
    public static class Builder {
        private final FragmentManager mFragmentManager;

        private String mTitle;
        private String mSubmitButtonTitle = "确定";
        private String mdialogMsg = "订单金额";
        private String mEditHint = "";
        private boolean isVisibilityDialogMsg = false;
        private boolean isInputInt = true;
        /**
         * Tag under which the dialog is added to the FragmentManager.
         */
        private String mTag = "UnTakeDialogFragment";
        private int viewId;

        public DialogSubmitListener mListener;


        public Builder(FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        public Builder setmTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder setmSubmitButtonTitle(String mSubmitButtonTitle) {
            this.mSubmitButtonTitle = mSubmitButtonTitle;
            return this;
        }

        public Builder setMdialogMsg(String mdialogMsg) {
            this.mdialogMsg = mdialogMsg;
            return this;
        }

        public Builder setVisibilityDialogMsg(boolean isVisibilityDialogMsg) {
            this.isVisibilityDialogMsg = isVisibilityDialogMsg;
            return this;
        }

        public Builder setInputInt(boolean inputInt) {
            isInputInt = inputInt;
            return this;
        }

        public Builder setmEditHint(String mEditHint) {
            this.mEditHint = mEditHint;
            return this;
        }

        public Builder setViewId(int viewId) {
            this.viewId = viewId;
            return this;
        }

        public Builder setListener(DialogSubmitListener mListener) {
            this.mListener = mListener;
            return this;
        }

        /**
         * @return new {@link UnTakeDialogFragment} with supplied properties and shown
         */
        public UnTakeDialogFragment show() {
            // Each call to show() builds and shows a new fragment. Settings go through the Bundle
            // via newInstance, while the listener is set directly on the instance.
            final UnTakeDialogFragment fragment = UnTakeDialogFragment.newInstance(mTitle, mSubmitButtonTitle, mdialogMsg, isVisibilityDialogMsg, isInputInt, viewId, mEditHint);
            fragment.setOnSubmitClickListener(mListener);
            fragment.show(mFragmentManager, mTag);
            return fragment;
        }
    }
}
