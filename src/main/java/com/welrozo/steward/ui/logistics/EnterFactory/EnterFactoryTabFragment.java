/*
 * Hosts one logistics screen whose title, tabs, buttons and scan endpoint are chosen by enterType
 * (1 to 4). initView fills mFragmentData with two or three child fragments, attaches them to a
 * ViewPager tied to the tab strip, and labels the pending tab with a count from the passed
 * LogisticsCountBean. Counts are refreshed by batchCount and by the updata methods, two of which
 * EnterFactoryFragment calls with its totals. batchCount runs on a Msgcount BatchEvent and on
 * every return to view after the first hide. Typing or scanning a code in the dialog sends it to
 * scanCode, which opens SureBatchActivity on success.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.FactortTabFragmentAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.LogisticsCountBean;
import com.welrozo.steward.bean.ScanCodeBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.UnTakeDialogFragment;
import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.listener.MyOnPageChangeListener;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.ui.logistics.LeverFactory.LeverFactoryFragment;
import com.welrozo.steward.ui.logistics.LeverFactory.SureBatchActivity;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.QMUITabSegment;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class EnterFactoryTabFragment extends BaseFragment {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.scan_btn)
    ImageView scanBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    /**
     * Screen type taken from the arguments. It drives the tab set in initView, the dialog title in
     * onViewClicked, the tab index in batchCount and the request key and endpoint in scanCode.
     */
    private int enterType;
    private Unbinder unbinder;
    /**
     * Pages in tab order; for types 3 and 4, index 0 is the ScanCodeFragment and the lists follow.
     */
    private List<SupportFragment> mFragmentData;
    /**
     * Counts used only for the first tab labels; may be null, in which case the labels carry no
     * number.
     */
    private LogisticsCountBean mHomeCountBean;
    /**
     * False until the first time the fragment is hidden. The first appearance therefore relies on
     * mHomeCountBean, and only later appearances refetch counts.
     */
    boolean isload;

    public EnterFactoryTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EnterFactoryTabFragment.
     */
    public static EnterFactoryTabFragment newInstance(int enterType, Parcelable homeCountBean) {
        EnterFactoryTabFragment fragment = new EnterFactoryTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, enterType);
        args.putParcelable(ARG_PARAM2, homeCountBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enterType = getArguments().getInt(ARG_PARAM1);
            // A missing bundle leaves enterType at 0, so no case in initView matches and no pages
            // or tabs are added.
            mHomeCountBean = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_factory, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after binding because it writes to the bound title, tab strip and pager.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each appearance, so the status bar colour is restored after another screen
        // changed it.
        setStatusBarTintColor(R.color.colorPrimary);
        if (isload){
            batchCount();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isload = true;
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        scanBtn.setVisibility(View.VISIBLE);
        mFragmentData = new ArrayList<>();
        mTabSegment.setDefaultNormalColor(getColors(R.color.black));
        mTabSegment.setDefaultSelectedColor(resources.getColor(R.color.blue));
        // Types 1 and 2 get two list tabs. Types 3 and 4 get a scan tab first, then two list tabs.
        // Child lists receive their own type codes: 1/2 and 3/4 for EnterFactoryFragment, and 1/2
        // and 3/4 for LeverFactoryFragment.
        switch (enterType) {
            case 1:
                title.setText("入厂袋号");
                mFragmentData.add(EnterFactoryFragment.newInstance(1, ""));
                mFragmentData.add(EnterFactoryFragment.newInstance(2, ""));
                // The pending label carries a count only when a count bean was passed; for
                // example, a count of 7 gives the label followed by (7).
                mTabSegment.addTab(!CheckUtils.isNull(mHomeCountBean) ? new QMUITabSegment.Tab(getTextmMsgCount("未送厂", mHomeCountBean.getInSendingCnt())) : new QMUITabSegment.Tab("未送厂"));
                mTabSegment.addTab(new QMUITabSegment.Tab("已到厂"));
                break;
            case 2:
                title.setText("出厂批次");
                mFragmentData.add(LeverFactoryFragment.newInstance(1, ""));
                mFragmentData.add(LeverFactoryFragment.newInstance(2, ""));
                mTabSegment.addTab(!CheckUtils.isNull(mHomeCountBean) ? new QMUITabSegment.Tab(getTextmMsgCount("未送店", mHomeCountBean.getOutSendingCnt())) : new QMUITabSegment.Tab("未送店"));
                mTabSegment.addTab(new QMUITabSegment.Tab("已到店"));
                break;
            case 3:
                // Order screens start on the scan page, so the confirm button replaces the scan
                // button from the start.
                scanBtn.setVisibility(View.GONE);
                sureBtn.setVisibility(View.VISIBLE);
                title.setText("进厂订单");
                mFragmentData.add(ScanCodeFragment.newInstance(true, ""));
                mFragmentData.add(EnterFactoryFragment.newInstance(3, ""));
                mFragmentData.add(EnterFactoryFragment.newInstance(4, ""));
                mTabSegment.addTab(new QMUITabSegment.Tab("扫码"));
                mTabSegment.addTab(!CheckUtils.isNull(mHomeCountBean) ? new QMUITabSegment.Tab(getTextmMsgCount("未送厂", mHomeCountBean.getOrderInCnt())) : new QMUITabSegment.Tab("未送厂"));
                mTabSegment.addTab(new QMUITabSegment.Tab("已到厂"));
                break;
            case 4:
                scanBtn.setVisibility(View.GONE);
                sureBtn.setVisibility(View.VISIBLE);
                title.setText("出厂订单");
                mFragmentData.add(ScanCodeFragment.newInstance(false, ""));
                mFragmentData.add(LeverFactoryFragment.newInstance(3, ""));
                mFragmentData.add(LeverFactoryFragment.newInstance(4, ""));
                mTabSegment.addTab(new QMUITabSegment.Tab("扫码"));
                mTabSegment.addTab(!CheckUtils.isNull(mHomeCountBean) ? new QMUITabSegment.Tab(getTextmMsgCount("未送店", mHomeCountBean.getOrderOutCnt())) : new QMUITabSegment.Tab("未送店"));
                mTabSegment.addTab(new QMUITabSegment.Tab("已到店"));
                break;
        }
        FactortTabFragmentAdapter adapter = new FactortTabFragmentAdapter(getChildFragmentManager(), mFragmentData);
        mViewPager.setAdapter(adapter);
        // The limit is one less than the page count, so every child page stays alive: 2 for three
        // pages, 1 for two.
        mViewPager.setOffscreenPageLimit(mFragmentData.size() - 1);
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener(){
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            //订单扫码（进厂、出厂）显示
                            if (enterType == 3 || enterType == 4){
                                // Only order screens toggle the confirm button, which is shown on
                                // the scan page (position 0) and hidden on the list pages.
                                sureBtn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.sure_btn, R.id.scan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sure_btn:
                try {
                    // Only types 3 and 4 build three pages, and there page 0 is the
                    // ScanCodeFragment that the cast expects.
                    if (mFragmentData.size()>2){
                        ((ScanCodeFragment) mFragmentData.get(0)).deleteByOprType();
                    }
                }catch (Exception e){
                  //ignore
                }
                break;
            case R.id.scan_btn:
                // Title and hint follow the screen type; only type 3 sets a hint, so the others
                // open the dialog with an empty one.
                String title="";
                String txthint="";
                switch (enterType){
                    case 1:
                        title="入厂袋号";
                        break;
                    case 2:
                        title="出厂批次";
                        break;
                    case 3:
                        title="进厂订单";
                        txthint="请扫码或输入单号、运单号";
                        break;
                    case 4:
                        title="出厂订单";
                        break;
                }
                // The dialog's submit goes to mDialogSubmitListener, which passes the entered text
                // on to scanCode.
                UnTakeDialogFragment.createBuilder(this.getChildFragmentManager())
                        .setmTitle(title).setmEditHint(txthint).setListener(mDialogSubmitListener).show();
                break;
        }
    }

    @Subscribe
    public void onEvent(BatchEvent event) {
        // Only the Msgcount message triggers a refetch; other BatchEvent messages are ignored.
        switch (event.getMessage()) {
            case Msgcount:
                batchCount();
                break;
            default:
                break;
        }
    }

    /**
     * Refetches the counts and rewrites only the pending tab: index 0 for types 1 and 2, index 1
     * for types 3 and 4.
     */
    public void batchCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        Observable<LogisticsCountBean> call = apiStores().batchCount(Constant.createParameter(map));
        addSubscription(call, new ApiCallback<LogisticsCountBean>() {
            @Override
            public void onSuccess(LogisticsCountBean bean) {
                // Labels change only on HTTP code 200. Any other code leaves the current labels
                // unchanged and shows nothing.
                if (bean.getHttpCode() == 200) {

                    LogisticsCountBean data = bean.getData();
                    // Types 1 and 2 have the pending list at tab 0, and types 3 and 4 have it at
                    // tab 1, after the scan tab.
                    switch (enterType) {
                        case 1:
                            mTabSegment.updateTabText(0, getTextmMsgCount("未送厂",data.getInSendingCnt()));
                            break;
                        case 2:
                            mTabSegment.updateTabText(0, getTextmMsgCount("未送店",data.getOutSendingCnt()));
                            break;
                        case 3:
                            mTabSegment.updateTabText(1, getTextmMsgCount("未送厂",data.getOrderInCnt()));
                            break;
                        case 4:
                            mTabSegment.updateTabText(1, getTextmMsgCount("未送店",data.getOrderOutCnt()));
                            break;
                    }
                    // Runs after every update so the changed label is pushed to the tab strip.
                    mTabSegment.notifyDataChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Writes tab 0, where the pending list sits for type 1, with the factory-pending label.
     */
    public void updataEnterNotTake(int total) {
        mTabSegment.updateTabText(0, getTextmMsgCount("未送厂",total));
        mTabSegment.notifyDataChanged();
    }

    /**
     * Writes tab 1, where the pending list sits for type 3 behind the scan tab.
     */
    public void updataEnterOrder(int total) {
        mTabSegment.updateTabText(1, getTextmMsgCount("未送厂",total));
        mTabSegment.notifyDataChanged();
    }

    public void updataSendStore(int total) {
        // Index stays 0 for types 1 and 2 and for any type not listed; only type 4 moves it to 1.
        int index = 0;
        switch (enterType) {
            case 1:
                index = 0;
                break;
            case 2:
                index = 0;
                break;
            case 4:
                index = 1;
                break;
        }
        mTabSegment.updateTabText(index,getTextmMsgCount("未送店",total) );
        mTabSegment.notifyDataChanged();
    }

    @NonNull
    private String getTextmMsgCount(String text,int total) {
        // A zero total yields the bare label; for example, a total of 3 appends (3), while 0
        // leaves the text unchanged.
        return total == 0 ? text: text+"(" + total + ")" ;
    }


    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int requestCode, Object content) {
            // The dialog content is treated as the entered code string.
            scanCode(((String) content));
        }
    };

    public void scanCode(String code) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Order screens (3, 4) send the value as orderNo; types 1 and 2 send it as code.
        if (enterType == 4 || enterType == 3) {
            map.put("orderNo", code);
        } else {
            map.put("code", code);
        }
        map.put("accessToken", SaveParamets.getToken());
        Observable<ScanCodeBean> observable = null;
        // Each screen type posts to its own endpoint; the same parameter map is reused for all of
        // them.
        switch (enterType) {
            case 1:
                observable = apiStores().scanCode(Constant.createParameter(map));
                break;
            case 2:
                observable = apiStores().batchOutscanCode(Constant.createParameter(map));
                break;
            case 3:
                observable = apiStores().factoryInScanCode(Constant.createParameter(map));
                break;
            case 4:
                observable = apiStores().OutOrdidsCanCode(Constant.createParameter(map));
                break;
        }
        addSubscription(observable, new ApiCallback<ScanCodeBean>() {

            @Override
            public void onSuccess(ScanCodeBean bean) {
                // On HTTP code 200, the returned data and enterType go to SureBatchActivity as
                // param1 and param2; any other code shows the server message as a toast.
                if (bean.getHttpCode() == 200) {
                    L.i("ScanCodeBean=" + bean.getData().toString());
                    Intent intent = new Intent(_mActivity, SureBatchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("param2", enterType);
                    bundle.putParcelable("param1", bean.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog opened at the start of scanCode.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        // Turning the event bus on is what lets onEvent receive BatchEvent messages.
        return true;
    }

}
