/*
 * Lists the coupons for one order and applies or cancels one. On view creation, a list request
 * fills the adapter. Tapping a checked coupon or the no-coupon button cancels; tapping an
 * unchecked, usable coupon applies it. A successful change closes the page.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.CouponsAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.Coupons;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.T;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * 选择订单的优惠券：点可用的券使用它，点已选的券或“不使用优惠券”取消；返回收银台时 PayOrderFragment 重新取支付信息
 */
public class CouponsFragment extends BaseFragment {
    /**
     * Key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * The only input; every request sends it.
     */
    private String orderId;
    private CouponsAdapter mAdapter;

    public static CouponsFragment newInstance(String orderId) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Passing null makes choose cancel instead of apply.
        view.findViewById(R.id.no_coupon_btn).setOnClickListener(v -> choose(null));
        RecyclerView list = view.findViewById(R.id.coupons_list);
        initLinearRecyclerView(list);
        // Starts empty; the list request fills it later.
        mAdapter = new CouponsAdapter(_mActivity, new ArrayList<>());
        mAdapter.setOnItemClickListener(position -> {
            Coupons coupons = mAdapter.getItem(position);
            // Checked takes precedence, so tapping the current coupon cancels it; an unchecked
            // coupon that is not usable does nothing.
            if (coupons.isCheck()) {
                choose(null);
            } else if (coupons.getEnableUse()) {
                choose(coupons.getId());
            }
        });
        list.setAdapter(mAdapter);
        // Called only after mAdapter exists, because the request's success writes into it.
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // No progress dialog here; a non-200 reply shows the server message and leaves the list
        // empty.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().couponList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode() == 200) {
                    mAdapter.setDataList(model.getData());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 使用券（wk/couponInfo/use）或取消（wk/couponInfo/unused，cpnRelId 为空）
     */
    private void choose(String cpnRelId) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // cpnRelId is left out entirely when cancelling.
        if (cpnRelId != null) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        // A given id selects the apply request; null selects the cancel request.
        Observable<StringBean> observable = cpnRelId != null ? apiStores().userCouponInfo(Constant.createParameter(mHashMap))
                : apiStores().canCouponInfo(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Only a 200 reply closes the page; otherwise it stays open for another
                    // choice.
                    finish();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
