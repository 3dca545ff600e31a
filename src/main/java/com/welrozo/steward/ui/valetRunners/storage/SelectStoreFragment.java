/*
 * Lets the user pick one store for an order. The store list is fetched with only the access token
 * and shown in a two-column grid, and a refresh is forced each time the fragment becomes visible
 * until one fetch succeeds. Tapping a store makes it the only checked one. The confirm button
 * requires a loaded, non-empty list and a checked store, then opens StorageListFragment with the
 * order number and that store's id.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.SelectStoreAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectStoreFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.storge_go_btn)
    Button storgeGoBtn;
    Unbinder unbinder;

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The order number read from ARG_PARAM1. It is shown in the header and passed on to
     * StorageListFragment.
     */
    private String mOrderNo;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectStoreAdapter mSelectStoreAdapter;
    /**
     * Set only when a store fetch returns httpCode 200. It both stops the forced refresh on
     * visibility and lets the confirm button go on.
     */
    private boolean isloadFinish;

    private View mEmptyView;

    public SelectStoreFragment() {
        // Required empty public constructor
    }

    /**
     * orderNo goes under ARG_PARAM1 and param2 under ARG_PARAM2; onCreate reads both back.
     */
    public static SelectStoreFragment newInstance(String orderNo, String param2) {
        SelectStoreFragment fragment = new SelectStoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNo);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderNo = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_store_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        title.setText("选择门店");
        orderNo.setText("单号：" + CheckUtils.isEmptyString(mOrderNo));
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));

        GridItemDecoration divider = new GridItemDecoration.Builder(_mActivity) //直接使用默认提供的分割线
            .setHorizontal(R.dimen.dp_15) //水平分割线的宽度（单位dp）
            .setVertical(R.dimen.dp_15) //垂直分割线的宽度（单位dp）
            .setColorResource(R.color.transparent)
            .build();

        // Two columns per row.
        initGridRecyclerView(lrecyclerView, 2);
        ArrayList<StoreBean> list = new ArrayList<>();
        mSelectStoreAdapter = new SelectStoreAdapter(_mActivity, list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mSelectStoreAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar color is set again each time the fragment becomes visible.
        setStatusBarTintColor(R.color.colorPrimary);
        if (!isloadFinish){
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            StoreBean item = mSelectStoreAdapter.getItem(position);
            if (item != null){
               // Tapping the store that is already checked returns early, so it stays checked.
               if (item.isCheck()) return;
               item.setCheck(true);
                // Unchecks every index except the tapped one. Example: with store 1 checked,
                // tapping store 3 leaves only store 3 checked.
                for (int i = 0; i < mSelectStoreAdapter.getDataList().size(); i++) {
                    StoreBean storeBean = mSelectStoreAdapter.getDataList().get(i);
                    if (position != i) {
                        storeBean.setCheck(false);
                    }
                }
                // Several items may have changed, so the whole adapter is redrawn.
                mSelectStoreAdapter.notifyDataSetChanged();
            }
        });
        lrecyclerView.setOnRefreshListener(() -> {
            storelist();
        });
    }

    /**
     * On httpCode 200 the flag is set, the empty view is toggled from the returned data and the
     * adapter's list is replaced. Any other code only shows the server message.
     */
    public void storelist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().storelist(
            Constant.createParameter(
                map)), new ApiCallback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean storeBean) {
                if(storeBean.getHttpCode() == 200){
                    isloadFinish = true;
                    mEmptyView.setVisibility(CheckUtils.isEmpty(storeBean.getData()) ? View.VISIBLE : View.GONE);
                    mSelectStoreAdapter.setDataList(storeBean.getData());
            }else{
                    T.show(storeBean.getMsg());
            }
        }

            @Override
            public void onFinish() {
                lrecyclerView.refreshFinish(12);
            }
    });
    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.back_btn, R.id.storge_go_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.storge_go_btn:
                // Shows a toast and stops when no successful fetch has happened or the list is
                // empty.
                if (!isloadFinish || CheckUtils.isEmpty(mSelectStoreAdapter.getDataList())){
                    T.show("未获取到门店");
                    return;
                }

                // The loop keeps the id of the last checked store, so an empty id means no store
                // is checked.
                String checkId = "";
                for (StoreBean storeBean : mSelectStoreAdapter.getDataList()) {
                    if (storeBean.isCheck()){
                        checkId = storeBean.getId();
                    }
                }
                if (CheckUtils.isEmpty(checkId)){
                    T.show("请选择门店");
                    return;
                }
                // Opens the storage list for this order and the chosen store.
                start(StorageListFragment.createBuilder()
                    .orderNo(mOrderNo).storeId(checkId).build());
                break;
        }
    }
}
