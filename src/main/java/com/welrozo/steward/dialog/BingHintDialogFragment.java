/*
 * Confirmation dialog with one hint text and cancel and confirm buttons. newInstance stores the
 * hint in the fragment arguments, onCreate reads it into mHint, and initView sets the width and
 * the text once the view exists. A click on either button reports the clicked view id to
 * mDialogSubmitListener, if one is set, then dismisses the dialog. The listener tells cancel from
 * confirm by that id.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.util.DensityUtils;

/**
 * 确认提示框：提示文字 + 取消/确定，两个按钮都把自己的 id 交给 mDialogSubmitListener
 */
public class BingHintDialogFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.edit_name_cancel)
    Button editNameCancel;
    @BindView(R.id.edit_name_submit)
    Button editNameSubmit;
    @BindView(R.id.hite)
    TextView hite;
    Unbinder unbinder;
    private String mHint;

    public BingHintDialogFragment() {
    }

    /**
     * @param hint 提示文字
     */
    public static BingHintDialogFragment newInstance(String hint, String param2) {
        BingHintDialogFragment fragment = new BingHintDialogFragment();
        Bundle args = new Bundle();
        // Values in the arguments Bundle are restored when the system recreates the fragment, so
        // the hint survives a configuration change.
        args.putString(ARG_PARAM1, hint);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, mHint stays null and the hint view is set to null text.
        if (getArguments() != null) {
            mHint = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bing_hint, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setIsWithWrap(false);
        // Width is 86 percent of the screen width, truncated to an int. For example, a 1080 pixel
        // screen gives 928.
        setWidth((int) (DensityUtils.getScreenW() * 0.86));
        hite.setText(mHint);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound views must not be touched after this until
        // a new view is created.
        unbinder.unbind();
    }

    @OnClick({R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        if (mDialogSubmitListener != null) {
            // The second argument is always null, so the listener learns only which button was
            // pressed.
            mDialogSubmitListener.onSubmitClick(view.getId(), null);
        }
        // Runs whether or not a listener is set, so either button always closes the dialog.
        dismiss();
    }
}
