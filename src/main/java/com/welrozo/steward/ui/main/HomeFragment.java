/*
 * Builds and runs the home screen: a grid of menu tiles whose contents, icons, spacing and column
 * count depend on whether the saved role is logistics or valet runner. Views are bound first, then
 * initView reads the role and initData builds the tile list, adapter, grid layout and listeners in
 * that order. Pull-to-refresh, becoming visible and a Msgcount event all trigger the role's count
 * request through the presenter, and the HomeView callbacks write the returned counts into the
 * tiles as badges. Tapping a tile starts a child fragment chosen by role, tile label or position,
 * and card binding first checks that NFC is on.
 */
package com.welrozo.steward.ui.main;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.HomeAdapter;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.HomeBean;
import com.welrozo.steward.bean.LogisticsCountBean;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.BingHintDialogFragment;
import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.eventbus.MainEvent;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.pesenter.logistics.HomePesenter;
import com.welrozo.steward.ui.logistics.EnterFactory.EnterFactoryTabFragment;
import com.welrozo.steward.ui.valetRunners.bingCard.ReadCardFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.SeachGuestFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageFragment;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.ui.valetRunners.toShop.ToShopFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.WaitingOrderFragment;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.view.logistics.HomeView;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeFragment extends MvpFragment<HomePesenter> implements HomeView {

    /**
     * Bundle keys for newInstance; the values read back in onCreate are stored in mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Label of the most recently tapped tile, set just before jumpFrament so the valet branch can
     * switch on it.
     */
    public String homeName;
    /**
     * Grid column counts: 2 for the logistics layout, 3 for the valet layout.
     */
    private int LOGISTICS_SPAN_COUNT = 2;
    private int TAKE_SEND_SPAN_COUNT = 3;
    @BindView(R.id.left_bar_btn)
    ImageView leftBarBtn;
    @BindView(R.id.recycler_views)
    MyLRecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_msg_btn)
    ImageView rightMsgBtn;
    @BindView(R.id.msg_count)
    TextView msgCount;
    Unbinder unbinder;

    private HomeAdapter mHomeAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ArrayList<HomeBean> mHomeData;
    private boolean islogistics;
    /**
     * Latest count results, null until the first successful count callback; they are handed to the
     * tab fragments started from the tiles.
     */
    private LogisticsCountBean mCountBean;
    private ValetCountBean mValetCountBean;

    /**
     * Kept in a field so onResume can close the NFC hint once the user returns with NFC switched
     * on.
     */
    private BingHintDialogFragment mBingHintDialog;

    /**
     * Looked up in sendValetRunner, so it stays null for the logistics role and on devices without
     * NFC.
     */
    private NfcAdapter nfcAdapter;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected HomePesenter createPresenter() {
        return new HomePesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because initData and every later branch read islogistics, which
        // initView loads.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        islogistics = SaveParamets.getislogistics();
        initToolbarNav(leftBarBtn);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Counts are requested each time the fragment becomes visible, so badges refresh after
        // returning from a child screen.
        setStatusBarTintColor(R.color.colorPrimary);
        getMessageCount();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Handles the return from the system NFC settings: if the hint dialog is still showing and
        // NFC is now enabled, it is dismissed.
        if (mBingHintDialog != null && mBingHintDialog.getDialog() != null
                && mBingHintDialog.getDialog().isShowing() && (nfcAdapter != null && nfcAdapter.isEnabled())) {
            mBingHintDialog.dismiss();
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
        // Needs mLRecyclerViewAdapter to exist, which is why initData calls this only after
        // creating the adapter.
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setOnRefreshListener(mOnRefreshListener);
    }
    private OnRefreshListener mOnRefreshListener = () -> {
        getMessageCount();
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Position indexes the adapter's own list, so the label and the position both refer to
            // the tile that was tapped.
            homeName = mHomeAdapter.getDataList().get(position).getName();
            jumpFrament(position);
        }
    };

    @Subscribe
    public void onEvent(BatchEvent event) {
        switch (event.getMessage()) {
            case Msgcount:
                getMessageCount();
                break;
            // Session-expired event: the saved login flag is cleared before moving to the re-login
            // screen.
            case againlogin:
                SaveParamets.setLogin(false);
                ActivityUtils.JumpAgainActivity(_mActivity);
                break;
        }
    }

    @Subscribe
    public void onEvent(MainEvent event) {
        switch (event.getMessage()) {
            case UN_BUNDLE:
                // The event payload is cast to String; a null or empty code is ignored and no
                // unlock request is sent.
                String code = (String) event.getData();
                if (CheckUtils.isEmpty(code)) {
                    return;
                }
                mvpPresenter.unlockOrder(code);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.right_msg_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_msg_btn:
                // SINGLETASK launch mode, so opening messages does not stack a second message
                // screen.
                start(MyMessageFragment.newInstance("","") , SINGLETASK);
                break;
        }
    }

    private void sendValetRunner() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(_mActivity);
        // Without an NFC adapter, or on a Sunmi device, an alternate label array and an alternate
        // icon array are used; both choices use the same test.
        String[] sHomeData = CheckUtils.isNull(nfcAdapter)||CheckUtils.isSunmiDevice()?getResources().getStringArray(R.array.valetRunner_home_items):
                getResources().getStringArray(R.array.valetRunner_home_item);
        mHomeData = new ArrayList<>();
        int drawableid;
        for (int i = 0; i < sHomeData.length; i++) {
            // Icons are matched by index, so the chosen icon array must be at least as long as the
            // label array or this throws.
            drawableid = (CheckUtils.isNull(nfcAdapter)||CheckUtils.isSunmiDevice()) ? Constant.mhomeSends[i] : Constant.mhomeSend[i];
            HomeBean homeBean = new HomeBean(sHomeData[i], 0, drawableid);
            mHomeData.add(homeBean);
        }
    }

    private void logistics() {
        mHomeData = new ArrayList<>();
        String[] sHomeData = getResources().getStringArray(R.array.logisticsPersonnel_home_item);
        for (int i = 0; i < sHomeData.length; i++) {
            // Each logistics tile starts with a zero badge; real counts arrive in
            // batchCountSucceed.
            HomeBean homeBean = new HomeBean(sHomeData[i], 0, Constant.mhomeTakes[i]);
            mHomeData.add(homeBean);
        }
    }

    private void jumpFrament(int position) {
        if (islogistics) {
            // Logistics tiles 0 to 3 open the same tab fragment at tab position+1, e.g. tile 2
            // opens tab 3 with the last count bean, which may still be null.
            switch (position) {
                case 0:
                    start(EnterFactoryTabFragment.newInstance(1,mCountBean));
                    break;
                case 1:
                    start(EnterFactoryTabFragment.newInstance(2,mCountBean));
                    break;
                case 2:
                    start(EnterFactoryTabFragment.newInstance(3,mCountBean));
                    break;
                case 3:
                    start(EnterFactoryTabFragment.newInstance(4,mCountBean));
                    break;
            }
        } else {
            // Valet tiles are matched by label first, because the tile set differs with NFC
            // support; unmatched labels fall back to position.
            switch (homeName){
                case "下单":
                    start(SeachGuestFragment.newInstance(true,""));
                    break;
                case "入库":
                    start(StorageFragment.newInstance("",""));
                    break;
                case "订单到店":
                    start(ToShopFragment.newInstance("",""));
                    break;
                case "绑卡":
                   // Only a present but disabled adapter shows the hint; with no adapter the card
                   // reader opens directly.
                   if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                        showOpenNfcDiaolog();
                        return;
                    }
                    start(ReadCardFragment.newInstance("", ""));
                    break;
                default:
                    // Fallback by position, e.g. an unmatched tile at position 2 opens the
                    // take-letter tabs at tab 2; positions above 3 do nothing.
                    switch (position) {
                        case 0:
                            start(WaitingOrderFragment.newInstance("", ""));
                            break;
                        case 1:
                            start(TakeLetterTabFragment.newInstance(1, mValetCountBean));
                            break;
                        case 2:
                            start(TakeLetterTabFragment.newInstance(2, mValetCountBean));
                            break;
                        case 3:
                            start(SeachGuestFragment.newInstance(false,""));
                            break;
                    }
                    break;
            }
        }
    }

    void showOpenNfcDiaolog() {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        mBingHintDialog = BingHintDialogFragment.newInstance(resources.getString(R.string.open_nfc), "");
        mBingHintDialog.setOnSubmitClickListener(mDialogListener);
        mBingHintDialog.show(getChildFragmentManager(), BingHintDialogFragment.class.getName());
    }

    private DialogSubmitListener mDialogListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int id, Object data) {
            switch (id) {
                case R.id.edit_name_submit:
                    // Submit opens the system NFC settings only while NFC is still off; cancel
                    // goes on to the card reader without NFC being enabled.
                    if(!nfcAdapter.isEnabled()) {
                        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        startActivity(intent);
                    }
                    break;
                case R.id.edit_name_cancel:
                    start(ReadCardFragment.newInstance("", ""));
                    break;
            }
        }
    };

    private void getMessageCount() {
        // Role decides which presenter request runs; badges change only in the HomeView callbacks
        // below.
        if(islogistics){
            mvpPresenter.batchCount();
        }else {
            mvpPresenter.takeCount();
        }
    }

    private void initData() {
        if (islogistics) {
            logistics();
            // The message button is hidden for logistics; the valet role keeps it and its unread
            // badge.
            rightMsgBtn.setVisibility(View.GONE);
        } else {
            sendValetRunner();
        }

        if (islogistics) {
            // Cast assumes the recycler view's parent is a LinearLayout; logistics gets a 15dp
            // margin on every side.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            int margin = DensityUtils.dip2px(15);
            layoutParams.setMargins(margin, margin, margin, margin);
            recyclerView.setLayoutParams(layoutParams);
        }

        // Transparent gaps between tiles: 5dp for logistics, 2dp for valet.
        int spacingRes = islogistics ? R.dimen.default_divider_5dp : R.dimen.default_divider_2dp;
        GridItemDecoration divider = new GridItemDecoration.Builder(_mActivity)
                .setHorizontal(spacingRes)
                .setVertical(spacingRes)
                .setColorResource(R.color.transparent)
                .build();

        initGridRecyclerView(recyclerView, islogistics ? LOGISTICS_SPAN_COUNT : TAKE_SEND_SPAN_COUNT);

        // The adapter is told the role so it can render tiles for that layout; mHomeData must be
        // built before this.
        mHomeAdapter = new HomeAdapter(_mActivity, mHomeData);
        mHomeAdapter.setPersonnelEnter(islogistics);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mHomeAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.addItemDecoration(divider);
        initListener();
    }

    @Override
    public void loadfinish() {
        // Ends the pull-to-refresh indicator.
        recyclerView.refreshFinish();
    }

    @Override
    public void batchCountSucceed(LogisticsCountBean mCountBean) {
        this.mCountBean = mCountBean;
        int inSendingCnt = mCountBean.getInSendingCnt();
        int outSendingCnt = mCountBean.getOutSendingCnt();
        int orderOutCnt = mCountBean.getOrderOutCnt();
        int orderInCnt = mCountBean.getOrderInCnt();
        // Assumes at least four logistics tiles; tile 2 gets the in-order count and tile 3 the
        // out-order count.
        HomeBean inSending = mHomeData.get(0);
        HomeBean outSending = mHomeData.get(1);
        HomeBean orderIn = mHomeData.get(2);
        HomeBean orderOut = mHomeData.get(3);
        inSending.setMsgCount(inSendingCnt);
        outSending.setMsgCount(outSendingCnt);
        orderIn.setMsgCount(orderInCnt);
        orderOut.setMsgCount(orderOutCnt);
        // The same list is passed back so the adapter redraws with the new badges.
        mHomeAdapter.setDataList(mHomeData);
    }

    @Override
    public void ValetCountSucceed(ValetCountBean mValetCountBean) {
        this.mValetCountBean = mValetCountBean;
        // INVISIBLE rather than GONE, so the badge keeps its space in the toolbar when the push
        // count is 0.
        msgCount.setVisibility(mValetCountBean.getPushCnt() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Take and send badges each sum two counts, e.g. 2 pending plus 3 received shows 5 on tile
        // 1.
        int takeCount = mValetCountBean.getTakeReceiveCnt()+mValetCountBean.getTakeReceivedCnt();
        int sendCount = mValetCountBean.getSendReceiveCnt()+mValetCountBean. getSendReceivedCnt();
        mHomeData.get(0).setMsgCount(mValetCountBean.getWaitCnt());
        mHomeData.get(1).setMsgCount(takeCount);
        mHomeData.get(2).setMsgCount(sendCount);
        mHomeAdapter.setDataList(mHomeData);
    }
}
