/*
 * Shows a dialog that breaks an order's amount into an order price, two carriage charges and an
 * optional modified price, each prefixed with a yuan sign. newInstance packs the four strings into
 * the arguments bundle and onCreate reads them back. onCreateView inflates the layout and binds
 * views through ButterKnife, and onViewCreated fills those views and sizes the dialog. Both close
 * controls dismiss the dialog. Any later teardown of its view notifies the submit listener before
 * the bindings are released.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;

public class AmountDetailDialogFragment extends BaseDialogFragment {

    /**
     * The amounts arrive as ready-made strings and are shown unchanged after the currency sign;
     * they stay null if no arguments were supplied.
     */
    private String orderPrice;
    private String sendCarriage;
    private String takeCarriage;
    private String modifyPrice;
    Unbinder unbinder;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.orderPrice_tv)
    TextView orderPriceTv;
    @BindView(R.id.takeCarriage_tv)
    TextView takeCarriageTv;
    @BindView(R.id.sendCarriage_tv)
    TextView sendCarriageTv;
    @BindView(R.id.modifyPrice_tv)
    TextView modifyPriceTv;
    @BindView(R.id.modifyPrice_layout)
    LinearLayout modifyPriceLayout;
    @BindView(R.id.close_btn1)
    Button closeBtn1;

    /**
     * Argument order matters: param1 is the order price, param2 the send carriage, param3 the take
     * carriage and param4 the modified price. The second is stored under BaseFragment.ARG_PARAM2,
     * so onCreate must read it with that same constant.
     */
    public static AmountDetailDialogFragment newInstance(String param1, String param2, String param3, String param4) {
        AmountDetailDialogFragment fragment = new AmountDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString(BaseFragment.ARG_PARAM2, param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderPrice = getArguments().getString("param1");
            sendCarriage = getArguments().getString(BaseFragment.ARG_PARAM2);
            takeCarriage = getArguments().getString("param3");
            modifyPrice = getArguments().getString("param4");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_amount_detail_layuou, container, false);
        // Binding happens here so the fields are populated before onViewCreated calls initView,
        // which writes to them.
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
        title.setText("金额明细");
        orderPriceTv.setText("￥" + orderPrice);
        takeCarriageTv.setText("￥" + takeCarriage);
        sendCarriageTv.setText("￥" + sendCarriage);
        // The modified-price row is hidden when CheckUtils.isEmpty reports the value empty; its
        // text is still set, so showing the row later needs no extra step.
        modifyPriceLayout.setVisibility(CheckUtils.isEmpty(modifyPrice) ? View.GONE : View.VISIBLE);
        modifyPriceTv.setText("￥" + modifyPrice);
        // Width is 86% of the screen width and height is 68% of that width. For a 1080 screen:
        // 1080 - 151.2 = 928.8, truncated to 928, and 928 * 0.68 = 631.04 gives 631.
        int width = (int) (DensityUtils.getScreenW() - DensityUtils.getScreenW()* 0.14);
        setIsWithWrap(false);
        setWidth(width);
        setHeight((int) (width * 0.68));
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs on every view teardown, not only after a button click, so the listener hears
        // about any dismissal, with close_btn as the id and an empty payload.
        if (mDialogSubmitListener != null) {
            mDialogSubmitListener.onSubmitClick(R.id.close_btn, "");
        }
        // Unbinding comes after super.onDestroyView. A second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.close_btn1})
    public void onViewClicked(View view) {
        // Both close ids take the same path, so either one simply dismisses.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.close_btn1:
                dismiss();
                break;
        }
    }
}
