/*
 * Asks for an amount in a dialog that shows a title, a unit label, a price text and an optional
 * modification hint. While the user types, the EditText is kept to a decimal with at most two
 * places. Builder.show packs the settings into arguments via newInstance and onCreate reads them
 * back. onCreateView binds the views, and onViewCreated sizes the dialog and attaches the watcher.
 * Submit sends the trimmed, non-empty text to the listener and dismisses; cancel and close only
 * dismiss.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.util.DensityUtils;

public class SelectNumDialogFragment extends BaseDialogFragment {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    @BindView(R.id.edit_name_cancel)
    Button meCancel;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    @BindView(R.id.unitText)
    TextView unitText;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.txt_modification)
    TextView txtModification;

    /**
     * unitTitle is shown in unitText and unitPice in the price view.
     */
    private String unitTitle,unitPice;
  private int onClickId;
  private String mDialogTitle;
    private boolean isModificationVisibility = false;
  Unbinder unbinder;

  public SelectNumDialogFragment() {
    // Required empty public constructor
  }

    /**
     * Keys and parameter numbers do not match: param4, the visibility flag, is stored under
     * "param5"; param5, the int, under "param4"; and param2 under BaseFragment.ARG_PARAM2.
     * onCreate reads the same keys, so both sides must change together.
     */
    public static SelectNumDialogFragment newInstance(String param1, String param2, String param3, boolean param4, int param5) {
        SelectNumDialogFragment fragment = new SelectNumDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString(BaseFragment.ARG_PARAM2, param2);
        args.putString("param3", param3);
        args.putInt("param4", param5);
        args.putBoolean("param5",param4);
        fragment.setArguments(args);
        return fragment;
      }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep null, 0 and false, so the hint starts INVISIBLE.
        if (getArguments() != null) {
            unitTitle = getArguments().getString("param1");
            unitPice = getArguments().getString(BaseFragment.ARG_PARAM2);
            mDialogTitle = getArguments().getString("param3");
            onClickId = getArguments().getInt("param4",0);
            isModificationVisibility = getArguments().getBoolean("param5",false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,  Bundle bundle) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.dialog_fragment_select_num_layout, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // The width is 86% of the screen width and the height 68% of that width. A screen width of
        // 1080 gives 1080 - 151.2 = 928.8, truncated to 928, and a height of (int)(928 * 0.68) =
        // 631.
        int dialogWidth = (int) (DensityUtils.getScreenW() - DensityUtils.getScreenW()*0.14);
        setIsWithWrap(false);
        setWidth(dialogWidth);
        setHeight((int) (dialogWidth*0.68));
        unitText.setText(unitTitle);
        price.setText(unitPice);
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when it
        // is hidden.
        txtModification.setVisibility(isModificationVisibility == true? View.VISIBLE:View.INVISIBLE);
        mtitle.setText(mDialogTitle);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Attached here because mNameEt is only bound once onCreateView has run.
        mNameEt.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.edit_name_cancel, R.id.edit_name_submit,R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                // An empty entry after trimming returns at once, leaving the dialog open and the
                // listener uncalled.
                String amount = mNameEt.getText().toString().trim();
                if (amount.isEmpty())return ;
                if (mDialogSubmitListener != null) {
                    // Sends the submit button id and the text as typed, for example "12.5".
                    mDialogSubmitListener.onSubmitClick(R.id.edit_name_submit,amount);
                }
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    public static Builder createBuilder(FragmentManager fm) {
        return new Builder(fm);
    }

    public static class Builder {
        private String unitTitle,unitPice;
        private boolean isModificationVisibility = false;
        private DialogSubmitListener mListener;
        private String mDialogTitle;
        private int onClickId;

        public Builder setUnitTitle(String unitTitle) {
            this.unitTitle = unitTitle;
            return this;
        }

        public Builder setUnitPice(String unitPice) {
            this.unitPice = unitPice;
            return this;
        }
        public Builder setmDialogTitle(String mDialogTitle) {
            this.mDialogTitle = mDialogTitle;
            return this;
        }
        public Builder setModificationVisibility(boolean isModificationVisibility) {
            this.isModificationVisibility = isModificationVisibility;
            return this;
        }

        public Builder setListener(DialogSubmitListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public Builder setView(int onClickId) {
            this.onClickId = onClickId;
            return this;
        }

        private final FragmentManager mFragmentManager;

        public Builder(FragmentManager fm) {
            mFragmentManager = fm;
        }

        public SelectNumDialogFragment show() {
            // The listener goes to the fragment directly, not through the argument Bundle; the tag
            // is the class name.
            final SelectNumDialogFragment dialogFragment = newInstance(unitTitle, unitPice, mDialogTitle,isModificationVisibility, onClickId);
            dialogFragment.setOnSubmitClickListener(mListener);
            dialogFragment.show(mFragmentManager, dialogFragment.getClass().getName());
            return dialogFragment;
        }

    }

    /**
     * Rewrites the field while the user types. Each setText fires onTextChanged again, so every
     * rule must produce text that the rules then leave unchanged.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            super.onTextChanged(charSequence, start, before, count);
            // Cuts the text to two digits after the point. For "3.456", 5 - 1 - 1 = 3 digits
            // exceed 2, so it becomes subSequence(0, 1 + 3) = "3.45", with the caret at the end.
            if (charSequence.toString().contains(".")) {
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0,
                            charSequence.toString().indexOf(".") + 3);
                    mNameEt.setText(charSequence);
                    mNameEt.setSelection(charSequence.length());
                }
            }
            // A lone "." becomes "0." with the caret after the point.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                mNameEt.setText(charSequence);
                mNameEt.setSelection(2);
            }

            // A leading 0 may be followed only by a point: "05" is cut back to "0", while "0.5"
            // and a plain "0" pass unchanged.
            if (charSequence.toString().startsWith("0")
                    && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    mNameEt.setText(charSequence.subSequence(0, 1));
                    mNameEt.setSelection(1);
                    return;
                }
            }

        }
    };
}
