/*
 * Looks up a member card and sends the user to the next binding step. While the page is visible,
 * card reads come from two sources. On a Sunmi device, a handler poll asks the hardware service to
 * check for a card every 1000 ms. On phones, NFC reads arrive as ReadCardEvent on the EventBus.
 * Both sources end in userInfoCard, which queries the card by secret or by number, then opens
 * ClientFragment for a bound card or SearchUserFragment otherwise. isReading gates both sources;
 * clearing it on hide or after a successful lookup stops the poll from rescheduling itself.
 */
package com.welrozo.steward.ui.valetRunners.bingCard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;
import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseApplication;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.ReadCardEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.StringByteUtils;
import com.welrozo.steward.util.T;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑卡：刷会员卡（NFC → ReadCardEvent；Sunmi 终端经 BaseApplication.mHardwareOpt），查卡（wk/userInfo/card）；
 * 已绑定 → ClientFragment，未绑定 → SearchUserFragment
 */
public class ReadCardFragment extends BaseFragment {
    /**
     * True only from becoming visible until the page hides or a lookup succeeds; while false,
     * polls are not scheduled and card events are ignored.
     */
    private boolean isReading;
    /**
     * Bound to the looper of the constructing thread; it queues both the delayed hardware check
     * and readSecret.
     */
    private Handler mHandler = new Handler();

    public ReadCardFragment() {
    }

    public static ReadCardFragment newInstance(String param1, String param2) {
        ReadCardFragment fragment = new ReadCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_card, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("绑卡");
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
        // Must be set before postDelayedReadCard, which schedules nothing while isReading is
        // false.
        isReading = true;
        postDelayedReadCard();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isReading = false;
        // Drops any pending poll or queued readSecret, so no hardware call starts after the page
        // is hidden.
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Sunmi 终端轮询读卡，同 SeachGuestFragment */
    private void postDelayedReadCard() {
        // Clearing first keeps at most one pending poll, even when onError, a failed readSecret
        // and onFinish all reschedule.
        mHandler.removeCallbacksAndMessages(null);
        if (isReading && CheckUtils.isSunmiDevice() && isAdded()) {
            mHandler.postDelayed(() -> {
                try {
                    // An exception here is only logged and schedules nothing, so polling stops
                    // until onSupportVisible, onError, a failed read or a lookup's onFinish calls
                    // postDelayedReadCard again.
                    BaseApplication.mHardwareOpt.checkCard(8, mReadCardCallback, 60);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);
        }
    }

    /**
     * Shared by every poll; its callbacks either restart the wait or hand a detected card to
     * readSecret.
     */
    private ReadCardCallback mReadCardCallback = new ReadCardCallback.Stub() {
        @Override
        public void onStartCheckCard() {
        }

        @Override
        public void onError(int code, String message) {
            // Any check error just restarts the 1000 ms wait, so polling continues until the page
            // hides.
            postDelayedReadCard();
        }

        @Override
        public void onCardDetected(PayCardInfo cardInfo) {
            if (isAdded()) {
                // Hands the block read to the handler's thread instead of running it inside the
                // hardware callback.
                mHandler.post(() -> readSecret());
            }
        }
    };

    /** 验证并读出第 4 块：卡密 */
    private void readSecret() {
        try {
            // The whole buffer goes through the hex and text conversion below, not only the bytes
            // that were read.
            byte[] data = new byte[260];
            // Both calls must return 0: block 4 is authenticated with the fixed key before it is
            // read, and any other result falls through to the failure message and a new poll.
            if (BaseApplication.mHardwareOpt.mifareAuth(0, 4, StringByteUtils.hexStringToBytes("31455433494F")) == 0
                    && BaseApplication.mHardwareOpt.mifareReadBlock(4, data) == 0) {
                String secret = StringByteUtils.convertHexToString(StringByteUtils.bytesToHexString(data));
                // Removes U+FFFD and U+0090 characters and surrounding whitespace from the decoded
                // text before it is sent as rfidSecret.
                userInfoCard("rfidSecret", secret.replace("\ufffd", "").replace("\u0090", "").trim());
                // Skips the failure path; the lookup's onFinish now decides whether polling
                // resumes.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        T.show(getString(R.string.read_card_failure));
        postDelayedReadCard();
    }

    @Subscribe
    public void onEvent(ReadCardEvent event) {
        // Ignored while hidden or after a successful lookup, so a late NFC read cannot start a
        // second lookup.
        if (!isReading) {
            return;
        }
        switch (event.getMessage()) {
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
            case READCARD:
                HashMap<String, String> map = (HashMap<String, String>) event.getData();
                String secret = map.get("param1");
                String cardId = map.get("param2");
                // When both are present, the secret wins and the card id is only a fallback.
                if (!CheckUtils.isEmpty(secret)) {
                    userInfoCard("rfidSecret", secret);
                } else if (!CheckUtils.isEmpty(cardId)) {
                    // param2 is parsed as hexadecimal and sent in decimal, e.g. "1A2B" becomes
                    // "6699".
                    userInfoCard("rfidNo", String.valueOf(Long.parseLong(cardId, 16)));
                } else {
                    T.show(getString(R.string.read_card_failure));
                }
                break;
        }
    }

    private void userInfoCard(String key, String value) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().userInfoCard(Constant.createParameter(map)), new ApiCallback<UserInfoCard>() {
            @Override
            public void onSuccess(UserInfoCard model) {
                if (model.getHttpCode() == 200) {
                    UserInfoCard card = model.getData();
                    // Cleared before navigating, so the postDelayedReadCard in onFinish only
                    // clears the handler and later NFC events are ignored.
                    isReading = false;
                    if (card.getIsBinding()) {
                        start(ClientFragment.newInstance(card, false), SINGLETASK);
                    } else {
                        start(SearchUserFragment.newInstance(card, false), SINGLETASK);
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // Runs after success and failure alike; after a non-200 reply isReading is still
                // true, so polling resumes.
                postDelayedReadCard();
            }
        });
    }
}
