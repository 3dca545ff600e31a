/*
 * Shows a short status dialog for a receive action. On success it shows a success image; on
 * failure it uses a pink background and shows an error message. Callers use Builder or
 * newInstance, which put a success flag, an int and a message into the arguments bundle. onCreate
 * reads those back, and onCreateView inflates the layout, binds the views and applies the state at
 * once. Builder.show creates the fragment and shows it under its class name as the tag.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.util.CheckUtils;

public class BatchDialogFragment extends BaseDialogFragment {

    /**
     * The same three keys are used to write the arguments in newInstance and to read them in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";


    private boolean isReceiveSucceed;
    private int longDismiss;
    private String errorMsgParam;
    @BindView(R.id.succeed_image)
    ImageView succeedImage;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.batch_warning_image)
    ImageView batchWarningImage;
    private String mParam1;
    private String mParam2;


    Unbinder unbinder;

    public BatchDialogFragment() {
        // Required empty public constructor
    }


    public static BatchDialogFragment newInstance(boolean param1, int param2, String param3) {
        BatchDialogFragment fragment = new BatchDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of false means a missing flag leads initView into the failure branch.
            isReceiveSucceed = getArguments().getBoolean(ARG_PARAM1, false);
            longDismiss = getArguments().getInt(ARG_PARAM2);
            errorMsgParam = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        // initView runs right after binding, before the view is returned, because it writes to the
        // freshly bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // The success branch hides the warning image and the message. The failure branch leaves
        // their visibility as the layout declares it, swaps the background and sets the message
        // through CheckUtils.isEmptyString.
        if (isReceiveSucceed) {
            succeedImage.setVisibility(View.VISIBLE);
            batchWarningImage.setVisibility(View.GONE);
            errorMsg.setVisibility(View.GONE);
        } else {
            layout.setBackgroundResource(R.drawable.shape_receive_state_pink);
            errorMsg.setText(CheckUtils.isEmptyString(errorMsgParam));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView runs first, and the fields are released only afterwards.
        unbinder.unbind();
    }

    public static Builder createBuilder(FragmentManager manager) {
        return new Builder(manager);
    }

    /**
     * Collects the dialog's values, and each setter returns the builder for chaining. show passes
     * the collected fields through newInstance, so the arguments bundle stays the single source
     * that onCreate reads.
     */
    public static final class Builder {

        private FragmentManager fragmentManager;
        private String errorMsg;
        private boolean isReceiveSucceed;
        private int longDismiss;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder isReceiveSucceed(boolean isReceiveSucceed) {
            this.isReceiveSucceed = isReceiveSucceed;
            return this;
        }

        public Builder  errorMsg(String message) {
            this.errorMsg= message;
            return this;
        }

        public BatchDialogFragment show() {
            BatchDialogFragment batchDialogFragment = BatchDialogFragment.newInstance(this.isReceiveSucceed,this.longDismiss,this.errorMsg);
            // The tag is the fully qualified class name, so the same FragmentManager can later
            // find this dialog with findFragmentByTag using that name.
            batchDialogFragment.show(fragmentManager, batchDialogFragment.getClass().getName());

            return batchDialogFragment;
        }
    }
}
