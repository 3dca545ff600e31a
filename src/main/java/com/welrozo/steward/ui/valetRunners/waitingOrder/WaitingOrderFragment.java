/*
 * Shows either a paged list of orders waiting to be accepted or a start-work panel, chosen by
 * SaveParamets.getIsWorking(). Pull-to-refresh and load-more call PageWrapper.loadPage, which asks
 * for a page through the IPage callback that forwards to the presenter's waitOrder. The presenter
 * answers through waitOrderSucceed, which hands the page back to PageWrapper, built with mIAdapter
 * whose setDataSource and loadMoreFinish update the list. Tapping accept or refuse on a row goes
 * to the presenter, and its receivingSucceed or receivingFail opens a result dialog whose confirm
 * opens the order detail screen.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.welrozo.steward.adapter.WaitingOrderAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.OrderReceivDialogFragment;
import com.welrozo.steward.eventbus.MainEvent;
import com.welrozo.steward.eventbus.WorkEvent;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.OnItemChildClickListener;
import com.welrozo.steward.pesenter.valetRunners.WaitingOrderPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.view.valetRunners.WaitingOrderView;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 待接单
 *
 */
public class WaitingOrderFragment extends MvpFragment<WaitingOrderPesenter> implements WaitingOrderView {

    /**
     * Set by ButterKnife.bind in onCreateView; these fields are null before that and again after
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.not_woke_txt)
    TextView notWokeTxt;
    @BindView(R.id.start_work_btn)
    StateButton startWorkBtn;
    @BindView(R.id.woke_layout)
    RelativeLayout wokeLayout;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    private View view;
    private PageWrapper mPageWrapper; //分页
    private WaitingOrderAdapter mWaitingOrderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Created empty in initView and passed to the WaitingOrderAdapter constructor; later code
     * edits rows through the adapter's getDataList.
     */
    private ArrayList<WaitingOrderBean.ListBean> mData;
    private View mEmptyView; //数据为空布局
    @BindView(R.id.wait_order_layout)
    FrameLayout waitOrderLayout;


