/*
 * Shows one category of priced items in a three-column grid and lets the user pick quantities for
 * an order. Arguments given to newInstance are read back in onCreate. On the first visible moment
 * the item list is requested from the server, and fillData copies earlier choices from mChageData
 * onto the matching items before handing the list to the adapter. A tap either opens a service
 * dialog or adds one to the count and posts an event, depending on the entry-mode flags.
 * ShoppChildEvent messages from elsewhere trigger redraws, or zero every count on CLEAR_ALL.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ShoppListAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.ServeCarDialogFragment;
import com.welrozo.steward.eventbus.ShoppChildEvent;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class shoppListFragmentChild extends BaseFragment {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_views)
    MyLRecyclerView recyclerViews;
    Unbinder unbinder;

    /**
     * Only the first two keys have constants; param3 to param10 are literals that must match
     * exactly between newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String businessId;
    private String businessName;
    private String typeiId;
    private String mercBusinessId;
    private String orderId;
    private String userId;
    View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ShoppListAdapter mShoppListAdapter;
    private View mEmptyView;
    /**
     * Set true only in fillData, which runs only for a 200 response, so a failed or rejected
     * request leaves it false and the next onSupportVisible retries.
     */
    private boolean isloadFinish;
    /**
     * Items chosen earlier, passed in through the arguments; fillData matches them to fetched
     * items by id to restore counts, discounts and services.
     */
    private ArrayList<ShoppingBean> mChageData;
    private boolean isValuationEnter;
    private boolean isStorageEnter;

    private boolean isOrderStockInEnter;// 判断是不是订货入库进入

    public shoppListFragmentChild() {
        // Required empty public constructor
    }

    /**
     * The three booleans select the tap behaviour in mOnItemClickListener and the restore rules in
     * fillData; orderId is optional and only sent when non-empty.
     */
    public static shoppListFragmentChild newInstance(String typeId,
                                                     String businessId,
                                                     String businessName,
                                                     ArrayList<ShoppingBean> chageData,
                                                     boolean isValuationEnter,
                                                     String userId,
                                                     boolean isStorageEnter,
                                                     String mercBusinessId,
                                                     boolean isOrderStockInEnter,
                                                     String orderId) {
        shoppListFragmentChild fragment = new shoppListFragmentChild();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, typeId);
        args.putString(ARG_PARAM2, businessId);
        args.putString("param3", businessName);
        args.putParcelableArrayList("param4", chageData);
        args.putBoolean("param5", isValuationEnter);
        args.putString("param6", userId);
        args.putBoolean("param7", isStorageEnter);
        args.putString("param8", mercBusinessId);
        args.putBoolean("param9", isOrderStockInEnter);
        args.putString("param10", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null or false, so the request later sends null ids
        // and taps follow the plain add-one path.
        if (getArguments() != null) {
            typeiId = getArguments().getString(ARG_PARAM1);
            businessId = getArguments().getString(ARG_PARAM2);
            businessName = getArguments().getString("param3");
            mChageData = getArguments().getParcelableArrayList("param4");
            isValuationEnter = getArguments().getBoolean("param5", false);
            userId = getArguments().getString("param6");
            isStorageEnter = getArguments().getBoolean("param7", false);
            mercBusinessId = getArguments().getString("param8");
            isOrderStockInEnter = getArguments().getBoolean("param9", false);
            orderId = getArguments().getString("param10");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shopp_list_fragment_child, container, false);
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
        // The adapter starts empty; fillData replaces its list once the server answers.
        ArrayList<ShoppingBean> mShopList = new ArrayList<>();
        GridItemDecoration mDivider = new GridItemDecoration.Builder(_mActivity)
                .setHorizontal(R.dimen.default_divider_5dp)
                .setVertical(R.dimen.default_divider_5dp)
                .setColorResource(R.color.transparent)
                .build();
        // Uses the view stored in onCreateView, so initView only works after that method has run.
        mEmptyView = view.findViewById(R.id.empty_view);
        initGridRecyclerView(recyclerViews, 3);
        mShoppListAdapter = new ShoppListAdapter(_mActivity, mShopList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mShoppListAdapter);
        recyclerViews.setAdapter(mLRecyclerViewAdapter);

        recyclerViews.addItemDecoration(mDivider);
        ((SimpleItemAnimator) recyclerViews.getItemAnimator()).setSupportsChangeAnimations(false); // 防止item刷新闪动
        // Pull-to-refresh is off, so the list is loaded only by requestData.
        recyclerViews.setPullRefreshEnabled(false);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads once per fragment instance rather than on every visibility change.
        if (!isloadFinish){
            requestData();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Subscribe
    public void onEvent(ShoppChildEvent event) {
        // ADD_COUNT and SUBTRACT_COUNT only redraw and change no counts here; messages not listed
        // are ignored.
        switch (event.getMessage()) {
            case ADD_COUNT:
                mShoppListAdapter.notifyDataSetChanged();
                break;
            case SUBTRACT_COUNT:
                mShoppListAdapter.notifyDataSetChanged();
                break;
            case CLEAR_ALL:
                // CLEAR_ALL zeroes the count of each item currently in the adapter before the
                // redraw.
                for (ShoppingBean shoppingBean : mShoppListAdapter.getDataList()) {
                    shoppingBean.setCount(0);
                }
                mShoppListAdapter.notifyDataSetChanged();
                break;
        }
    }


    private void requestData() {
        showProgressDialog();

        HashMap<String, String> mHashMap = new HashMap<>();
        // orderId is added only when non-empty; the other keys are always put, even with null
        // values.
        if (!CheckUtils.isEmpty(orderId)) {
            mHashMap.put("orderId", orderId);
        }
        mHashMap.put("userId", userId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("typeId", typeiId);
        mHashMap.put("accessToken", SaveParamets.getToken());

        L.i("mHashMap=" + mHashMap.toString());
        addSubscription(apiStores().pricelist(Constant.createParameter(mHashMap)), new ApiCallback<ShoppingBean>() {
            @Override
            public void onSuccess(ShoppingBean model) {
                // Only an HTTP code of 200 in the body fills the list; any other code shows the
                // server's message and leaves isloadFinish false.
                if (model.getHttpCode() == 200) {
                    fillData(model);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress dialog that requestData showed before sending.
                dismissProgressDialog();
            }
        });
    }


    private void fillData(ShoppingBean shoppingBean) {
        isloadFinish = true;
        List<ShoppingBean> data = shoppingBean.getData();
        // The empty view appears when the returned list is null or empty.
        mEmptyView.setVisibility(CheckUtils.isEmpty(data) ? View.VISIBLE : View.GONE);

        // 回显
        if (!CheckUtils.isEmpty(mChageData) && !CheckUtils.isEmpty(data)) {
            for (ShoppingBean item : data) {
                String itemId = item.getId();
                for (ShoppingBean selected : mChageData) {
                    // In stock-in mode an earlier choice without a service name is not restored.
                    if (isOrderStockInEnter && CheckUtils.isEmpty(selected.getSelectServiceName())) {
                        // 如果是订货入库进入的且该item没有类型就不做处理
                        continue;
                    }
                    if (itemId.equals(selected.getId())) {
                        // The store id is set only in stock-in mode; otherwise it is cleared to an
                        // empty string.
                        item.setMercBusinessId(isOrderStockInEnter ? mercBusinessId : "");// 如果是订货入库需要把他的门店id设置上

                        item.setCount(selected.getCount());
                        item.setSaleType(0);// 订货单类型都是0（非售）
                        item.setDiscount(selected.getDiscount());
                        item.setSelectServiceId(selected.getSelectServiceId());
                        item.setSelectServiceName(selected.getSelectServiceName());
                        ShoppEvent.postHasData(ShoppEvent.Message.CHAGE_ADD_COUNT, item);
                    }
                }
            }
        }
        // Set after the restore loop so the first drawn list already shows the restored counts.
        mShoppListAdapter.setDataList(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mLRecyclerViewAdapter is created in initView, so initListener must run after it, as
        // onViewCreated does.
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Checked in order: valuation mode with services opens the dialog, storage mode with services
     * opens the dialog, and otherwise the count rises only when neither storage nor stock-in mode
     * is on. Example: valuation mode with an empty service list and the other flags false takes
     * the third branch, count 0 becomes 1. Storage mode with no services does nothing beyond
     * setting the two fields.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            ShoppingBean item = mShoppListAdapter.getDataList().get(position);
            // Both fields are set on every tap, before any branch, even when nothing else happens.
            item.setBusinessName(businessName);
            item.setMercBusinessId(mercBusinessId);

            // 云修估价和出入库单都需要判断配件有没有工时
            if (isValuationEnter && !CheckUtils.isEmpty(item.getServiceList())) {
                // 云修估价需要随工添加
                showServeDialog(position, item);
            } else if (isStorageEnter && !CheckUtils.isEmpty(item.getServiceList())) { // 如果是入库就判断是否有工时，有就需要弹dialog
                // 入库需要随工入库
                showServeDialog(position, item);
            } else if (!isStorageEnter && !isOrderStockInEnter) {
                // 云修派单点击添加一个就行
                // 这里需要对当前选择的数量加1，并刷新正在使用的列表界面
                item.setCount(item.getCount() + 1);
                // Redraws only this row, then tells listeners which item changed.
                mShoppListAdapter.notifyItemChanged(position);
                ShoppEvent.postHasData(ShoppEvent.Message.ADD_COUNT, item);
            }
        }
    };

    public void showServeDialog(int position, ShoppingBean shoppingBean) {
        // The position given here comes back as the data argument of mDialogSubmit.
        ServeCarDialogFragment dialog = ServeCarDialogFragment.newInstance(shoppingBean, position);
        dialog.setOnSubmitClickListener(mDialogSubmit);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), ServeCarDialogFragment.class.getName());
    }

    /**
     * Only redraws the submitted row; unlike the plain tap path it changes no count and posts no
     * event.
     */
    private DialogSubmitListener mDialogSubmit = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int id, Object data) {
            // data must be a boxed Integer position, or the cast throws. id is not used.
            int position = (int)data;
            // 刷新当前选中的配件
            mShoppListAdapter.notifyItemChanged(position);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw, as the binding class does.
        unbinder.unbind();
    }
}
