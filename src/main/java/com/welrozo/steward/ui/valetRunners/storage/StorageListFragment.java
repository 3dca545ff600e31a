/*
 * Shows the garments of one order during stock-in and lets staff edit, photograph, tag, delete and
 * reprice them before completing stock-in, taking payment or printing. onCreate reads the order
 * keys from the arguments, onViewCreated builds the list and listeners, and onSupportVisible
 * forces a pull-to-refresh until the first load succeeds. The refresh asks the presenter for the
 * order, and queryOrderSuccceed fills the list, totals and button visibility and stores the order
 * bean the click handlers read. Other presenter callbacks and the results of child screens either
 * patch single views or reset isloadFinish and refresh the whole list again.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.StorageAdapter;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.dialog.AmountDetailDialogFragment;
import com.welrozo.steward.dialog.OrderInfoDialogFragment;
import com.welrozo.steward.dialog.SelectNumDialogFragment;
import com.welrozo.steward.dialog.TransNoDialogFragment;
import com.welrozo.steward.pesenter.valetRunners.StorageListPesenter;
import com.welrozo.steward.printer.BluetoothPrintHelper;
import com.welrozo.steward.printer.PrintMiuiHelper;
import com.welrozo.steward.ui.main.HomeFragment;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.StorageListView;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter calls once its requests finish; every result handler
 * here runs on those callbacks or on screen results, not on a timer.
 */
public class StorageListFragment extends MvpFragment<StorageListPesenter> implements StorageListView {

    /**
     * Used both as the intent extra key for the garment id sent to the camera screen and as the
     * bundle key for the garment returned by the photo screen.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.left_bar_btn)
    ImageView leftBarBtn;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.chage_pice_btn)
    StateButton chagePiceBtn;
    @BindView(R.id.gathering_btn)
    StateButton gatheringBtn;
    @BindView(R.id.complete_storage_btn)
    TextView completeStorageBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.take_send_Carriage)
    TextView takeSendCarriage;
    @BindView(R.id.take_send_Carriage_layout)
    LinearLayout takeSendCarriageLayout;
    @BindView(R.id.annexTotal)
    TextView annexTotal;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.enter_potpocket_btn)
    StateButton enterPotpocketBtn;
    private String mParam1;
    private String mParam2;
    private View mEmptyView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private StorageAdapter mStorageAdapter;
    private TextView collecttv;
    /**
     * Stays false until a query succeeds, so each time the screen becomes visible it keeps
     * retrying the load; edit and delete paths set it back to false before refreshing.
     */
    private boolean isloadFinish = false;
    private Unbinder unbinder;
    private PageWrapper mPageWrapper;
    private String orderNo;
    private String orderId;
    private String storeId;
    /**
     * Both stay null until the first successful query; handlers that open dialogs check them
     * before use.
     */
    private StorageListBean mStorageListBean;
    private StorageListBean.OrderInfoBean orderInfo;
    View view;
    /**
     * Chooses what back does: true finishes the screen, false pops back to the home fragment.
     */
    private boolean isBackEnterOrderdetail;
    /**
     * The two footer labels; the footer compares its current text with addExpand to decide whether
     * to expand or collapse all rows.
     */
    private String addExpand;
    private String packUplist;
    /**
     * Price passed to the amount detail dialog: the payment price when the order is flagged as
     * repriced, the new price after a local reprice, else an empty string.
     */
    private String modifyPrice;
    private boolean isPaid;

    public StorageListFragment() {
        // Required empty public constructor
    }


