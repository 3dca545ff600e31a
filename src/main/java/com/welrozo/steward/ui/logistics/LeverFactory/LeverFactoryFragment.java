/*
 * Shows a paged, pull-to-refresh list of EnterFactoryBean.ListBean rows for one enterType. Refresh
 * and load-more gestures call PageWrapper.loadPage, and PageWrapper calls back through the IPage
 * loader to presenter.enterFactoryNotTake. The presenter answers in enterFactorySucceed, which
 * passes the rows and page count back to PageWrapper. Because mIAdapter is handed only to
 * PageWrapper, PageWrapper is what calls setDataSource or loadMoreFinish to fill the list.
 * initView must run before initListener and before the fragment becomes visible, since the
 * listeners and the forced refresh use mPageWrapper and the adapters.
 */
package com.welrozo.steward.ui.logistics.LeverFactory;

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
import com.welrozo.steward.adapter.LeveFactoryAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.pesenter.logistics.LeverFactoryPesenter;
import com.welrozo.steward.ui.logistics.EnterFactory.EnterFactoryTabFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.view.logistics.LeverFactoryView;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待出厂
 * Use the {@link LeverFactoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeverFactoryFragment extends MvpFragment<LeverFactoryPesenter> implements LeverFactoryView {
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    Unbinder unbinder;

    /**
     * Bundle keys shared by newInstance and onCreate. The int under this key becomes enterType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Taken from the arguments. It is passed to the adapter and to every page request, and it
     * decides whether the parent tab's count is updated. It stays 0 when the fragment has no
     * arguments.
     */
    private int enterType;
    private String mParam2;
    private LeveFactoryAdapter mLeveFactoryAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PageWrapper mPageWrapper;
    private View mEmptyView;
    private View mView;
    private int total;
    private List<EnterFactoryBean.ListBean> mData;
    private EnterFactoryTabFragment mEnterFactoryTabFragment;

    public LeverFactoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LeverFactoryFragment.
     */
    public static LeverFactoryFragment newInstance(int param1, String param2) {
        // Puts the values in the arguments Bundle rather than in fields, so the framework can
        // restore them when it recreates the fragment with the empty constructor.
        LeverFactoryFragment fragment = new LeverFactoryFragment();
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
    protected LeverFactoryPesenter createPresenter() {
        return new LeverFactoryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mView because initView looks up empty_view from this root.
        mView = inflater.inflate(R.layout.fragment_enter_factorys, container, false);
        // Binding has to come before initView, which uses lrecyclerView straight away.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        // forceToRefresh fires mOnRefreshListener, so a first-page load starts on every visibility
        // change through loadPage(true).
        super.onSupportVisible();
        //进入界面开始初始化数据一次
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        // This list is handed to the adapter, which owns the rows from here on.
        mData = new ArrayList<>();
        mEmptyView = mView.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        mLeveFactoryAdapter = new LeveFactoryAdapter(_mActivity, mData, enterType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLeveFactoryAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Page loader used by PageWrapper: PageWrapper supplies the page number and size, and
        // enterType is added as the filter.
        IPage page = new IPage() {
            @Override
            public void load(int page, int pageSize) {
                mvpPresenter.enterFactoryNotTake(page, pageSize, enterType);
            }
        };
        // mIAdapter is a field initializer, so it is already assigned when initView runs from
        // onCreateView.
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }

    /**
     * 数据源
     */
    IAdapter mIAdapter = new IAdapter() {

        @Override
        public void setDataSource(List data, boolean hasMore) {
            // The empty view is driven only by the page that replaces the list. Appended pages
            // never hide or show it.
            mEmptyView.setVisibility(CheckUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
            // Clearing the old rows before setting the new ones makes a refresh replace the list
            // instead of extending it.
            mLeveFactoryAdapter.getDataList().clear();
            mLeveFactoryAdapter.setDataList(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Load-more is switched on only when more pages exist, so mOnLoadMoreListener cannot
            // fire past the last page.
            lrecyclerView.setLoadMoreEnabled(hasMore);
        }

        @Override
        public void loadMoreFinish(List data, boolean hasMore) {
            mLeveFactoryAdapter.addAll(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // setNoMore is only ever called with true. It marks the end of the list once
            // PageWrapper reports there is nothing left.
            if (!hasMore) {
                lrecyclerView.setNoMore(!hasMore);
            }
        }
    };
    /**
     * 刷新事件
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // true marks a refresh and false a load-more. This flag is the only way the two
            // listeners differ.
            mPageWrapper.loadPage(true);
        }
    };
    /**
     * 加载更多事件
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void enterFactorySucceed(EnterFactoryBean bean) {
        //待出厂
        if (getParentFragment() instanceof EnterFactoryTabFragment) {
            // Only a parent of type EnterFactoryTabFragment gets the total. Types 1 and 3 both
            // push bean.getTotal() through updataSendStore, and any other enterType, for example
            // 2, leaves the parent's count alone.
            mEnterFactoryTabFragment = (EnterFactoryTabFragment) getParentFragment();
            total = bean.getTotal();
            switch (enterType) {

                case 1:
                    mEnterFactoryTabFragment.updataSendStore(bean.getTotal());
                    break;
                case 3:
                    mEnterFactoryTabFragment.updataSendStore(bean.getTotal());
                    break;
            }
        }
        // Runs whether or not a parent was found, so the list fills even outside the tab fragment.
        mPageWrapper.addDataSource(bean.getList(), bean.getPages());
    }

    @Override
    public void loadfinish() {
        // Called by the presenter to stop the refresh indicator that forceToRefresh or a pull
        // started.
        lrecyclerView.refreshFinish();
    }
}
