/*
 * Lets a user find a customer before creating an order, either by typed keyword or by a card. The
 * keyword path runs from the editor action through queryKeyword to jumpFrament, which opens a
 * client screen or offers account creation. Cards arrive two ways: a ReadCardEvent on the event
 * bus, or a hardware poll loop. The loop runs postDelayedReadCard, then swingCard, then
 * onCardDetected, then m1auth, then m1readblock, and finally userInfoCard. The flags isVisibles
 * and isReadCard gate both card paths, and mHandler holds the single pending poll, which is
 * cleared when the screen is hidden or destroyed.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;
import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseApplication;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.ReadCardEvent;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.ui.valetRunners.bingCard.ClientFragment;
import com.welrozo.steward.ui.valetRunners.bingCard.SearchUserFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.StringByteUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 车童下单搜索客户
 */
public class SeachGuestFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tab_one)
    RadioButton tabOne;
    @BindView(R.id.tab_two)
    RadioButton tabTwo;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.search_btn)
    Button searchBtn;
    private Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    @BindView(R.id.edit_text)
    ClearEditText editText;
    /**
     * Taken from BaseApplication in initView, so it is only valid after the view has been created.
     */
    public HardwareOpt mHardwareOpt;
    /**
     * Read from ARG_PARAM1. It chooses the store client screen over GuestFragment after a keyword
     * search, and it is passed on to every screen this one starts.
     */
    private boolean isStoreCreatOrderEnter;
    /**
     * Used by both m1auth and m1readblock. m1readblock sets it back to 4 before each read.
     */
    private int blockAddress = 4;
    private int keyType = 0;
    /**
     * Set either from a bus event's param1 or from the decoded card block, then sent by
     * userInfoCard.
     */
    private String rfidSecret; //卡片id
    /**
     * Bound to the looper of the thread that constructs the fragment. Polls and card
     * authentication are posted here, so card-reader callbacks do their work on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True from onSupportVisible until the screen is hidden or navigates away. It gates polling in
     * postDelayedReadCard and the progress dialog in userInfoCard.
     */
    private boolean isReadCard = false;
    /**
     * Stays empty until a keyword search returns an unregistered user. After that it holds that
     * keyword for BuildVipFragment.
     */
    private String strKeyword = "";


    public static SeachGuestFragment newInstance(boolean isEnter, String param2) {
        SeachGuestFragment fragment = new SeachGuestFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isEnter);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, isStoreCreatOrderEnter stays false and mParam2 stays null.
        if (getArguments() != null) {
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seach_guest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Card events are ignored while this is false. It becomes true on each onSupportVisible and
     * false just before this screen starts another one.
     */
    private boolean isVisibles;
    @Override
    protected void initView() {
        // The two tabs mirror the saved card-mode preference, so exactly one of them starts
        // checked.
        tabOne.setChecked(SaveParamets.isPassCard());
        tabTwo.setChecked(!SaveParamets.isPassCard());
        mHardwareOpt = BaseApplication.mHardwareOpt;
        setStatusBarTintColor(R.color.normal_blue);

        KeyBoardUtil.showKeyboard(editText);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pressing Enter, or the keyboard's Done or Next action, in the search box runs
        // queryKeyword with the typed text.
        editText.setOnEditorActionListener(mOnEditorActionListener);
    }


    /**
     * Both tabs fire on check and on uncheck. Only the newly checked one writes, so each switch
     * saves the preference once.
     */
    @OnCheckedChanged({R.id.tab_one, R.id.tab_two})
    public void OnCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.tab_one:
                    SaveParamets.setIsPassCard(true);
                    break;
                case R.id.tab_two:
                    SaveParamets.setIsPassCard(false);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        dismissProgressDialog();
        // Clearing the handler drops a pending swingCard or m1auth, so neither runs against a
        // destroyed view.
        mHandler.removeCallbacksAndMessages(null); //移除消息队列
    }

    /**
     * A non-empty param1 always wins and starts an RFID lookup, whichever tab is selected.
     * Otherwise only tab two accepts param2, read as hexadecimal and sent as a decimal keyword:
     * "1A2B" becomes 6699, which becomes queryKeyword("6699"). Text that is not hexadecimal makes
     * parseLong throw.
     */
    @Subscribe
    public void onEvent(ReadCardEvent readCardEvent) {
        if (!isVisibles) {
            return;
        }
        switch (readCardEvent.getMessage()) {
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
            // 读NFC数据成功
            case READCARD:
                // Assumes the event data is a HashMap of strings holding the keys param1 and
                // param2.
                HashMap<String, String> map = (HashMap<String, String>) readCardEvent.getData();
                String param1 = map.get("param1");
                String param2 = map.get("param2");
                if (!CheckUtils.isEmpty(param1)) { //RFID secret
                    rfidSecret = param1;
                    userInfoCard();
                } else if (tabTwo.isChecked()) { //会员卡号
                    if (CheckUtils.isEmpty(param2)) {
                        T.show(getString(R.string.read_card_failure));
                        return;
                    }
                    Long intCardNumber = Long.parseLong(param2, 16);
                    L.i("intCardNumber=" + intCardNumber);
                    queryKeyword(intCardNumber + "");
                }else
                {
                    T.show(getString(R.string.read_card_failure));
                }
                break;
        }
    }

    //搜索接口
    public void queryKeyword(String queryKeyword) {
        showProgressDialog();
        KeyBoardUtil.hideInputmethod(editText);
        HashMap<String, String> mHashMap = new HashMap();
        mHashMap.put("keyword", queryKeyword);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("keyword=" + queryKeyword);

        addSubscription(apiStores().queryKeywordUse(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean searchUserBean) {
                if (searchUserBean.getHttpCode() == 200) {
                    // The keyword is passed along so that, if the user is unregistered, it can be
                    // kept for account creation.
                    jumpFrament(searchUserBean, queryKeyword);
                } else {
                    T.show(searchUserBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Each time the screen becomes visible, card handling is re-enabled and a new poll is
     * scheduled.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisibles = true;
        isReadCard = true;
        postDelayedReadCard();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Only a not-yet-started poll is removed; a checkCard call already in progress still
        // reports to the callback.
        isReadCard = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Enables the search button only when the text contains a non-blank character; "   " disables
     * it and dims it to half opacity.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (editable.toString().trim().isEmpty()) {
                searchBtn.setEnabled(false);
                searchBtn.setAlpha(0.5f);
            } else {
                searchBtn.setEnabled(true);
                searchBtn.setAlpha(1);
            }
        }
    };
    //点击搜索事件
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The event is null for keyboard actions, so it is null-checked before reading the key
            // code. Returning false leaves the editor's default handling in place.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                queryKeyword(getText(editText));
            }
            return false;
        }
    };

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                // Card handling stops before leaving. The new screen receives strKeyword, the last
                // unregistered search, not the current text in the box.
                isVisibles = false;
                isReadCard = false;
                start(BuildVipFragment.newInstance(strKeyword, isStoreCreatOrderEnter), SINGLETASK);
                break;
        }

    }

    /**
     * A non-zero isRegister counts as registered and opens the client screen for the current entry
     * mode. Zero keeps the keyword and shows the button that leads to account creation.
     */
    private void jumpFrament(SearchUserBean searchUserBean, String queryKeyword) {
        SearchUserBean userBean = searchUserBean.getData();
        //用户已经注册
        if (userBean.getIsRegister() != 0) {
            isVisibles = false;
            isReadCard = false;
            searchBtn.setVisibility(View.GONE);
            if (isStoreCreatOrderEnter) {
                start(StoreClientInfoFragment.newInstance(userBean, ""), SINGLETASK);
            } else {
                start(GuestFragment.newInstance(userBean, ""), SINGLETASK);
            }
        } else {
            T.show("未注冊，请创建该账户");
            strKeyword = queryKeyword;
            searchBtn.setVisibility(View.VISIBLE);
        }
    }


    //根据RIFD卡Id 查询 用户信息
    public void userInfoCard() {
        if (isReadCard) {
            showProgressDialog();
        }
        HashMap<String, String> mHashMap = new HashMap();
        mHashMap.put("rfidSecret", rfidSecret);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().userInfoCard(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoCard>() {
            @Override
            public void onSuccess(UserInfoCard userInfoCardBaseResponse) {
                if (userInfoCardBaseResponse.getHttpCode() == 200) {
                    UserInfoCard userInfoCard = userInfoCardBaseResponse.getData();
                    isVisibles = false;
                    isReadCard = false;
                    if (userInfoCard.getIsBinding()) {
                        start(ClientFragment.newInstance(userInfoCard, isStoreCreatOrderEnter), SINGLETASK);
                    } else { //创建并注册
                        start(SearchUserFragment.newInstance(userInfoCard, isStoreCreatOrderEnter), SINGLETASK);
                    }
                } else {
                    T.show(userInfoCardBaseResponse.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // polling goes on after a refused or failed lookup
                postDelayedReadCard();
            }
        });

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }


    //实时监测
    private void postDelayedReadCard() {
        mHandler.removeCallbacksAndMessages(null);
        L.i("isReadCard=" + isReadCard);
        if (isReadCard && CheckUtils.isSunmiDevice() && isAdded()) {
            mHandler.postDelayed(() -> swingCard(), 1000);
        }

    }


    private void swingCard() {
        try {
            // If this throws, the exception is only printed and no new poll is scheduled. Polling
            // then resumes on the next visibility or lookup.
            mHardwareOpt.checkCard(8, mReadCardCallback, 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These methods run on binder threads. A detected card is handed to mHandler before it is
     * authenticated, and a reader error schedules another poll.
     */
    ReadCardCallback mReadCardCallback = new ReadCardCallback.Stub() {
        @Override
        public void onStartCheckCard() throws RemoteException {
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            postDelayedReadCard();
        }

        @Override
        public void onCardDetected(PayCardInfo cardInfo) throws RemoteException {
            if (isAdded()) {
                mHandler.post(() -> m1auth());
            }
        }
    };


    /**
     * hard_m1_auth : 密码验证
     * blockAddress： 需要验证的块
     */
    private void m1auth() {
        // Authenticates blockAddress with keyType and the key bytes. A result of 0 goes on to read
        // the block, while any other result or exception shows an error and polls again.
        try {
            String key = "31455433494F";
            byte[] byKey = StringByteUtils.hexStringToBytes(key);
            int result = mHardwareOpt.mifareAuth(keyType, blockAddress, byKey);
            if (result == 0) {
                m1readblock();
            } else {
                T.show(getString(R.string.m1auth_1error));
                postDelayedReadCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            postDelayedReadCard();
            T.show(getString(R.string.m1auth_1error));
        }
    }


    /**
     * hard_m1_read_block : 读块，读出的数据即为卡片id
     */
    private void m1readblock() {
        // Reads the block into a 260-byte buffer, hex-encodes it and then turns it back into text.
        // That text becomes rfidSecret for the user lookup. A non-zero result or a RemoteException
        // shows an error and polls again.
        try {
            byte[] byReadData = new byte[260];
            blockAddress = 4;
            int result = mHardwareOpt.mifareReadBlock(blockAddress, byReadData);
            if (result == 0) {
                String readData = StringByteUtils.bytesToHexString(byReadData);
                rfidSecret = StringByteUtils.convertHexToString(readData);
                // Removes every U+FFFD and U+0090 character and trims whitespace before the value
                // is sent.
                rfidSecret = rfidSecret.replace("\ufffd", "").replace("\u0090", "").trim();
                userInfoCard();
            } else {
                T.show(getString(R.string.m1readblock));
                postDelayedReadCard();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            T.show(getString(R.string.m1readblock));
            postDelayedReadCard();
        }
    }
}
