/*
 * Shows a runner's earnings screen: one total figure and two lists, one for the day and one for
 * the month, each filled by its own request. onCreateView keeps the inflated root in the view
 * field. onViewCreated then wires the widgets and listeners before it starts any request, so every
 * callback finds totalIncome and both adapters already set. Each request carries a fresh map that
 * holds only the saved access token. A response is applied only when its httpCode is 200;
 * otherwise its msg goes to T.show and the screen keeps what it had.
 */
package com.welrozo.steward.ui.valetRunners.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ToDayListAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.MyEarningBean;
import com.welrozo.steward.bean.TodayEarningBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;

import java.util.HashMap;

import rx.Observable;

/**
 * 我的收益：累计收益，今日和本月按取件/派件的收益，收益明细入口
 */
public class MyEarningFragment extends BaseFragment {

    /**
     * Root from onCreateView; initView and initListener look up their widgets through it, so both
     * must run after inflation.
     */
    private View view;
    private TextView totalIncome;
    /**
     * Both adapters start with a null list and get data only from loadIncome; this one backs
     * day_list and the month one backs month_list.
     */
    private ToDayListAdapter mDayAdapter;
    private ToDayListAdapter mMonthAdapter;

    public static MyEarningFragment newInstance() {
        return new MyEarningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_earning, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        loadTotal();
        // The day and month requests are independent, so their answers may arrive in either order;
        // each one writes only to its own adapter.
        loadIncome(apiStores().dayIncome(Constant.createParameter(tokenMap())), mDayAdapter);
        loadIncome(apiStores().monthIncome(Constant.createParameter(tokenMap())), mMonthAdapter);
    }

    @Override
    protected void initView() {
        ((TextView) view.findViewById(R.id.title)).setText(R.string.personal_my_earning);
        totalIncome = view.findViewById(R.id.total_income);
        mDayAdapter = new ToDayListAdapter(_mActivity, null);
        mMonthAdapter = new ToDayListAdapter(_mActivity, null);
        RecyclerView dayList = view.findViewById(R.id.day_list);
        RecyclerView monthList = view.findViewById(R.id.month_list);
        initLinearRecyclerView(dayList);
        initLinearRecyclerView(monthList);
        dayList.setAdapter(mDayAdapter);
        monthList.setAdapter(mMonthAdapter);
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The two detail entries differ only in the argument passed to BalanceListFragment: "1"
        // from income_detail and "2" from month_detail.
        view.findViewById(R.id.income_detail).setOnClickListener(v -> start(BalanceListFragment.newInstance("1")));
        view.findViewById(R.id.month_detail).setOnClickListener(v -> start(BalanceListFragment.newInstance("2")));
    }

    /**
     * Builds a new map on every call, so the three requests never share one parameter map, and the
     * token is read from SaveParamets at that moment.
     */
    private HashMap<String, String> tokenMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        return map;
    }

    private void loadTotal() {
        addSubscription(apiStores().balanceIncome(Constant.createParameter(tokenMap())), new ApiCallback<MyEarningBean>() {
            @Override
            public void onSuccess(MyEarningBean model) {
                if (model.getHttpCode() == 200) {
                    // The total goes through CheckUtils.isEmptyNumber before it is displayed,
                    // instead of being shown raw.
                    totalIncome.setText(CheckUtils.isEmptyNumber(model.getData().getTotal()));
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
     * Shared by the day and month loads: the observable decides which endpoint is called and
     * adapter decides which list receives getIncomeList(). A non-200 answer leaves that adapter's
     * earlier data in place.
     */
    private void loadIncome(Observable<TodayEarningBean> observable, ToDayListAdapter adapter) {
        addSubscription(observable, new ApiCallback<TodayEarningBean>() {
            @Override
            public void onSuccess(TodayEarningBean model) {
                if (model.getHttpCode() == 200) {
                    adapter.setDataList(model.getData().getIncomeList());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
