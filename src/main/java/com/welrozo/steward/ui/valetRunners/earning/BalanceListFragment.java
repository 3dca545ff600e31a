/*
 * Shows a paged list of earnings records: all earnings with order numbers when type is "1",
 * otherwise only the current month. PageWrapper sits between the list and the presenter.
 * Pull-to-refresh and load-more call loadPage, its IPage callback asks the presenter for a page,
 * and incomeSucceed hands the response back to PageWrapper, which delivers rows through mIAdapter.
 */
package com.welrozo.steward.ui.valetRunners.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.BalanceAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.IncomeDetailbBean;
import com.welrozo.steward.pesenter.valetRunners.BalanceListPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.view.valetRunners.BalanceListView;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.Date;
import java.util.List;

/**
 * 收益明细：type "1" 全部收益（带订单号），其它为本月明细
 */
public class BalanceListFragment extends MvpFragment<BalanceListPesenter> implements BalanceListView {

    private String type;
    private String mCurrentMonth;
    private View view;
    private MyLRecyclerView lrecyclerView;
    private View mEmptyView;
    private BalanceAdapter mBalanceAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PageWrapper mPageWrapper;

    public static BalanceListFragment newInstance(String type) {
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from newInstance with a non-null type; otherwise the equals call below
        // throws.
        type = getArguments().getString(ARG_PARAM1);
        // An empty month asks for all records. Otherwise the filter is the current month as
        // four-digit year, dash, two-digit month.
        mCurrentMonth = type.equals("1") ? "" : MyDateUtils.getTime(new Date(), "yyyy-MM");
    }

    @Override
    protected BalanceListPesenter createPresenter() {
        return new BalanceListPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_balance_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Runs after initListener, so the refresh listener is in place to load the first page.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        ((TextView) view.findViewById(R.id.title)).setText(type.equals("1") ? R.string.personal_income_detail : R.string.personal_month_detail);
        lrecyclerView = view.findViewById(R.id.lrecycler_view);
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        // Adapter mode 0 is used for the full list and 2 for the monthly list.
        mBalanceAdapter = new BalanceAdapter(_mActivity, null, type.equals("1") ? 0 : 2);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mBalanceAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        mPageWrapper = new PageWrapper(mIAdapter, new IPage() {
            @Override
            public void load(int pageNum, int pageSize) {
                // The same month filter and type go with every page request.
                mvpPresenter.incomeDetail(pageNum, pageSize, "", mCurrentMonth, type);
            }
        });
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        lrecyclerView.setOnRefreshListener(() -> mPageWrapper.loadPage(true));
        lrecyclerView.setOnLoadMoreListener(() -> mPageWrapper.loadPage(false));
    }

    private IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean isHasMore) {
            // An empty first page shows the empty view instead of rows.
            mEmptyView.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            mBalanceAdapter.setDataList(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Load-more is enabled only while more pages remain, so an exhausted list stops
            // asking.
            lrecyclerView.setLoadMoreEnabled(isHasMore);
        }

        @Override
        public void loadMoreFinish(List list, boolean isHasMore) {
            // Appends to the existing rows instead of replacing them.
            mBalanceAdapter.addAll(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (!isHasMore) {
                lrecyclerView.setNoMore(true);
            }
        }
    };

    @Override
    public void incomeSucceed(IncomeDetailbBean data) {
        // Passes the rows and the page count to PageWrapper, which decides between first-page and
        // appended delivery.
        mPageWrapper.addDataSource(data.getList(), data.getPages());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the pull-to-refresh indicator whenever the base class hides loading.
        lrecyclerView.refreshFinish();
    }
}
