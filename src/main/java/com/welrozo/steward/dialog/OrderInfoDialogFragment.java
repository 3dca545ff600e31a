/*
 * Shows a dialog with one order's details and the ordering user's card information. newInstance
 * stores a Parcelable order bean and two flags in the arguments bundle, and onCreate restores
 * them. onCreateView binds the views, and onViewCreated fills them through initView. The isPaid
 * flag selects the payment-state text and its colour, and the close image dismisses the dialog.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.MyDateUtils;

public class OrderInfoDialogFragment extends BaseDialogFragment {

    /**
     * The third flag is stored under the literal "param3" in both newInstance and onCreate, so the
     * two spellings must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Unbinder unbinder;
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.left_order)
    TextView leftOrder;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.patState)
    TextView patState;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.createCnt)
    TextView createCnt;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.priority)
    TextView priority;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * initView reads this bean and its user info directly, so both must be present whenever the
     * dialog is shown.
     */
    StorageListBean.OrderInfoBean mOrderInfoBean;
    private String mParam1;
    private String mParam2;
    private boolean isPaid;
    private boolean isEnablePrint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
            isPaid = getArguments().getBoolean(ARG_PARAM2);
            // An absent flag reads as false.
            isEnablePrint = getArguments().getBoolean("param3", false);
        }
    }

    public static OrderInfoDialogFragment newInstance(StorageListBean.OrderInfoBean mOrderInfoBean, boolean isPaid, boolean isEnablePrint) {
        OrderInfoDialogFragment fragment = new OrderInfoDialogFragment();
        Bundle args = new Bundle();
        // putParcelable requires the bean to be Parcelable, which is how it survives inside the
        // fragment's arguments.
        args.putParcelable(ARG_PARAM1, mOrderInfoBean);
        args.putBoolean(ARG_PARAM2, isPaid);
        args.putBoolean("param3", isEnablePrint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // Both layout options are applied before the text fields are filled.
        setIsWithWrap(false);
        setShowTop(true);
        orderNo.setText(mOrderInfoBean.getOrderNo());
        // Appending "" turns the value into a String, so setText takes its CharSequence overload
        // and never treats a number as a resource id.
        createCnt.setText(mOrderInfoBean.getCreateCnt() + "");
        createTime.setText(MyDateUtils.formatDataTime(mOrderInfoBean.getCreateTime()));
        // A priority of exactly 1 shows the urgent label; any other value, including 0 or 2, shows
        // the normal label.
        priority.setText(mOrderInfoBean.getPriority() == 1 ? "加急" : "普通");
        statusText.setText(mOrderInfoBean.getStatusText());
        StorageListBean.OrderInfoBean.UserInfoBean userInfo = mOrderInfoBean.getUserInfo();
        name.setText(userInfo.getName());
        phone.setText(CheckUtils.isEmptyString(userInfo.getPhone()));
        cardNo.setText(CheckUtils.isEmptyString(userInfo.getRfidNo()));
        String discountText = CheckUtils.isDiscount(userInfo.getCardDiscount(), userInfo.getDiscountType());
        // The card row joins the card name, two spaces and the discount text that
        // CheckUtils.isDiscount builds from the card's discount and discount type.
        cardName.setText(CheckUtils.isEmptyString(userInfo.getCardName()) + "  " + discountText);
        // The same string conversion as createCnt keeps setText from taking a numeric balance as a
        // resource id.
        balance.setText(CheckUtils.isEmptyNumber(userInfo.getBalance()) + "");
        setPayStateText(isPaid);
    }

    /**
     * Paid shows its label in green and unpaid in red; resources comes from the base class.
     */
    private void setPayStateText(boolean isPaid) {
        if (isPaid) {
            patState.setText("已付款");
            patState.setTextColor(resources.getColor(R.color.green));
        } else {
            patState.setText("未付款");
            patState.setTextColor(resources.getColor(R.color.red));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The bindings are released after super.onDestroyView.
        unbinder.unbind();

    }

    @OnClick(R.id.close_image)
    public void onViewClicked(View view) {
        // Only close_image is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.close_image:
                dismiss();
                break;
        }
    }


}
