/*
 * Shows one tab of delivery orders in a paged pull-to-refresh list. The column passed to
 * newInstance (1, 2 or 3) chooses the row adapter, what the presenter queries and what taps do. A
 * refresh clears the rows and asks PageWrapper to load; PageWrapper calls the IPage, which asks
 * the presenter. Presenter replies come back through receiveNoTakeSucceed into PageWrapper, which
 * was built with mIAdapter to receive them. Row taps and child-button taps either open an
 * OrderdetailFragment through the parent TakeLetterTabFragment or show a dialog. The row last
 * tapped is held in mTakeItem for the later callbacks.
 */
package com.welrozo.steward.ui.valetRunners.takeLetter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.NotTakeLetterAdapter;
import com.welrozo.steward.adapter.UnpaidLetterAdapter;
import com.welrozo.steward.adapter.YetLetterAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.dialog.SelectNumDialogFragment;
import com.welrozo.steward.dialog.TransNoDialogFragment;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.OnItemChildClickListener;
import com.welrozo.steward.pesenter.valetRunners.TakeLetterPesenter;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.TakeLetterView;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TakeLetterFragment extends MvpFragment<TakeLetterPesenter> implements TakeLetterView {

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;

    Unbinder unbinder;


    /**
     * Selects the tab: 1, 2 and 3 choose NotTakeLetterAdapter, UnpaidLetterAdapter and
     * YetLetterAdapter, and every switch in the class branches on it. It is only read from the
     * arguments, so it stays 0 when none were set.
     */
    private int mColumnCount;
    private View view;
    /**
     * Backing list handed to whichever adapter initAdapter creates. A new list is made in initView
     * each time the view is built.
     */
    private List<WaitingOrderBean.ListBean> mData;


    private View mEmptyView;

    /**
     * Order count taken from the latest page response and decremented locally when a column-1
     * order is removed. This lets the parent's count update without another request.
     */
    private int total;

    /**
     * Stores the column under ARG_PARAM1 so it survives fragment recreation and is read back in
     * onCreate.
     */
    public static TakeLetterFragment newInstance(int columnCount) {
        TakeLetterFragment fragment = new TakeLetterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected TakeLetterPesenter createPresenter() {
        return new TakeLetterPesenter(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the list every time the tab becomes visible, not only when it is first created.
        lrecyclerView.forceToRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView and initListener both use the bound lrecyclerView, so they run only after
        // ButterKnife.bind. initListener also needs the adapter that initView creates, so it must
        // run second.
        view = inflater.inflate(R.layout.fragment_enter_factorys, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private PageWrapper mPageWrapper;
    @Override
    protected void initView() {
        // mData must exist before initAdapter runs, because initAdapter passes it to the adapter
        // constructor.
        mData = new ArrayList<>();
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        initAdapter();

        // PageWrapper supplies the page index and size. The IPage only adds the column and
        // forwards all three to the presenter.
        IPage page = new IPage() {
            @Override
            public void load(int pageIndex, int pageSize) {
                mvpPresenter.requestReceiving(pageIndex, pageSize, mColumnCount);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }
    /**
     * Receives rows from PageWrapper. setDataSource replaces the whole list and enables load-more
     * only when hasMore is true. loadMoreFinish appends rows and switches the list to its no-more
     * state once no pages remain.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean hasMore) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            // Clearing first keeps a fresh first page from mixing with rows from an earlier load.
            cleanData();
            setNewData(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setLoadMoreEnabled(hasMore);
        }

        @Override
        public void loadMoreFinish(List list, boolean hasMore) {
            setLoadMoreData(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (!hasMore) {
                // This line is reached only when hasMore is false, so the argument is always true.
                lrecyclerView.setNoMore(!hasMore);
            }
        }
    };

    private UnpaidLetterAdapter mUnpaidLetterAdapter;
    private YetLetterAdapter mYetLetterAdapter;
    private NotTakeLetterAdapter mNotTakeLetterAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Only the adapter for the current column is created and the other two fields stay null. Every
     * later switch therefore touches that same adapter.
     */
    private void initAdapter() {
        switch (mColumnCount) {
            case 1:
                mNotTakeLetterAdapter = new NotTakeLetterAdapter(_mActivity, mData);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNotTakeLetterAdapter);
                break;
            case 2:
                mUnpaidLetterAdapter = new UnpaidLetterAdapter(_mActivity, mData);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mUnpaidLetterAdapter);
                break;
            case 3:
                mYetLetterAdapter = new YetLetterAdapter(_mActivity, mData);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mYetLetterAdapter);
                break;
        }
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
    }




    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        setItemChildListener();
        // Uses mLRecyclerViewAdapter, which exists only after initView has run.
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private TakeLetterTabFragment mTakeLetterTabFragment;
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        // Column 3 never sets these two fields, and its branch below does not read them.
        public String takeName;
        public String takePhone;

        @Override
        public void onItemClick(View view, int position) {
            String id = "";


            switch (mColumnCount){
                case 1:
                    id = mNotTakeLetterAdapter.getItem(position).getId();
                    takePhone = mNotTakeLetterAdapter.getItem(position).getTakePhone();
                    takeName = mNotTakeLetterAdapter.getItem(position).getTakeName();
                    break;
                case 2:
                    id = mUnpaidLetterAdapter.getItem(position).getId();
                    takePhone = mUnpaidLetterAdapter.getItem(position).getTakePhone();
                    takeName = mUnpaidLetterAdapter.getItem(position).getTakeName();
                    break;
                case 3:
                    id = mYetLetterAdapter.getItem(position).getId();
                    break;
            }

            // Navigation goes through the parent tab's start method, so nothing opens when this
            // fragment is not hosted by a TakeLetterTabFragment.
            if (getParentFragment() instanceof TakeLetterTabFragment) {
                mTakeLetterTabFragment = (TakeLetterTabFragment) getParentFragment();

                // Column 3 opens the detail with isValuation false. Columns 1 and 2 open it with
                // isValuation true and also pass the row's takeName and takePhone.
                if (mColumnCount ==3){
                    OrderdetailFragment orderdetailFragment = OrderdetailFragment.createBuilder()
                            .orderId(id)
                            .isValuation(false)
                            .build();
                    mTakeLetterTabFragment.start(orderdetailFragment);
                }else {
                    OrderdetailFragment orderdetailFragment = OrderdetailFragment.createBuilder()
                            .orderId(id)
                            .isValuation(true)
                            .takeName(takeName)
                            .takephone(takePhone)
                            .build();
                    mTakeLetterTabFragment.start(orderdetailFragment);
                }

            }




        }
    };
    /**
     * Clears the rows and redraws before the request, so old rows do not stay on screen while it
     * runs. These two listeners call loadPage with true for a refresh and false for the next page.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            cleanData();
            mLRecyclerViewAdapter.notifyDataSetChanged();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The next onCreateView binds them again.
        unbinder.unbind();
    }


    /**
     * After the TransNoDialogFragment is submitted, the last tapped row goes to receivingSucceed
     * with an empty message. That call removes the row only in column 1.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int position, Object bean) {
            receivingSucceed(mTakeItem, "");
        }
    };



    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int childId, int position, final Object data) {

            // Saved before the switch so the dialogs and their later callbacks all work on this
            // row.
            mTakeItem = (WaitingOrderBean.ListBean) data;
            switch (childId) {
                case R.id.price_btn:

                    //调价界面
                    String id = "";
                    // Columns 1 and 2 take the same id. Any other column leaves the id empty.
                    switch (mColumnCount){
                        case 1:
                            id = mTakeItem.getId();
                            break;
                        case 2:
                            id = mTakeItem.getId();
                            break;
                    }

                    if (getParentFragment() instanceof TakeLetterTabFragment) {
                        mTakeLetterTabFragment = (TakeLetterTabFragment) getParentFragment();

                        OrderdetailFragment orderdetailFragment = OrderdetailFragment.createBuilder()
                                .orderId(id)
                                .isValuation(true)
                                .takeName(mTakeItem.getTakeName())
                                .takephone(mTakeItem.getTakePhone())
                                .build();
                        mTakeLetterTabFragment.start(orderdetailFragment);
                    }

                    break;
                case R.id.modifyPrice_layout:
                    // Price change: only column 2 makes its price row clickable.
                    showModifyPriceDialog();
                    break;
                case R.id.record_btn:
                    TransNoDialogFragment.createBuilder(getChildFragmentManager())
                            .orderId(mTakeItem.getId())
                            .mListener(mDialogSubmitListener)
                            .show();


                    break;
            }

        }
    };
    /**
     * Row of the last child-button tap. showModifyPriceDialog, modifyPrice and
     * mDialogSubmitListener all read it, so it must be set before any of them runs.
     */
    public WaitingOrderBean.ListBean mTakeItem;

    /**
     * The new price is typed in yuan and handed to modifyPrice in fen.
     */
    private void showModifyPriceDialog() {
        // The dialog listener casts the entered value to a String and sends the converted amount,
        // with the row id, to the presenter. The presenter's reply comes back through modifyPrice.
        SelectNumDialogFragment.createBuilder(getChildFragmentManager())
                .setmDialogTitle(getString(R.string.valet_modify_price))
                .setUnitTitle("元")
                .setUnitPice("订单金额:￥" + CheckUtils.isEmptyNumber(mTakeItem.getModifyPrice()))
                .setModificationVisibility(true)
                .setListener((code, data) -> mvpPresenter.modifyPrice(mTakeItem.getId(), DecimalUtil.multiply((String) data)))
                .show();
    }

    @Override
    public void receiveNoTakeSucceed(WaitingOrderBean response) {
        // Counts go to the parent only when it is a TakeLetterTabFragment. The page data is passed
        // on below in either case.
        if (getParentFragment() instanceof TakeLetterTabFragment) {
            mTakeLetterTabFragment = (TakeLetterTabFragment) getParentFragment();

            total = response.getTotal();
            // Column 1 reports the total through updataTakeNotTake and column 2 through
            // updataTakeNotDeal. Column 3 reports no count.
            switch (mColumnCount) {
                case 1:
                    mTakeLetterTabFragment.updataTakeNotTake(response.getTotal());
                    break;
                case 2:
                    mTakeLetterTabFragment.updataTakeNotDeal(response.getTotal());
                    break;
            }
        }
        // Runs whether or not the parent matched, so the list still fills.
        mPageWrapper.addDataSource(response.getList(), response.getPages());
    }

    @Override
    public void modifyPrice(String modifyPrice, String message) {

        // The new price arrives as a string and is parsed into the stored row. A string that is
        // not an integer makes Integer.parseInt throw NumberFormatException.
        mTakeItem.setModifyPrice(Integer.parseInt(modifyPrice));

        mUnpaidLetterAdapter.notifyDataSetChanged();
        T.show(message);

    }

    @Override
    public void loadfinish() {
        // Stops the pull-to-refresh indicator when the presenter finishes a request.
        lrecyclerView.refreshFinish();
    }


    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean data, String message) {
        // Only column 1 removes rows here; the other columns ignore this call.
        if (mColumnCount == 1) {
            List<WaitingOrderBean.ListBean> rows = mNotTakeLetterAdapter.getDataList();
            for (int i = 0; i < rows.size(); i++) {

                WaitingOrderBean.ListBean bean = rows.get(i);

                // Rows are matched by id rather than by object identity, so the row is found even
                // when data is a different instance.
                if (TextUtils.equals(data.getId(), bean.getId())) {
                    // The count never goes below zero. For example, with a total of 3, removing
                    // one order sends 2 to the parent.
                    if (total != 0) {
                        total--;
                    }
                    // Only the tap handlers and receiveNoTakeSucceed set mTakeLetterTabFragment,
                    // so it can still be null here.
                    if (!CheckUtils.isNull(mTakeLetterTabFragment)) {
                        mTakeLetterTabFragment.updataTakeNotTake(total);
                    }
                    mNotTakeLetterAdapter.remove(i);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Empties the current adapter's own list in place without notifying the list. Callers call
     * notifyDataSetChanged afterwards.
     */
    public void cleanData() {
        switch (mColumnCount){
            case 1:
                mNotTakeLetterAdapter.getDataList().clear();
                break;
            case 2:
                mUnpaidLetterAdapter.getDataList().clear();
                break;
            case 3:
                mYetLetterAdapter.getDataList().clear();
                break;
        }
    }

    /**
     * Replaces the current column's rows with the given page.
     */
    public void setNewData(List list) {
        switch (mColumnCount){
            case 1:
                mNotTakeLetterAdapter.setDataList(list);
                break;
            case 2:
                mUnpaidLetterAdapter.setDataList(list);
                break;
            case 3:
                mYetLetterAdapter.setDataList(list);
                break;
        }
    }

    /**
     * Appends another page to the current column's rows.
     */
    public void setLoadMoreData(List list) {
        switch (mColumnCount){
            case 1:
                mNotTakeLetterAdapter.addAll(list);
                break;
            case 2:
                mUnpaidLetterAdapter.addAll(list);
                break;
            case 3:
                mYetLetterAdapter.addAll(list);
                break;
        }
    }
    /**
     * Every column sends child clicks to the same mOnItemChildClick, which switches on the child
     * view id.
     */
    public void setItemChildListener() {
        switch (mColumnCount){
            case 1:
                mNotTakeLetterAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
            case 2:
                mUnpaidLetterAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
            case 3:
                mYetLetterAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
        }
    }



}
