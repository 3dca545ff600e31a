/*
 * Shows the stored account and lets the user log out. Logout is sent through
 * SettingPesenter.logout(). Only when the presenter reports success through logoutSucceed is the
 * login flag cleared and ActivityUtils.JumpAgainActivity called.
 */
package com.welrozo.steward.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.pesenter.logistics.SettingPesenter;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.view.logistics.SettingView;

/**
 * 设置：当前账号，退出登录后回到登录页
 */
public class SettingFragment extends MvpFragment<SettingPesenter> implements SettingView {

    private View view;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected SettingPesenter createPresenter() {
        return new SettingPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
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
        ((TextView) view.findViewById(R.id.title)).setText(R.string.personal_setting);
        ((TextView) view.findViewById(R.id.account)).setText(SaveParamets.getAccount());
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The local login flag is not touched here; it changes only in logoutSucceed, so a logout
        // that never reports success leaves the user logged in.
        view.findViewById(R.id.logout_btn).setOnClickListener(v -> mvpPresenter.logout());
    }

    @Override
    public void logoutSucceed() {
        // Must be cleared before leaving, because LoginActivity forwards straight to MainActivity
        // while SaveParamets.isLogin() is true.
        SaveParamets.setLogin(false);
        ActivityUtils.JumpAgainActivity(_mActivity);
    }
}