    /**
     * Puts both strings into the arguments Bundle so onCreate can read them back, including when
     * Android recreates the fragment.
     */
    public static WaitingOrderFragment newInstance(String param1, String param2) {
        WaitingOrderFragment fragment = new WaitingOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected boolean useEventBus() {
        // Turns on event-bus use in the base class; the @Subscribe method onEvent depends on it to
        // receive WorkEvent posts.
        return true;
    }

    @Override
    protected WaitingOrderPesenter createPresenter() {
        return new WaitingOrderPesenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_waiting_order, container, false);

        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable  Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initListener, because initListener attaches listeners to the
        // adapters that initView creates.
        initView();
        initListener();
    }
    /**
     * Reloads on every return to this screen, but only when getIsWorking() is true. That is the same
     * state in which setWaitingType shows the order list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restores the primary status bar tint every time this screen becomes visible again.
        setStatusBarTintColor(R.color.colorPrimary);
        if (SaveParamets.getIsWorking()) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        mData = new ArrayList<>();
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        title.setText("待接单");
        mWaitingOrderAdapter = new WaitingOrderAdapter(_mActivity, mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mWaitingOrderAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Each load request from PageWrapper becomes a presenter call; the answer arrives later
        // through waitOrderSucceed and not as a return value.
        IPage iPage = new IPage() {
            @Override
            public void load(int pageNum, int pageSize) {
                mvpPresenter.waitOrder(pageNum, pageSize);
            }
        };
        // mIAdapter is a field initializer, so it already exists when initView runs.
        mPageWrapper = new PageWrapper(mIAdapter, iPage);
        // Picks the visible layout from the saved working state before any data is requested.
        setWaitingType();
    }


    @Subscribe
    public void onEvent(WorkEvent event) {
        // On WOKE_STATE the layout is chosen again, and the list reloads only if the state is now
        // working; every other message is ignored.
        switch (event.getMessage()) {
            case WOKE_STATE:// 唤醒调用
                setWaitingType();
                if (SaveParamets.getIsWorking()) {
                    lrecyclerView.forceToRefresh();
                }
                break;
            default:
                break;

        }
    }


    /**
     * Exactly one of the two layouts is visible. getIsWorking() true shows the order list, and false
     * shows the start-work panel.
     */
    public void setWaitingType() {
        if (SaveParamets.getIsWorking()) {
            wokeLayout.setVisibility(View.GONE);
            waitOrderLayout.setVisibility(View.VISIBLE);
        } else {
            wokeLayout.setVisibility(View.VISIBLE);
            waitOrderLayout.setVisibility(View.GONE);
        }
    }

    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean isHasMore) {
            // A page that CheckUtils.isEmpty judges empty shows mEmptyView; any other page hides
            // it.
            mEmptyView.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            // Clearing before setDataList makes a refresh replace the rows instead of adding to
            // them.
            mWaitingOrderAdapter.getDataList().clear();
            mWaitingOrderAdapter.setDataList(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // isHasMore decides whether the list offers load-more, so a refresh that returns the
            // only page turns it off.
            lrecyclerView.setLoadMoreEnabled(isHasMore);
        }

        @Override
        public void loadMoreFinish(List list, boolean isHasMore) {
            // Later pages are appended to the rows already shown; the wrapping
            // LRecyclerViewAdapter is the one notified.
            mWaitingOrderAdapter.addAll(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Only when the last page has arrived is setNoMore(true) called, which puts the list
            // into its no-more state.
            if (!isHasMore) {
                lrecyclerView.setNoMore(!isHasMore);
            }
        }
    };

    @Override
    protected void initListener() {
        // Needs initView to have run first, since mWaitingOrderAdapter and mLRecyclerViewAdapter
        // are null until then.
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        mWaitingOrderAdapter.setOnItemChildClickListener(mOnItemChildClick);
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // A row tap opens the detail screen by order id, without the isValuation flag that the
            // dialog path sets.
            WaitingOrderBean.ListBean listBean = mWaitingOrderAdapter.getItem(position);
            OrderdetailFragment orderdetailFragment = OrderdetailFragment.createBuilder()
                    .orderId(listBean.getId()).build();
            start(orderdetailFragment);
        }
    };

    //声明item里的子控件id进行监听，
    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int viewId, int pos, Object object) {
            // pos indexes mWaitingOrderAdapter's rows; robOrdid_btn sends the order to the
            // presenter to accept and refuse_btn to reject, and any other child id is ignored.
            L.i("pos=" + pos);
            WaitingOrderBean.ListBean listBean = mWaitingOrderAdapter.getItem(pos);
            switch (viewId) {
                case R.id.robOrdid_btn:
                    mvpPresenter.receiving(listBean);
                    break;
                case R.id.refuse_btn:
                    mvpPresenter.reject(listBean);
                    break;
                default:
                    break;
            }
        }
    };

    //下拉刷新
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // true marks a refresh and false a next-page load; the resulting page comes back
            // through waitOrderSucceed.
            mPageWrapper.loadPage(true);
        }
    };

    //上拉加载
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the view fields stay null until the view is
        // created again.
        unbinder.unbind();
    }


    @OnClick({R.id.back_btn, R.id.start_work_btn})
    public void onViewClicked(View view) {
        // back_btn closes the screen; start_work_btn asks the presenter to start work, and the
        // presenter answers through satrtWorkingSucceed.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.start_work_btn:
                mvpPresenter.setSatrtWorking();
                break;
            default:
                break;
        }
    }

    /**
     * 请求订单列表成功
     *
     * @param waitingOrderBean
     */
    @Override
    public void waitOrderSucceed(WaitingOrderBean waitingOrderBean) {
        // getPages is passed with the rows so PageWrapper can tell whether more pages remain after
        // this one.
        mPageWrapper.addDataSource(waitingOrderBean.getList(), waitingOrderBean.getPages());

    }

    @Override
    public void loadfinish() {
        // Stops the pull-to-refresh indicator once the presenter reports that the request has
        // ended.
        lrecyclerView.refreshFinish();
    }


    /**
     * 接单成功的  && 抢单成功的
     */
    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean bean, String type) {
        // Drops the accepted order from the rows before showing the dialog; List.remove matches by
        // equals on ListBean.
        mWaitingOrderAdapter.getDataList().remove(bean);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // The dialog is shown with the child fragment manager, and confirming it passes this order
        // id to mDialogSubmitListener.
        OrderReceivDialogFragment.createBuilder(getChildFragmentManager())
                .isReceivingSucceed(true)
                .orderId(bean.getId())
                .mDialogSubmitListener(mDialogSubmitListener).show();
    }

    /**
     * 接单失败 && 抢单失败
     */
    @Override
    public void receivingFail(String orderId, String errorMsg) {
        // The failure dialog shares the same confirm listener, so confirming it still opens the
        // detail screen for orderId.
        OrderReceivDialogFragment.createBuilder(getChildFragmentManager())
                .isReceivingSucceed(false)
                .orderId(orderId)
                .errorMsg(errorMsg)
                .mDialogSubmitListener(mDialogSubmitListener).show();

    }

    @Override
    public void satrtWorkingSucceed() {
        // Reloads the list, and setWaitingType shows it only if getIsWorking() now returns true;
        // START_WORK is then posted for other subscribers.
        lrecyclerView.forceToRefresh();
        setWaitingType();
        MainEvent.postNoData(MainEvent.Message.START_WORK);
    }

    /**
     * 弹框确定
     */
    private DialogSubmitListener mDialogSubmitListener = (position, orderId) -> {
        // orderId arrives as an Object and is cast to String; isValuation(true) is set only on
        // this dialog path.
        OrderdetailFragment orderdetailFragment = OrderdetailFragment.createBuilder()
                .orderId((String) orderId).isValuation(true).build();
        start(orderdetailFragment);
    };
}
