/*
 * Shows one paged, pull-to-refresh list of EnterFactoryBean.ListBean rows for the category given
 * by enterType. initView puts an EnterFactoryAdapter inside an LRecyclerViewAdapter. It also
 * builds a PageWrapper from mIAdapter and a page loader that asks the presenter for one page.
 * Refresh and load-more gestures call mPageWrapper.loadPage, and the presenter answers through
 * enterFactorySucceed and loadfinish. When the parent is EnterFactoryTabFragment, each result also
 * rewrites one of that parent's tab counts.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.EnterFactoryAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.pesenter.logistics.EnterFactoryPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.view.logistics.EnterFactoryView;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class EnterFactoryFragment extends MvpFragment<EnterFactoryPesenter> implements EnterFactoryView {

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    Unbinder unbinder;
    private View view;
    private PageWrapper mPageWrapper;
    private View mEmptyView;
    private EnterFactoryAdapter mEnterFactoryAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Backing list given to the adapter at creation; setDataSource later clears the adapter's own
     * list and swaps in the new one.
     */
    private List<EnterFactoryBean.ListBean> mData;
    private int total;
    /**
     * Category code read from the arguments, or 0 when there are none. It travels with every page
     * request and picks which parent tab count a result updates.
     */
    private int enterType;
    private EnterFactoryTabFragment mEnterFactoryTabFragment;
    private String mParam1;
    private String mParam2;


    public EnterFactoryFragment() {
    }


    @SuppressWarnings("unused")
    public static EnterFactoryFragment newInstance(int param1, String param2) {
        EnterFactoryFragment fragment = new EnterFactoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enterType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected EnterFactoryPesenter createPresenter() {
        return new EnterFactoryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_enter_factorys, container, false);
        // Binding must happen before initView, which uses lrecyclerView; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the list is reloaded from the top through the
        // refresh path.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        mEnterFactoryAdapter = new EnterFactoryAdapter(_mActivity, mData,enterType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mEnterFactoryAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        IPage pageLoader = new IPage() {
            @Override
            public void load(int pageNum, int pageSize) {
                // Every page request carries enterType, so each tab instance asks only for its own
                // category.
                mvpPresenter.enterFactoryNotTake(pageNum, pageSize, enterType);
            }
        };
        // mIAdapter is already non-null here because field initializers run during construction,
        // before onCreateView reaches initView.
        mPageWrapper = new PageWrapper<>(mIAdapter, pageLoader);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
    }


    /**
     * Display target handed to the PageWrapper: setDataSource replaces all rows, while
     * loadMoreFinish appends a page to them.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List dataSource, boolean hasMore) {
            // The placeholder shows when the new list is empty, and load-more stays enabled only
            // while more pages are reported.
            mEmptyView.setVisibility(CheckUtils.isEmpty(dataSource) ? View.VISIBLE : View.GONE);
            mEnterFactoryAdapter.getDataList().clear();
            mEnterFactoryAdapter.setDataList(dataSource);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setLoadMoreEnabled(hasMore);
        }

        @Override
        public void loadMoreFinish(List dataSource, boolean hasMore) {
            mEnterFactoryAdapter.addAll(dataSource);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Once no page remains, the list is marked as finished; while pages remain, the flag
            // is left untouched.
            if (!hasMore) {
                lrecyclerView.setNoMore(!hasMore);
            }
        }
    };

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPageWrapper.loadPage(true);
        }
    };
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };

    @Override
    public void enterFactorySucceed(EnterFactoryBean bean) {
        // Counts are written only when hosted by EnterFactoryTabFragment. Type 1 writes tab 0, and
        // type 3 writes tab 1, which sits after the scan tab. Other types only feed the list.
        if (getParentFragment() instanceof EnterFactoryTabFragment){
            mEnterFactoryTabFragment = (EnterFactoryTabFragment) getParentFragment();
            total = bean.getTotal();
            switch (enterType){
                case 1:
                    mEnterFactoryTabFragment.updataEnterNotTake(bean.getTotal());
                    break;
                case 3:
                    mEnterFactoryTabFragment.updataEnterOrder(bean.getTotal());
                    break;
            }
        }
        // Rows and the page count reach the wrapper whether or not the count branch ran.
        mPageWrapper.addDataSource(bean.getList(), bean.getPages());
    }

    @Override
    public void loadfinish() {
        // Ends the pull-to-refresh state that a load started.
        lrecyclerView.refreshFinish();
    }
}
