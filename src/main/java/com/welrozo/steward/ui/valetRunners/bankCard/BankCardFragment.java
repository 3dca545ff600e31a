/*
 * Lists the bank cards bound to the account and opens FillBlankFragment to add one. Cards are
 * fetched in onSupportVisible, not onViewCreated, so the list reloads on first display and again
 * on every return from a page pushed on top, such as after adding a card. The request carries only
 * the stored token. A 200 reply replaces the adapter data and toggles the empty view; any other
 * code shows the server message.
 */
package com.welrozo.steward.ui.valetRunners.bankCard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.BankCardAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.BankCardListBena;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;

import java.util.HashMap;

/**
 * 我的银行卡：已绑定的卡，添加银行卡；每次回到本页重新加载
 */
public class BankCardFragment extends BaseFragment {

    private View view;
    private View mEmptyView;
    private BankCardAdapter mBankCardAdapter;

    public static BankCardFragment newInstance() {
        return new BankCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        ((TextView) view.findViewById(R.id.title)).setText(R.string.personal_bank_card);
        mEmptyView = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        initLinearRecyclerView(recyclerView);
        // The adapter starts with null data; loadCards fills it.
        mBankCardAdapter = new BankCardAdapter(_mActivity, null);
        recyclerView.setAdapter(mBankCardAdapter);
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.add_card_btn).setOnClickListener(v -> start(FillBlankFragment.newInstance()));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sends one request each time the page becomes visible, so coming back to it several times
        // sends several requests.
        loadCards();
    }

    private void loadCards() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().tradeWalletlist(Constant.createParameter(map)), new ApiCallback<BankCardListBena>() {
            @Override
            public void onSuccess(BankCardListBena model) {
                if (model.getHttpCode() == 200) {
                    mBankCardAdapter.setDataList(model.getData().getList());
                    // The empty view is shown when the returned list is null or empty.
                    mEmptyView.setVisibility(CheckUtils.isEmpty(model.getData().getList()) ? View.VISIBLE : View.GONE);
                } else {
                    // On an error code the previously shown cards stay on screen.
                    T.show(model.getMsg());
                }
            }

            // No progress indicator is used for this request, so there is nothing to dismiss.
            @Override
            public void onFinish() {
            }
        });
    }
}
