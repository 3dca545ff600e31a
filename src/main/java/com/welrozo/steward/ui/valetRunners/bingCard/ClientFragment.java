/*
 * Shows a customer's account and membership-card details and drives binding a physical card to
 * that customer. Two inputs arrive in the arguments: a card record (UserInfoCard) and an optional
 * searched user (SearchUserBean). fillData renders the user, then fillSearchData renders the card,
 * and the isBinding flag they share decides which panels get filled and what the main button does.
 * When unbound, the button opens a confirmation dialog whose submit asks the presenter to bind.
 * Once bound, the button queries the customer by phone, and the presenter's callback opens the
 * next order screen.
 */
package com.welrozo.steward.ui.valetRunners.bingCard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.dialog.BingHintDialogFragment;
import com.welrozo.steward.dialog.BingStateDialogFragment;
import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.pesenter.valetRunners.ClientPesenter;
import com.welrozo.steward.ui.main.HomeFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.GuestFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.ImageUtils;
import com.welrozo.steward.util.RegularUtils;
import com.welrozo.steward.view.valetRunners.ClientView;
import com.welrozo.steward.widget.ShapedImageView;
import com.welrozo.steward.widget.StateButton;

/**
 * 客户信息
 */
public class ClientFragment extends MvpFragment<ClientPesenter> implements ClientView {

    /**
     * Bundle keys: the first holds the card record and the second the searched user; the
     * store-entry flag uses its own literal key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.use_balance)
    TextView useBalance;
    @BindView(R.id.use_cardNo)
    TextView useCardNo;
    @BindView(R.id.use_cardLevel)
    TextView useCardLevel;
    @BindView(R.id.use_cardstate)
    TextView useCardstate;
    @BindView(R.id.bing_btn)
    StateButton bingBtn;
    Unbinder unbinder;
    /**
     * Card record shown in the upper card panel; it starts from ARG_PARAM1 and is replaced
     * whenever the queryKeyword callback delivers a new one.
     */
    private UserInfoCard muserInfoCard;
    /**
     * Searched user; it stays null when the two-argument newInstance is used, which disables the
     * bind dialog and the post-bind re-query.
     */
    private SearchUserBean mSearchUserBean;
    private boolean isBing;
    /**
     * Whether the card is bound; set first from the user, then possibly from the card, and read by
     * the button handler and setBingState.
     */
    private boolean isBinding;
    /**
     * Chooses the next screen in queryPhoneSucced: the store order entry or the guest order entry.
     */
    private boolean isStoreCreatOrderEnter;
    /**
     * Posts the delayed dismissal of the binding-success dialog; its callbacks are cleared in
     * onDestroyView.
     */
    private Handler mHandler = new Handler();


    public ClientFragment() {
        // Required empty public constructor
    }

