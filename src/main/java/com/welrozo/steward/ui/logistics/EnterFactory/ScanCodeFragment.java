/*
 * Records codes at a logistics step: a code typed into the input, confirmed with the button or
 * keyboard, or returned from the scan activity is sent to ScanCodePesenter.receive with the
 * isEnterFactory flag. The presenter answers through the ScanCodeView callbacks. Success plays one
 * sound and forces a list refresh, while failure may play another and shows an error dialog that
 * closes itself. The list is paged through PageWrapper, which drives the IPage loader and feeds
 * results into mIAdapter. Views are bound in onCreateView before onViewCreated runs initView and
 * initListener, and onDestroyView releases the handler callbacks, the sound pool and the bindings.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ScanCodeAdapter;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.ScanCodeTabBean;
import com.welrozo.steward.dialog.BatchDialogFragment;
import com.welrozo.steward.pesenter.logistics.ScanCodePesenter;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.logistics.ScanCodeView;
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanCodeFragment extends MvpFragment<ScanCodePesenter> implements ScanCodeView {
    @BindView(R.id.code)
    ClearEditText code;
    private ScanCodeAdapter mScanCodeAdapter;

    /**
     * Argument key for the isEnterFactory flag; onActivityResult also reads the scanned code from
     * the result intent under this same key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;

    /**
     * Runs the delayed dismissal of error dialogs; onDestroyView clears its queue.
     */
    private Handler mHandler = new Handler();
    private SoundPool mSoundPool;
    /**
     * Maps key 1 to the success sound and key 2 to the warning sound, holding the ids that
     * SoundPool.load returned.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    /**
     * Set once the first page result arrives; together with currentPage it decides whether
     * becoming visible triggers a load.
     */
    private boolean loadFinish = false;
    /**
     * Last page number passed to the loader, starting at 1.
     */
    private int currentPage = 1;

    private BatchDialogFragment mBatchFragment;

    @BindView(R.id.sweep_btn)
    ImageView sweepBtn;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.start_work_btn)
    StateButton startWorkBtn;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;

    @BindView(R.id.total)
    TextView total;
    Unbinder unbinder;
    private View view;

    //是否是进厂页面
    private boolean isEnterFactory;
    /**
     * Starts empty; ScanCodeAdapter is built on it in initView.
     */
    private ArrayList<ScanCodeTabBean.ListBean> mData;
    private View mEmptyView;

    /**
     * Receives pages from PageWrapper: setDataSource replaces the adapter's list and shows the
     * empty view when the list is empty, while loadMoreFinish appends. When hasMore is false, the
     * first disables load-more and the second marks the list as having no more.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List dataList, boolean hasMore) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(dataList) ? View.VISIBLE : View.GONE);
            mScanCodeAdapter.getDataList().clear();
            mScanCodeAdapter.setDataList(dataList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setLoadMoreEnabled(hasMore);
        }

        @Override
        public void loadMoreFinish(List dataList, boolean hasMore) {
            mScanCodeAdapter.addAll(dataList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (!hasMore) {
                lrecyclerView.setNoMore(!hasMore);
            }

        }
    };
    private PageWrapper mPageWrapper;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String mParam1;

    /**
     * The flag goes in under ARG_PARAM1. onCreate reads it back with false as the default, so a
     * fragment created without arguments runs with isEnterFactory false.
     */
    public static ScanCodeFragment newInstance(boolean isEnterFactory, String param2) {
        ScanCodeFragment fragment = new ScanCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isEnterFactory);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isEnterFactory = getArguments().getBoolean(ARG_PARAM1, false);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        // Focusing the input at start lets a code be entered without tapping the field first.
        code.requestFocus();
        mData = new ArrayList<ScanCodeTabBean.ListBean>();
        // view is the layout kept by onCreateView, so initView must not run before it.
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        mScanCodeAdapter = new ScanCodeAdapter(_mActivity, mData, isEnterFactory);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mScanCodeAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        IPage pageLoader = new IPage() {
            @Override
            public void load(int current, int pageSize) {
                // Records the page so onSupportVisible can tell whether loading has moved past
                // page 1, then asks the presenter for that page; results return through
                // scanCodeSucceed.
                currentPage = current;
                mvpPresenter.scanCodeTabele(isEnterFactory, current, pageSize);
            }
        };
        // PageWrapper connects the loader's requests to mIAdapter's data callbacks; the page size
        // of 20 is set on the loader after the wrapper is built.
        mPageWrapper = new PageWrapper(mIAdapter, pageLoader);
        pageLoader.setPageSize(20);
    }

    @Override
    protected ScanCodePesenter createPresenter() {
        return new ScanCodePesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_scan_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sound pool failure is only printed, so the list and input are still set up.
        try {
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView comes before initListener because the refresh and load-more listeners call
        // mPageWrapper, which initView creates.
        initView();
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        code.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //尚未加载过数据时刷新页面
        if (currentPage == 1 && !loadFinish) {
            // Example: on first show currentPage is 1 and loadFinish is false, so this loads; once
            // scanCodeSucceed sets loadFinish, returning to the screen does not reload.
            lrecyclerView.forceToRefresh();
        }
    }

    /**
     * 软键盘回车
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Because && binds tighter than ||, this fires for a non-null Enter key event, or for
            // the IME done or next actions whatever the event. Returning false leaves the editor's
            // default handling in place.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                mvpPresenter.receive(getText(code), isEnterFactory);
                // The field is cleared and refocused at once, without waiting for the presenter's
                // callbacks.
                setFoucus();
            }
            return false;
        }
    };

    /**
     * Empties the input and gives it focus again, ready for the next code.
     */
    void setFoucus() {
        code.setText("");
        code.requestFocus();
    }

    /**
     * 下拉刷新
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            // true marks a refresh and false a load-more; PageWrapper picks the page number and
            // calls the loader's load.
            mPageWrapper.loadPage(true);
        }
    };

    /**
     * 上拉加载
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };

    /**
     * One handler for the three buttons, reached through the view binding; it branches on the
     * clicked view's id.
     */
    @OnClick({R.id.sure_btn, R.id.sweep_btn, R.id.start_work_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String text = getText(code);
                // Only the confirm button rejects empty input, with a toast; the editor action and
                // the scan result send their text as it is.
                if (CheckUtils.isEmpty(text)) {
                    T.show(getString(R.string.please_enter_single_or_tracking_number));
                    return;
                }
                mvpPresenter.receive(text, isEnterFactory);
                break;
            case R.id.sweep_btn:
                // Request code 111 is matched in onActivityResult.
                startActivityForResult(ActivityUtils.JumpToBundleActivity(_mActivity), 111);
                break;
            case R.id.start_work_btn:
                deleteByOprType();
                break;
            default:
        }
    }

    /**
     * Asks the presenter to delete by operation type for this screen's flag; deleteByOprSucceed
     * then refreshes the list.
     */
    void deleteByOprType() {
        mvpPresenter.deleteByOprType(isEnterFactory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 111 is handled: the code is shown in the
        // input and sent straight to the presenter.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String scannedCode = data.getStringExtra(ARG_PARAM1);
                    code.setText(scannedCode);
                    mvpPresenter.receive(scannedCode, isEnterFactory);
                    break;
            }
        }
    }

    @Override
    public void receiveSuccceed() {
        // Plays the success sound at full left and right volume, priority 0, no loop and normal
        // rate.
        mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        // The null check covers a callback that arrives after unbind.
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void receiveFail(boolean playSuond, String error) {
        if (playSuond) {
            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
        }
        // The local copy lets the delayed task close this very dialog even if a later failure
        // replaces mBatchFragment.
        BatchDialogFragment batchFragment = mBatchFragment =
                BatchDialogFragment.createBuilder(getChildFragmentManager())
                        .errorMsg(error)
                        .isReceiveSucceed(false)
                        .show();
        // Closes this error dialog after 1500 ms, also when the state has been saved by then;
        // onDestroyView removes this callback if the view goes first.
        mHandler.postDelayed(() -> {
            if (batchFragment != null) {
                batchFragment.dismissAllowingStateLoss();
            }
        }, 1500);
    }

    @Override
    public void scanCodeSucceed(ScanCodeTabBean bean) {
        // The result may come after unbind has set the views to null.
        if (total == null) {
            return;
        }
        loadFinish = true;
        // Example: a total of 5 shows 已操作5单.
        total.setText("已操作" + bean.getTotal() + "单");
        // Hands the page's list and page count to PageWrapper, which was built with mIAdapter to
        // display them.
        mPageWrapper.addDataSource(bean.getList(), bean.getPages());
    }

    @Override
    public void receiveFinish() {
        // Guards against a callback after unbind has set code to null.
        if (code != null) {
            setFoucus();
        }
    }

    @Override
    public void deleteByOprSucceed() {
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void loadSucceed() {
        if (lrecyclerView != null) {
            // Ends the pull-to-refresh state.
            lrecyclerView.refreshFinish();
        }
    }

    /**
     * 初始化声音播放资源
     *
     * @throws Exception
     */
    private void initSoundPool() throws Exception {
        // 初始化声音
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the builder allows two streams on the music stream type; older
            // versions use the constructor with the system stream type.
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(2);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             * 第三个参数：int srcQuality：采样率转换器的质量
             */
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        // load returns at once and decodes in the background, so a play call made before loading
        // completes produces no sound.
        soundID.put(1, mSoundPool.load(_mActivity, R.raw.success, 1));
        soundID.put(2, mSoundPool.load(_mActivity, R.raw.worning, 1));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks cancels a pending dialog dismissal so it does not run after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        // unbind sets the bound fields to null, which is why the presenter callbacks check them; a
        // second unbind would throw.
        unbinder.unbind();
    }
}
