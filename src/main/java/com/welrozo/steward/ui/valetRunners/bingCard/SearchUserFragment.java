/*
 * Finds or registers the customer for a card that is not yet bound. The card and an entry flag
 * arrive as arguments; the card's name and number are shown, and the flag is passed on unchanged.
 * queryPhone looks up the typed phone and either opens ClientFragment with the card and customer
 * or reveals the registration form. Registration goes through BuildUserPesenter, which answers
 * through loadVerifyCode and userInfoAddSucceed; the latter repeats queryPhone so the new customer
 * continues to ClientFragment.
 */
package com.welrozo.steward.ui.valetRunners.bingCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.pesenter.valetRunners.BuildUserPesenter;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.BuildUserView;

import java.util.HashMap;

/**
 * 未绑定的会员卡：按手机号找客户（wk/userInfo/queryPhone），没有则短信验证后注册（wk/userInfo/add），
 * 然后到 ClientFragment 确认绑卡
 */
public class SearchUserFragment extends MvpFragment<BuildUserPesenter> implements BuildUserView {
    /**
     * Card from the card lookup; if arguments are missing it stays null, the card line stays blank
     * and null is passed on to ClientFragment.
     */
    private UserInfoCard mCard;
    /**
     * Only forwarded to ClientFragment; nothing on this page reads it.
     */
    private boolean isStoreCreatOrderEnter;
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText codeEdit;
    /**
     * Holds the name and code fields; shown only after a lookup finds no registration, and hidden
     * again after a successful registration.
     */
    private View registerLayout;

    public SearchUserFragment() {
    }

    public static SearchUserFragment newInstance(UserInfoCard userInfoCard, boolean isStoreCreatOrderEnter) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, userInfoCard);
        args.putBoolean(ARG_PARAM2, isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCard = getArguments().getParcelable(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    protected BuildUserPesenter createPresenter() {
        return new BuildUserPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("查找客户");
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        TextView cardInfo = (TextView) view.findViewById(R.id.card_info);
        phoneEdit = (EditText) view.findViewById(R.id.phone_edit);
        nameEdit = (EditText) view.findViewById(R.id.name_edit);
        codeEdit = (EditText) view.findViewById(R.id.code_edit);
        registerLayout = view.findViewById(R.id.register_layout);
        if (mCard != null) {
            // Shows rfidNo, falling back to cardNo when rfidNo is empty.
            String no = CheckUtils.isEmpty(mCard.getRfidNo()) ? mCard.getCardNo() : mCard.getRfidNo();
            cardInfo.setText(CheckUtils.isEmptyString(mCard.getCardName()) + "  " + CheckUtils.isEmptyString(no));
        }
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.search_btn).setOnClickListener(v -> queryPhone());
        view.findViewById(R.id.get_code_btn).setOnClickListener(v -> {
            // An empty phone is silently ignored; otherwise the presenter sends the code and
            // answers through loadVerifyCode.
            if (!CheckUtils.isEmpty(getText(phoneEdit))) mvpPresenter.testGetCode(getText(phoneEdit));
        });
        view.findViewById(R.id.register_btn).setOnClickListener(v -> register());
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    private void queryPhone() {
        String phone = getText(phoneEdit);
        // Stops before any request when the phone is empty.
        if (CheckUtils.isEmpty(phone)) {
            T.show("请输入手机号");
            return;
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", phone);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().queryKeywordUse(Constant.createParameter(map)), new ApiCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean model) {
                if (model.getHttpCode() == 200) {
                    SearchUserBean user = model.getData();
                    // Any non-zero isRegister counts as registered; only 0 opens the registration
                    // form.
                    if (user.getIsRegister() != 0) {
                        start(ClientFragment.newInstance(mCard, user, isStoreCreatOrderEnter), SINGLETASK);
                    } else {
                        T.show("未注冊，请创建该账户");
                        // The typed phone stays in phoneEdit, so register reuses it for the new
                        // account.
                        registerLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog whether the request succeeded or failed.
                dismissProgressDialog();
            }
        });
    }

    private void register() {
        String phone = getText(phoneEdit);
        String name = getText(nameEdit);
        String code = getText(codeEdit);
        // All three fields are required; nothing is sent if any one is empty.
        if (CheckUtils.isEmpty(phone) || CheckUtils.isEmpty(name) || CheckUtils.isEmpty(code)) {
            T.show("请填写手机号、姓名和验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("name", name);
        map.put("code", code);
        map.put("accessToken", SaveParamets.getToken());
        // The presenter reports success through userInfoAddSucceed.
        mvpPresenter.userInfoAdd(map);
    }

    @Override
    public void loadVerifyCode() {
        T.show("验证码已发送");
    }

    @Override
    public void userInfoAddSucceed(String msg) {
        T.show(msg);
        registerLayout.setVisibility(View.GONE);
        // Repeats the lookup with the same phone, so a now-registered account goes on to
        // ClientFragment.
        queryPhone();
    }
}
