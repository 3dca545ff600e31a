/*
 * Collects bank-card details and submits them through FillBlankPesenter. When the view is created
 * the presenter fetches the bank list. bankTabelSucceed stores it in mBanks and fills the spinner
 * with the names in the same order, so a spinner position indexes mBanks directly. The code button
 * asks for a verification message to the phone field, which is prefilled with the stored phone.
 * Submit builds the request from the fields, the chosen bank's id and the token, and
 * addBankCardSucceed closes the page.
 */
package com.welrozo.steward.ui.valetRunners.bankCard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.BlankTableBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.pesenter.valetRunners.FillBlankPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.FillBlankView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加银行卡：户名、卡号、开户银行（银行字典），预留手机号收短信验证码后提交
 */
public class FillBlankFragment extends MvpFragment<FillBlankPesenter> implements FillBlankView {

    private View view;
    private EditText accountName;
    private EditText accountNo;
    private Spinner bankSpinner;
    private EditText phone;
    private EditText code;
    /**
     * Starts as an empty list rather than null, so submit can test it safely before the bank list
     * arrives. bankTabelSucceed replaces it as a whole.
     */
    private List<BlankTableBean> mBanks = new ArrayList<>();

    public static FillBlankFragment newInstance() {
        return new FillBlankFragment();
    }

    @Override
    protected FillBlankPesenter createPresenter() {
        return new FillBlankPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fill_blank, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Requested after initView, so bankSpinner exists when bankTabelSucceed sets its adapter.
        mvpPresenter.bankTabel();
    }

    @Override
    protected void initView() {
        ((TextView) view.findViewById(R.id.title)).setText(R.string.personal_add_card);
        accountName = view.findViewById(R.id.account_name);
        accountNo = view.findViewById(R.id.account_no);
        bankSpinner = view.findViewById(R.id.bank_spinner);
        phone = view.findViewById(R.id.phone);
        code = view.findViewById(R.id.code);
        phone.setText(SaveParamets.getSaveUsePhone());
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Uses the phone as currently typed, so a number the user edited replaces the stored one.
        view.findViewById(R.id.get_code_btn).setOnClickListener(v -> mvpPresenter.verifyBank(getText(phone)));
        view.findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
    }

    private void submit() {
        // With no banks loaded the spinner has no adapter items and getSelectedItemPosition
        // returns -1, so mBanks.get below would throw.
        if (CheckUtils.isEmpty(mBanks)) {
            T.show(resources.getString(R.string.personal_choose_bank));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accountName", getText(accountName));
        map.put("accountNo", getText(accountNo));
        // Relies on the spinner names having been built from mBanks in the same order: the third
        // name shown is position 2 and maps to mBanks.get(2).
        map.put("bankId", mBanks.get(bankSpinner.getSelectedItemPosition()).getId());
        map.put("phone", getText(phone));
        map.put("code", getText(code));
        map.put("accessToken", SaveParamets.getToken());
        mvpPresenter.addBankCard(map);
    }

    @Override
    public void verifyBankSucceed() {
        T.show(resources.getString(R.string.personal_code_sent));
    }

    @Override
    public void addBankCardSucceed() {
        T.show(resources.getString(R.string.personal_card_added));
        // Closes this page after the toast. BankCardFragment reloads its list when it becomes
        // visible again.
        finish();
    }

    @Override
    public void bankTabelSucceed(List<BlankTableBean> list) {
        // Keeps the received list itself; the names added below follow its order, which is what
        // the index lookup in submit depends on.
        mBanks = list;
        List<String> names = new ArrayList<>();
        for (BlankTableBean bank : list) {
            names.add(bank.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(_mActivity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankSpinner.setAdapter(adapter);
    }
}