    public static ClientFragment newInstance(Parcelable info, SearchUserBean searchUserBean, boolean isStoreCreatOrder) {
        ClientFragment fragment = new ClientFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, info);
        args.putParcelable(ARG_PARAM2, searchUserBean);
        args.putBoolean("isStoreCreatOrderEnter", isStoreCreatOrder);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the three-argument factory but without a user, so getParcelable for ARG_PARAM2
     * yields null in onCreate.
     */
    public static ClientFragment newInstance(Parcelable info, boolean isStoreCreatOrder) {
        ClientFragment fragment = new ClientFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, info);
        args.putBoolean("isStoreCreatOrderEnter", isStoreCreatOrder);
        fragment.setArguments(args);
        return fragment;
    }
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (null, false), and fillData then fills
        // nothing.
        if (getArguments() != null) {
            muserInfoCard = getArguments().getParcelable(ARG_PARAM1);
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM2);
            isStoreCreatOrderEnter = getArguments().getBoolean("isStoreCreatOrderEnter");
        }
    }
    protected ClientPesenter createPresenter() {
        return new ClientPesenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps touch the view fields, which are only set once onCreateView has bound them.
        initView();
        fillData();
    }

    protected void initView() {
        title.setText("\u5ba2\u6236\u4fe1\u606f");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    private void fillData() {
        if (!CheckUtils.isNull(mSearchUserBean)) {
            useBalance.setText("￥"+CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
            useCardLevel.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
            // Prefers the RFID number and falls back to the printed card number when the RFID is
            // empty.
            String cardNoString = CheckUtils.isEmpty(mSearchUserBean.getRfidNo())?mSearchUserBean.getCardNo():mSearchUserBean.getRfidNo();
            useCardNo.setText(cardNoString);
            name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
            phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
            ImageUtils.loadHeadImage(_mActivity, mSearchUserBean.getHeadimgPath(), headimgPath);
            // The user's own binding flag is read first; if it is true, the card panel is filled
            // from the user and fillSearchData later skips the card record.
            isBinding = mSearchUserBean.getIsBinding();

            if (isBinding) {
                String cardNo = CheckUtils.isEmpty(mSearchUserBean.getRfidNo()) ?mSearchUserBean.getCardNo(): mSearchUserBean.getRfidNo();
                // The attribute text is left empty here because it is taken only from the card
                // record.
                setBingInfo(CheckUtils.isEmptyString(mSearchUserBean.getCardName()),cardNo,
                 "",mSearchUserBean.getCardDiscountName(), CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
            }
            setBingState();
        }

        // Runs even when the user is absent, so a card-only entry still fills the card panel.
        fillSearchData();
    }

    private void fillSearchData() {
        // Skipped when the user already reported a binding, so the user's card data is not
        // overwritten.
        if (!CheckUtils.isNull(muserInfoCard) && !isBinding) {
            String cardNo = CheckUtils.isEmpty(muserInfoCard.getRfidNo()) ?muserInfoCard.getCardNo(): muserInfoCard.getRfidNo();
            // The attribute gets the "所属：" prefix only when non-empty; for example, attr "A" shows
            // as "所属：A", and an empty attr shows nothing.
            setBingInfo(CheckUtils.isEmptyString(muserInfoCard.getCardName()),cardNo,CheckUtils.isEmpty(muserInfoCard.getAttr())?"":"所属："+muserInfoCard.getAttr(),
                    muserInfoCard.getCardDiscountName(), CheckUtils.isEmptyNumber(muserInfoCard.getBalance()));

            // The card's flag now overrides isBinding; when it is true, the user section is filled
            // from the card, since no user record may exist.
            isBinding = muserInfoCard.getIsBinding();
            if (isBinding) {
                useBalance.setText("￥"+CheckUtils.isEmptyNumber(muserInfoCard.getBalance()));
                useCardLevel.setText(CheckUtils.isEmptyString(muserInfoCard.getCardName()));
                String cardNoString = CheckUtils.isEmpty(muserInfoCard.getRfidNo())?muserInfoCard.getCardNo():muserInfoCard.getRfidNo();
                useCardNo.setText(cardNoString);
                name.setText(CheckUtils.isEmptyString(muserInfoCard.getName()));
                phone.setText(CheckUtils.isEmptyString(muserInfoCard.getPhone()));
                ImageUtils.loadHeadImage(_mActivity, muserInfoCard.getHeadimgPath(), headimgPath);
                setBingState();
            }
        }
    }

    /**
     * Syncs the button label and status text with isBinding: bound shows the next-step label with
     * green status, unbound shows the bind label with pink status.
     */
    private void setBingState() {
        if (isBinding) {
            bingBtn.setText("下一步");
            useCardstate.setText("已绑定会员卡");
            useCardstate.setTextColor(getColors(R.color.greend_color));
        } else {
            bingBtn.setText("绑卡");
            useCardstate.setText("未绑定实体会员卡");
            useCardstate.setTextColor(getColors(R.color.pink_backgroud));
        }
    }

    @OnClick({R.id.back_btn, R.id.bing_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                closeOtherFragment();
                break;
            case R.id.bing_btn:
                // Bound: look the customer up by the card's phone, with the result arriving in
                // queryPhoneSucced; nothing happens without a card record.
                if(isBinding){
                    if (muserInfoCard!=null) {
                        mvpPresenter.queryKeyword(muserInfoCard.getPhone());//客户信息
                    }
                }else {
                    // Unbound: the confirmation dialog opens only for a searched user who is not
                    // yet bound, and its submit goes to mDialogListener.
                    if (!CheckUtils.isNull(mSearchUserBean) && !mSearchUserBean.getIsBinding()) {//判断是否绑过卡
                        BingHintDialogFragment bingHintDialog = BingHintDialogFragment.newInstance(resources.getString(R.string.iscard_bing_hite), "");
                        bingHintDialog.setOnSubmitClickListener(mDialogListener);
                        bingHintDialog.show(getChildFragmentManager(), BingHintDialogFragment.class.getName());
                    }
                }
                break;
        }
    }

    @Override
    public void queryPhoneSucced(SearchUserBean searchUserBean) {
        // A zero isRegister leaves the screen unchanged; otherwise the next screen opens in
        // single-task launch mode.
        if (searchUserBean.getIsRegister()!=0) {
            if (isStoreCreatOrderEnter) {
                start(StoreClientInfoFragment.newInstance(searchUserBean,""), SINGLETASK);
            } else {
                start(GuestFragment.newInstance(searchUserBean,""), SINGLETASK);
            }
        }
    }

    @Override
    public void cardBindingSucceed(String cardNo) {
        if (!CheckUtils.isNull(mSearchUserBean)) {
            mvpPresenter.queryKeyword(cardNo, "");
        }
        final BingStateDialogFragment mBingStateDialog = BingStateDialogFragment.newInstance("", "");
        mBingStateDialog.show(getChildFragmentManager(), BingStateDialogFragment.class.getName());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBingStateDialog.dismissAllowingStateLoss();
            }
        }, 2000);
    }

    @Override
    public void queryKeyword(UserInfoCard muserInfoCard) {
        this.muserInfoCard = muserInfoCard;
        fillSearchData();
    }

    private void setBingInfo(String cardNameText,String cardNoText,String attrText,
                             String cardDiscountNameTex, String balanceText) {
        cardName.setText(cardNameText);
        // The card number goes through RegularUtils.formatNum before display, and the balance gets
        // a ￥ prefix.
        cardNo.setText(RegularUtils.formatNum(cardNoText));
        attr.setText(attrText);
        cardDiscountName.setText(cardDiscountNameTex);
        balance.setText("￥"+balanceText);
    }

    private DialogSubmitListener mDialogListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int id, Object object) {
            switch (id) {
                case R.id.edit_name_submit:
                    // Binds the user id to the card's refidId, both sent as strings; nothing is
                    // sent without a card record.
                    if (!CheckUtils.isNull(muserInfoCard))
                        mvpPresenter.cardBinding(mSearchUserBean.getUserId() + "", muserInfoCard.getRefidId() + "");

                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops the pending dismissal so it cannot run after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressedSupport() {
        closeOtherFragment();
        // Returning true consumes the back press, so the default single pop does not also happen.
        return true;
    }

    private void closeOtherFragment() {
        try {
            // Pops back to HomeFragment while keeping HomeFragment itself on the stack, and only
            // while this fragment is attached and found in the stack.
            if (isAdded() && findFragment(ClientFragment.class) != null)
                popTo(HomeFragment.class, false);
        } catch (Exception e) {
        }
    }
}