    /**
     * @param isBackEnterOrderdetail   在订单列表页面点击进入带过来的值，如果点击了左上角返回按钮则返回上一页面，反之返回到首页
     */
    public static StorageListFragment newInstance(String orderId,String orderNo, String storeId,boolean isBackEnterOrderdetail) {
        // The keys written here are the same keys onCreate reads back, so a rename must change
        // both places.
        StorageListFragment fragment = new StorageListFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("orderNo", orderNo);
        args.putString("storeId", storeId);
        args.putBoolean("isBackEnterOrderdetail", isBackEnterOrderdetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builder alternative to newInstance; unset values reach the fragment as null or false.
     */
    public static Builder createBuilder(){
        return new Builder();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the order fields stay null and isBackEnterOrderdetail stays false.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            orderId = getArguments().getString("orderId");
            storeId = getArguments().getString("storeId");
            isBackEnterOrderdetail =  getArguments().getBoolean("isBackEnterOrderdetail");
        }
    }

    @Override
    protected StorageListPesenter createPresenter() {
        return new StorageListPesenter(this);
    }

    /**
     * Runs from onViewCreated after onCreateView has inflated and bound the view, so the view
     * field is set here. The adapter starts empty and only gets rows in queryOrderSuccceed;
     * load-more is off because one query returns the whole order.
     */
    @Override
    protected void initView() {
        addExpand = getString(R.string.add_expand);
        packUplist = getString(R.string.pack_up_list);
        initLinearRecyclerView(lrecyclerView);
        mEmptyView = view.findViewById(R.id.empty_view);
        List<StorageListBean.ProListBean> mList = new ArrayList<>();
        mStorageAdapter = new StorageAdapter(_mActivity, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStorageAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setLoadMoreEnabled(false);

    }

    /**
     * The null footer check keeps repeated successful queries from stacking several footers.
     */
    private void addFooterView() {
        if (mLRecyclerViewAdapter.getFooterView() == null) {
            View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.strorage_foot_layout, null);
            collecttv = (TextView) footerView.findViewById(R.id.collect_tv);
            collecttv.setOnClickListener(v -> {
                List<StorageListBean.ProListBean> dataLis = mStorageAdapter.getDataList();
                if (CheckUtils.isEmpty(dataLis)) {
                    return;
                }
                for (StorageListBean.ProListBean bean : dataLis) {
                    // The label is read before it is switched at the end, so every row gets the
                    // same state: label addExpand expands all rows, any other label collapses
                    // them.
                    if (getText(collecttv).equals(addExpand)) {
                        bean.setUnfold(true);
                    } else {
                        bean.setUnfold(false);
                    }
                    mStorageAdapter.notifyDataSetChanged();
                }
                collecttv.setText(getText(collecttv).equals(addExpand) ? packUplist : addExpand);
            });
            mLRecyclerViewAdapter.addFooterView(footerView);
        }
    }

    /**
     * Runs each time the fragment is shown; once data has loaded, returning to this screen does
     * not reload unless isloadFinish was reset.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
        if (!isloadFinish) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The query uses orderNo and storeId; after a success orderNo is replaced with the value
        // from the server.
        lrecyclerView.setOnRefreshListener(() -> mvpPresenter.queryOrder(orderNo, storeId));
        // Child clicks on a row are dispatched by the id of the clicked view; a position with no
        // item is ignored.
        mStorageAdapter.setOnItemChildClickListener((viewId, position, childView) -> {
            StorageListBean.ProListBean bean = mStorageAdapter.getItem(position);
            if (bean==null)return;
            int clothingCount = 0;
            switch (viewId) {
                case R.id.take_picture_layout://编辑照片
                    // With no photos the camera activity opens under request 111, whose result
                    // refreshes the whole list; otherwise the photo screen opens under 1110, whose
                    // result redraws only that row.
                    if (bean.getPicCnt() == 0) {
                        Intent intent = ActivityUtils.JumpCameraActivity(_mActivity);
                        intent.putExtra(ARG_PARAM1, bean.getId());
                        intent.putExtra("param3", bean.getPicCnt());
                        startActivityForResult(intent, 111);
                    } else {
                        startForResult(PhotoFragment.newInstance(bean), 1110);
                    }

                    break;
                case R.id.cope_btn://复制衣物
                    // Copy, edit and delete are refused with a message once the order is paid.
                    if (paymentCompleted()) {
                        return;
                    }
                    mvpPresenter.copy(bean.getId());
                    break;
                case R.id.layout://编辑衣物
                    if (paymentCompleted()) {
                        return;
                    }
                    // Only clothing rows open the edit screen, and only once an order id is known;
                    // request 111 triggers a full refresh on return.
                    if (!CheckUtils.isEmpty(orderId) && bean.isClothing()) {
                        startForResult(AddClothingFragment.newInstance(orderId, bean, bean.getNo()), 111);
                    }
                    break;
                case R.id.delete_btn://删除衣物
                    if (paymentCompleted()) {
                        return;
                    }
                    // Counts the clothing rows so the last garment cannot be removed. Example: one
                    // clothing row plus two other rows, deleting the clothing row shows the
                    // message, deleting either other row goes to the presenter.
                    for (StorageListBean.ProListBean data : mStorageAdapter.getDataList()) {
                        if (data.isClothing()) {
                            clothingCount++;
                        }
                    }
                    if (clothingCount == 1 && bean.isClothing()) {
                        T.show(getString(R.string.eep_least_one_garment));
                        return;
                    }

                    mvpPresenter.delete(bean);
                    break;
                case R.id.bing_btn://绑定条形码
                    showTransNoDialogFragment(bean);
                    break;
                case R.id.subtotal://展开或收起列表
                    // Flips the fold state of just this row and redraws only that position.
                    if (bean.isUnfold()) {
                        bean.setUnfold(false);
                    } else {
                        bean.setUnfold(true);
                    }
                    mStorageAdapter.notifyItemChanged(position);
                    break;
            }
        });

    }

    /**
     * Reads the order loaded by queryOrderSuccceed; true means the caller must stop, and the
     * message has already been shown.
     */
    private boolean paymentCompleted() {
        if (mStorageListBean.isPaymentCompleted()) {
            T.show(getString(R.string.finish_pay_no_play));
            return true;
        }
        return false;
    }

    /**
     * Opens the tag-number dialog for one garment; on confirm the returned value, cast to String,
     * is stored on the row and the list redrawn without querying the order again.
     */
    private void showTransNoDialogFragment(final StorageListBean.ProListBean bean) {
        TransNoDialogFragment.createBuilder(getChildFragmentManager())
                .clothingId(bean.getId())
                .mTitle(getString(R.string.tie_the))
                .isAddTransNo(false)
                .EditTextHide(getString(R.string.please_enter_tag_number))
                .numberLabel(getString(R.string.tag_number))
                .mListener((code, data) -> {
                    bean.setBindCode((String) data);
                    mStorageAdapter.notifyDataSetChanged();
                })
                .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in the field so initView can look up the empty view inside it.
        view = inflater.inflate(R.layout.fragment_storage_list, container, false);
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
        // Releases the ButterKnife bindings made in onCreateView so the bound views are not held
        // after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void queryOrderSuccceed(StorageListBean bean) {
        // Replaces all order state with the server's copy; orderId and orderNo are overwritten so
        // later presenter calls use the server's values.
        isloadFinish = true;
        mStorageListBean = bean;
        orderInfo = bean.getOrderInfo();
        orderId = orderInfo.getId();
        storeName.setText(orderInfo.getStoreName());
        orderNo = orderInfo.getOrderNo();
        receiptBtn.setVisibility(bean.isIsEnablePrint() ? View.VISIBLE : View.GONE);
        mStorageAdapter.setDataList(bean.getProList());
        // The footer exists only after an earlier non-empty load; its label is reset to expand
        // because the new rows arrive with the server's fold state.
        if (null != collecttv) {
            collecttv.setText(addExpand);
        }
        // The empty view and the footer are tied to the same check, so an empty order shows the
        // empty view with no footer.
        mEmptyView.setVisibility(CheckUtils.isEmpty(bean.getProList()) ? View.VISIBLE : View.GONE);
        if (!CheckUtils.isEmpty(bean.getProList())) {
            addFooterView();
        }

        paymentPrice.setText("￥" + orderInfo.getPaymentPrice());
        takeSendCarriageLayout.setVisibility(bean.isIsEnableFinishStockIn() ? View.VISIBLE : View.GONE);
        annexTotal.setText("衣物" + bean.getProTotal() + "件，" + bean.getAnnexTotal());
        // Delivery and pickup fees are summed into one label. Example: 5 and 3 give 8, so the
        // label is shown with 8 in its text; 0 and 0 hide it and clear the text.
        int takeSendFee = orderInfo.getSendCarriage() + orderInfo.getTakeCarriage();
        takeSendCarriage.setVisibility(takeSendFee == 0 ? View.GONE : View.VISIBLE);
        takeSendCarriage.setText(takeSendFee == 0 ? "" : "加收" + CheckUtils.isEmptyNumber(takeSendFee) + "取送费");
        // INVISIBLE rather than GONE keeps the space of the price and payment buttons in the
        // bottom bar.
        chagePiceBtn.setVisibility(bean.isIsEnableModifyPrice() && !bean.isIsPaid() ? View.VISIBLE : View.INVISIBLE);
        gatheringBtn.setVisibility(bean.isIsEnablePay() && !bean.isIsPaid() ? View.VISIBLE : View.INVISIBLE);
        modifyPrice = orderInfo.getIsModifyPrice() ? orderInfo.getPaymentPrice() : "";
        isPaid = bean.isIsPaid();
    }

    @Override
    public void queryOrderFinish() {
        lrecyclerView.refreshFinish();
    }

    /**
     * Updates the screen in place after stock-in completes instead of querying again: hides the
     * completion bar, shows printing, sets the status text, and shows the price and payment
     * buttons while the order is unpaid.
     */
    @Override
    public void stockInfinishSucceed() {

        takeSendCarriageLayout.setVisibility(View.GONE);
        receiptBtn.setVisibility(View.VISIBLE);
        if (mStorageListBean != null) {
            mStorageListBean.setIsEnableFinishStockIn(false);
            orderInfo.setStatusText("已入库");
            mStorageListBean.setIsEnablePrint(true);
            if (!mStorageListBean.isIsPaid()) {
                chagePiceBtn.setVisibility(View.VISIBLE);
                gatheringBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A Sunmi device prints through the print service held by MainActivity; any other device
     * prints over Bluetooth.
     */
    @Override
    public void loadReceipt(ReceiptBean bean) {
        if(CheckUtils.isSunmiDevice()){
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), bean);
        }else{
            BluetoothPrintHelper.receiptReceipt(_mActivity, bean);
        }
    }

    @Override
    public void codeSucceed() {
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void deleteSucceed(StorageListBean.ProListBean bean) {
        isloadFinish = false;
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void payOrderInfoData(OrderInfoBean payOrderInfoData) {
        // Sets the payment-finished-enter-order-details flag on the payment data before opening
        // the payment screen; SINGLETASK is the launch mode used for it.
        payOrderInfoData.setPayFinisEnterOrderDetails(true);
        start(PayOrderFragment.newInstance(orderId, payOrderInfoData), SINGLETASK);
    }

    @Override
    public void storageModifyPrice(String price) {
        paymentPrice.setText("￥" + price);
        modifyPrice = price;
    }

    /**
     * Always consumes back, leaving the navigation to closeOtherFragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        closeOtherFragment();
        return true;
    }
    /**
     * Does nothing when the fragment is detached or absent from the stack; otherwise finishes or
     * pops to the home fragment while keeping it. Any exception is caught and ignored.
     */
    void closeOtherFragment() {
        try {
            if (!StorageListFragment.this.isAdded())
                return;
            StorageListFragment fragment = findFragment(StorageListFragment.class);
            if (fragment == null) return;
            if (isBackEnterOrderdetail) {
                finish();
            } else {
                popTo(HomeFragment.class, false);
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.paymentPrice, R.id.add_btn, R.id.back_tv, R.id.gathering_btn, R.id.left_bar_btn, R.id.complete_storage_btn, R.id.chage_pice_btn, R.id.receipt_btn, R.id.enter_potpocket_btn})
    public void onViewClicked(View view) {
        // enter_potpocket_btn is bound to this handler but no case matches its id, so clicking it
        // does nothing.
        switch (view.getId()) {
            case R.id.paymentPrice:
                // Shows the price breakdown, with the arrow pointing up while the dialog is open
                // and switched back down when the dialog submits.
                if (orderInfo != null) {
                    String orderPrice = CheckUtils.isEmptyNumber(orderInfo.getOrderPrice());
                    String sendCarriage = CheckUtils.isEmptyNumber(orderInfo.getSendCarriage());
                    String takeCarriage = CheckUtils.isEmptyNumber(orderInfo.getTakeCarriage());
                    setDrawableRight(R.drawable.storage_list_pull_up);
                    AmountDetailDialogFragment fragment = AmountDetailDialogFragment.newInstance(orderPrice, sendCarriage, takeCarriage,modifyPrice);
                    fragment.setOnSubmitClickListener((code, data) -> setDrawableRight(R.drawable.storage_list_pull_down));
                    fragment.show(getChildFragmentManager(), AmountDetailDialogFragment.class.getName());
                }
                break;
            case R.id.add_btn:
                if (orderInfo != null) {
                    // Opens the add screen with no garment and the current row count; request 111
                    // reloads the list on return.
                    startForResult(AddClothingFragment.newInstance(orderInfo.getId(), null, mStorageListBean.getProList().size()), 111);
                }
                break;
            case R.id.back_tv:
                closeOtherFragment();
                break;
            case R.id.gathering_btn://收款
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                // Payment starts by asking the presenter to unlock the order.
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.left_bar_btn://打印小票
                if (orderInfo != null && mStorageListBean != null) {
                    OrderInfoDialogFragment fragment = OrderInfoDialogFragment.newInstance(orderInfo, isPaid, mStorageListBean.isIsEnablePrint());
                    // Confirming the order info dialog prints the receipt for this order.
                    fragment.setOnSubmitClickListener((code, data) -> mvpPresenter.printReceipt(orderId));
                    fragment.show(getChildFragmentManager(), OrderInfoDialogFragment.class.getName());
                }
                break;
            case R.id.complete_storage_btn://完成入库
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                mvpPresenter.stockInfinish(orderId);
                break;
            case R.id.chage_pice_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                // The dialog shows the price currently displayed; the entered value goes to the
                // presenter, and storageModifyPrice then updates the label and modifyPrice.
                final String priceText = "订单金额:" + getText(paymentPrice);
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("修改订单总额")
                        .setUnitTitle("元")
                        .setUnitPice(priceText)
                        .setModificationVisibility(true)
                        .setListener((code, data) -> mvpPresenter.storageModifyPrice(orderId, (String) data))
                        .show();
                break;
            case R.id.receipt_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                mvpPresenter.printReceipt(orderId);
                break;
        }
    }

    private void setDrawableRight(int id) {
        // setCompoundDrawables draws a drawable within its bounds, so bounds must be set first or
        // the arrow would have zero size.
        Drawable right = getResources().getDrawable(id);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        paymentPrice.setCompoundDrawables(null, null, right, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 111, the camera screen, is handled: a successful result clears isloadFinish
        // and reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                isloadFinish = false;
                lrecyclerView.forceToRefresh();
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 111 comes from the add and edit screens and reloads everything; 1110 comes
            // from the photo screen and only redraws the returned garment.
            if (requestCode == 111) {
                isloadFinish = false;
                lrecyclerView.forceToRefresh();
            } else if (requestCode == 1110) {
                StorageListBean.ProListBean parcelable = data.getParcelable(ARG_PARAM1);
                if (CheckUtils.isNull(parcelable))
                    return;
                // The row is found with indexOf, which relies on the bean's equals; -1 means no
                // row matched and nothing is redrawn.
                int position = mStorageAdapter.getDataList().indexOf(parcelable);
                if (position != -1) {
                    mStorageAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Collects the four arguments and passes them to newInstance, so both ways of creating the
     * fragment fill the same bundle keys.
     */
    public static final class Builder {
        private boolean isBackEnterOrderdetail;
        private  String orderNo;
        private String orderId;
        private String storeId;

        public Builder isBackEnterOrderdetail(boolean val) {
            isBackEnterOrderdetail = val;
            return this;
        }

        public Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder storeId(String val) {
            storeId = val;
            return this;
        }

        public StorageListFragment build() {
            return newInstance(orderId,orderNo, storeId,isBackEnterOrderdetail);
        }
    }
}
