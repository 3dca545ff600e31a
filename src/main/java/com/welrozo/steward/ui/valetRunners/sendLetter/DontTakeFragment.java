/*
 * Shows one tab of parcel orders, chosen by the integer passed to newInstance. Mode 1 uses
 * DontTakerAdapter and shows the search bar, mode 2 uses DontSendAdapter, and mode 3 uses
 * DontSendAdapter flagged as finished. Each refresh or load-more goes through PageWrapper, whose
 * IPage asks DontTakePesenter for a page with the current storeId. receiveNoTakeSucceed hands the
 * result back to PageWrapper, and paged results are written into the list through mIAdapter.
 * Counts go to a parent TakeLetterTabFragment when there is one, while scans, typed codes and row
 * buttons are forwarded to the presenter.
 */
package com.welrozo.steward.ui.valetRunners.sendLetter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.DontSendAdapter;
import com.welrozo.steward.adapter.DontTakerAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.listener.OnItemChildClickListener;
import com.welrozo.steward.pesenter.valetRunners.DontTakePesenter;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.DontTakeView;
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DontTakeFragment extends MvpFragment<DontTakePesenter> implements DontTakeView {

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    private View view;
    Unbinder unbinder;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<WaitingOrderBean.ListBean> mData;
    /**
     * Holds the tab mode (1, 2 or 3) and drives every switch in this class; any other value leaves
     * the item adapters and mLRecyclerViewAdapter null.
     */
    private int mColumnCount;
    @BindView(R.id.sweep_image)
    ImageView sweepImage;
    @BindView(R.id.edit_text)
    ClearEditText editText;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    private PageWrapper mPageWrapper;
    /**
     * Store filter sent with every page request; it stays empty until a STORE event or setStoreId
     * changes it.
     */
    public String storeId = "";
    /**
     * Total from the last page response, decremented locally in receivingSucceed so the parent's
     * counter can change without a refetch.
     */
    private int total;
    /**
     * Set only when the parent is a TakeLetterTabFragment and null otherwise, which
     * receivingSucceed checks before using it.
     */
    private TakeLetterTabFragment mTakeLetterTabFragment;
    private View mEmptyView;
    private DontTakerAdapter mDontTakerAdapter;
    private DontSendAdapter mDontSendAdapter;
    /**
     * PageWrapper is built with this adapter: setDataSource replaces the whole list for a fresh
     * page, and loadMoreFinish appends to it.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean isPage) {
            // The empty view is toggled from the incoming list alone, before the adapter is
            // touched.
            mEmptyView.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            // Clearing first makes this a replace rather than an append; setNewData also turns
            // load-more on or off to match isPage.
            cleanData();
            setNewData(list, isPage);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        public void loadMoreFinish(List list, boolean isPage) {
            setLoadMoreData(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Runs only when isPage is false, so the value passed in is always true and marks the
            // list as having no further pages.
            if (!isPage) {
                lrecyclerView.setNoMore(!isPage);
            }

        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DontTakeFragment.
     */
    public static DontTakeFragment newInstance(int mColumnCount) {
        // Stores the mode under ARG_PARAM1 so onCreate can read it back, including when the system
        // recreates the fragment.
        DontTakeFragment fragment = new DontTakeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, mColumnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mColumnCount stays 0, which matches no case in the switches below.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers this fragment on the event bus so onEvent receives ShoppEvent
        // messages.
        return true;
    }

    @Override
    protected DontTakePesenter createPresenter() {
        return new DontTakePesenter(this);
    }

    @Subscribe
    public void onEvent(final ShoppEvent event) {
        // Only STORE messages are handled, and they change the filter without reloading, so the
        // new store applies on the next refresh.
        switch (event.getMessage()) {
            case STORE:
                this.storeId = (String) event.getData();
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is reloaded every time the fragment becomes visible, going through the refresh
        // flow that ends in mOnRefreshListener.
        lrecyclerView.forceToRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enter_factorys, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initListener, because it creates the item adapters and
        // mLRecyclerViewAdapter that the listeners attach to.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        editText.requestFocus();
        // The scan and search bar is shown only in mode 1.
        searchLayout.setVisibility(mColumnCount == 1 ? View.VISIBLE : View.GONE);
        // The empty view is looked up by hand rather than bound, and mIAdapter toggles it.
        mEmptyView = view.findViewById(R.id.empty_view);
        // This one list instance is handed to whichever adapter initAdapter builds.
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        initAdapter();
        // Each page request carries the current mode and storeId, so a store change takes effect
        // on the next load.
        IPage iPage = new IPage() {
            @Override
            public void load(int page, int pageSize) {
                mvpPresenter.requestReceiving(page, pageSize, mColumnCount, storeId);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, iPage);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        setItemChildListener();
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        editText.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * Row buttons are wired only for modes 1 and 2, so mode 3 rows get no child-click handling.
     */
    public void setItemChildListener() {
        switch (mColumnCount) {
            case 1:
                mDontTakerAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
            case 2:
                mDontSendAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the row adapter for the mode and wraps it in LRecyclerViewAdapter, which is what the
     * recycler actually displays. Mode 3 reuses DontSendAdapter with setFinishEnter(true).
     */
    private void initAdapter() {
        switch (mColumnCount) {
            case 1:
                mDontTakerAdapter = new DontTakerAdapter(_mActivity, mData);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDontTakerAdapter);
                break;
            case 2:
                mDontSendAdapter = new DontSendAdapter(_mActivity, mData);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDontSendAdapter);
                break;
            case 3:
                mDontSendAdapter = new DontSendAdapter(_mActivity, mData);
                mDontSendAdapter.setFinishEnter(true);  //已完成
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDontSendAdapter);
                break;
        }
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    public void cleanData() {
        // Modes 2 and 3 share mDontSendAdapter, so they fall through to the same branch here and
        // in the two methods below.
        switch (mColumnCount) {
            case 1:
                mDontTakerAdapter.getDataList().clear();
                break;
            case 2:
            case 3:
                mDontSendAdapter.getDataList().clear();
                break;
        }
    }

    public void setNewData(List list, boolean isPage) {
        switch (mColumnCount) {
            case 1:
                mDontTakerAdapter.setDataList(list);
                lrecyclerView.setLoadMoreEnabled(isPage);
                break;
            case 2:
            case 3:
                mDontSendAdapter.setDataList(list);
                lrecyclerView.setLoadMoreEnabled(isPage);
                break;
        }
    }

    public void setLoadMoreData(List list) {
        switch (mColumnCount) {
            case 1:
                mDontTakerAdapter.addAll(list);
                break;
            case 2:
            case 3:
                mDontSendAdapter.addAll(list);
                break;
        }
    }

    /**
     * 切换网点并重新加载列表
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
        // Unlike onEvent, this reloads the list at once with the new store.
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void receiveNoTakeSucceed(WaitingOrderBean data) {
        // Parent counters are updated only when the fragment is hosted in TakeLetterTabFragment,
        // and mode 3 has no counter to update.
        if (getParentFragment() instanceof TakeLetterTabFragment) {
            mTakeLetterTabFragment = (TakeLetterTabFragment) getParentFragment();
            total = data.getTotal();
            switch (mColumnCount) {
                case 1:
                    //待收件
                    mTakeLetterTabFragment.updataSendNotTake(data.getTotal());
                    break;
                case 2:
                    //待送件
                    mTakeLetterTabFragment.updataSendNotSend(data.getTotal());
                    break;
            }
        }
        // The page count lets PageWrapper decide whether more pages exist; this runs even when
        // there is no such parent.
        mPageWrapper.addDataSource(data.getList(), data.getPages());
    }

    @Override
    public void loadfinish() {
        // Stops the pull-to-refresh indicator once a request has ended.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean item, String message) {
        T.show(message);
        // Decrements the cached total, so 5 becomes 4, and pushes it to the parent's counter; the
        // row is then removed from the adapter list by equality.
        total--;
        // In mode 3, total is still decremented but nothing else changes.
        switch (mColumnCount) {
            case 1:
                if (!CheckUtils.isNull(mTakeLetterTabFragment)) {
                    mTakeLetterTabFragment.updataSendNotTake(total);
                }
                mDontTakerAdapter.getDataList().remove(item);
                mDontTakerAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (!CheckUtils.isNull(mTakeLetterTabFragment)) {
                    mTakeLetterTabFragment.updataSendNotSend(total);
                }
                mDontSendAdapter.getDataList().remove(item);
                mDontSendAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void takeSuccerd() {
        // Reloads from the first page and clears the input so the next code can be scanned.
        lrecyclerView.forceToRefresh();
        setFoucus();
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The mode decides which adapter holds the clicked row, and position goes straight to
            // getItem.
            String id = "";
            switch (mColumnCount) {
                case 1:
                    id = mDontTakerAdapter.getItem(position).getId();
                    break;
                case 2:
                    id = mDontSendAdapter.getItem(position).getId();
                    break;
                case 3:
                    id = mDontSendAdapter.getItem(position).getId();
                    break;
            }
            if (getParentFragment() instanceof TakeLetterTabFragment) {
                mTakeLetterTabFragment = (TakeLetterTabFragment) getParentFragment();
                // The detail screen is pushed through the parent, with signing enabled only in
                // mode 2.
                OrderdetailFragment send = OrderdetailFragment.createBuilder()
                        .orderId(id)
                        .isEndledSign(mColumnCount == 2)
                        .build();
                mTakeLetterTabFragment.start(send);
            }
        }
    };

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing true makes PageWrapper start over from the first page; load-more passes
            // false.
            mPageWrapper.loadPage(true);
        }
    };

    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        // Holds the last clicked row and is overwritten on each click.
        public WaitingOrderBean.ListBean mTakeItem;

        @Override
        public void onChildItemClick(int viewId, int position, Object item) {
            mTakeItem = ((WaitingOrderBean.ListBean) item);
            // signIn_btn signs for the parcel and take_btn takes it; either way the row object
            // goes straight to the presenter.
            switch (viewId) {
                case R.id.signIn_btn:
                    //签收
                    mvpPresenter.signParcel(mTakeItem);
                    break;
                case R.id.take_btn:
                    //塞件
                    mvpPresenter.receivingSend(mTakeItem);
                    break;
            }
        }
    };

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };


    /**
     * 扫描编号回车事件监听
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        // Because && binds tighter than ||, any one of these triggers a submit: a non-null Enter
        // key event, a Done action or a Next action.
        if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            String s = getText(editText);
            // Blank input is ignored. Otherwise the code is sent, the keyboard is hidden, and the
            // field is cleared and refocused.
            if (!CheckUtils.isEmpty(s)) {
                mvpPresenter.scancode(s);
                KeyBoardUtil.hideInputmethod(editText);
                setFoucus();
            }
        }
        // Returning false lets the editor's default action handling continue.
        return false;
    };

    @OnClick({R.id.sweep_image, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sweep_image:
                //扫码
                Intent scanTwo = ActivityUtils.JumpToBundleActivity(_mActivity);
                // Request code 0x6f is matched again in onActivityResult to pick up the scan
                // result.
                startActivityForResult(scanTwo, 0x6f);
                break;
            case R.id.sure_btn:
                scancode();
                break;
        }
    }

    /**
     * Unlike the Enter path, this sends the code without clearing the field.
     */
    void scancode() {
        String s = getText(editText);
        if (!CheckUtils.isEmpty(s)) {
            mvpPresenter.scancode(s);
            KeyBoardUtil.hideInputmethod(editText);
        }
    }

    void setFoucus() {
        editText.setText("");
        editText.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the result code first, then the request code, so a cancelled scan does nothing.
        if (resultCode == _mActivity.RESULT_OK) {
            if (requestCode == 0x6f) {
                //扫码取单号， 进入搜索状态
                String scanResult = data.getStringExtra("param1");
                editText.setText(scanResult);
                scancode();
            }
        }
    }
}
