/*
 * Shows the outcome of receiving an order: a title and, when receiving failed, a warning icon with
 * the error text and no look button. Callers use Builder, whose show() passes the settings through
 * newInstance into the argument Bundle. onCreate reads them back, onCreateView binds the views,
 * and onViewCreated fills them in. The look button hands orderId to the submit listener and
 * dismisses, while the close button only dismisses. The Unbinder kept from onCreateView must be
 * released in onDestroyView.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;

public class OrderReceivDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;

    /**
     * Title read from ARG_PARAM1 and shown in the title view by initView.
     */
    private String dialogTitele;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.look_btn)
    StateButton lookBtn;
    @BindView(R.id.trans_no_layout)
    RelativeLayout transNoLayout;
    /**
     * Defaults to false when the argument is absent, and false selects the failure layout in
     * initView.
     */
    private boolean isReceivingSucceed;
    private String errorMsg;
    private String orderId;
    @BindView(R.id.look_line)
    View lookLine;
    /**
     * The title and the success flag use these constants, but the error message and order id use
     * the literal keys "param3" and "param4", so newInstance and onCreate must be changed
     * together.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreateView and released in onDestroyView; it is null before the view is inflated.
     */
    Unbinder unbinder;

    public OrderReceivDialogFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields, so the system can restore them if it
     * recreates the fragment: param1 is the title, param2 the success flag, param3 the error
     * message, param4 the order id.
     */
    public static OrderReceivDialogFragment newInstance(String param1, boolean param2, String param3, String param4) {
        OrderReceivDialogFragment fragment = new OrderReceivDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep null and false, which makes initView take the failure
        // branch with a null message.
        if (getArguments() != null) {
            dialogTitele = getArguments().getString(ARG_PARAM1);
            isReceivingSucceed = getArguments().getBoolean(ARG_PARAM2, false);
            errorMsg = getArguments().getString("param3");
            orderId = getArguments().getString("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_receiv_dialog, container, false);
        // Binding must happen here, before onViewCreated calls initView, because initView
        // dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setShowBottom(true);
        setIsWithWrap(false);
        title.setText(dialogTitele);
        // On success the layout's own icon, text and look button stay as they are. On failure
        // errorMsg is shown through CheckUtils.isEmptyString, the warning drawable replaces the
        // icon, and the look line and button become INVISIBLE, so they still keep their space.
        if (!isReceivingSucceed) {
            textState.setText(CheckUtils.isEmptyString(errorMsg));
            imageState.setImageResource(R.drawable.batch_warning);
            lookLine.setVisibility(View.INVISIBLE);
            lookBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.look_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_btn:
                // The listener comes from Builder.show and may be null; the dialog dismisses
                // either way.
                if (mDialogSubmitListener != null) {
                    // The button id lets a shared listener tell which control fired, and the order
                    // id is the payload.
                    mDialogSubmitListener.onSubmitClick( R.id.look_btn, orderId);
                }
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    public static OrderReceivDialogFragment.Builder createBuilder(FragmentManager fm) {
        return new OrderReceivDialogFragment.Builder(fm);
    }

    /**
     * Holds the settings until show(), which is the only path that moves them into a fragment,
     * listener included.
     */
    public static final class Builder {
        /**
         * Title used when dialogTitele(...) is never called.
         */
        private String dialogTitele="提示";
        private boolean isReceivingSucceed;
        private String errorMsg;
        private String orderId;
        /**
         * Handed to the fragment directly rather than through the arguments Bundle.
         */
        private DialogSubmitListener mDialogSubmitListener;
        private final FragmentManager mFragmentManager;

        public Builder( FragmentManager fm) {
            mFragmentManager = fm;
        }

        public OrderReceivDialogFragment.Builder mDialogSubmitListener( DialogSubmitListener value) {
            mDialogSubmitListener = value;
            return this;
        }

        public OrderReceivDialogFragment.Builder dialogTitele( String value) {
            dialogTitele = value;
            return this;
        }

        public OrderReceivDialogFragment.Builder isReceivingSucceed(boolean value) {
            isReceivingSucceed = value;
            return this;
        }

        public OrderReceivDialogFragment.Builder orderId( String value) {
            orderId = value;
            return this;
        }

        public OrderReceivDialogFragment.Builder errorMsg( String value) {
            errorMsg = value;
            return this;
        }

        /**
         * The tag is the class name, so every dialog made here shares one tag; two show() calls
         * add two fragments with the same tag.
         */
        public OrderReceivDialogFragment show() {
            final OrderReceivDialogFragment dialogFragment = newInstance(dialogTitele, isReceivingSucceed, errorMsg, orderId);
            dialogFragment.setOnSubmitClickListener(mDialogSubmitListener);
            dialogFragment.show(mFragmentManager, dialogFragment.getClass().getName());
            return dialogFragment;
        }
    }
}
