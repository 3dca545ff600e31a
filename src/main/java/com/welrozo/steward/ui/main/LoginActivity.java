/*
 * Decides at launch whether to show a login form. If SaveParamets.isLogin() is true it forwards
 * straight to MainActivity; otherwise it shows account and password fields, with the account
 * prefilled from the stored one. A valid submission goes to PassLoginPesenter, which reports back
 * through the PassLoginView methods implemented here. On success, loadloginSucceed stores the
 * returned profile, sets the login flag and opens the main screen.
 */
package com.welrozo.steward.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.welrozo.steward.R;
import com.welrozo.steward.bean.LoginBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.pesenter.logistics.PassLoginPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.logistics.PassLoginView;

/**
 * 启动页/登录页：已登录直接进首页，否则输入账号密码登录
 */
public class LoginActivity extends AppCompatActivity implements PassLoginView {

    private EditText accountEdit;
    private EditText passwordEdit;
    private PassLoginPesenter mPassLoginPesenter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a logged-in user never inflates the form. The
        // early return also leaves the views and the presenter null, which is why onDestroy
        // null-checks the presenter.
        if (SaveParamets.isLogin()) {
            startMain();
            return;
        }
        setContentView(R.layout.activity_login);
        accountEdit = findViewById(R.id.login_account);
        passwordEdit = findViewById(R.id.login_password);
        // Prefills the last stored account, so a returning user only needs to type the password.
        accountEdit.setText(SaveParamets.getAccount());
        mPassLoginPesenter = new PassLoginPesenter(this);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (CheckUtils.isEmpty(account) || CheckUtils.isEmpty(password)) {
            T.show(getString(R.string.login_empty));
            return;
        }
        // Constant.createParameter puts the saved serial account into "account", so the typed one is saved first.
        SaveParamets.setSerialcount(account);
        mPassLoginPesenter.login(account, password);
    }

    @Override
    public void loadloginSucceed(LoginBean data) {
        // Every profile field is stored before setLogin(true). By the time the flag reads as
        // logged in, the token, name and phone that later screens read are already saved.
        SaveParamets.saveToken(data.getAccessToken());
        // Replaces the typed account stored in login() with the account the server returns.
        SaveParamets.setSerialcount(data.getAccount());
        SaveParamets.setAccount(data.getAccount());
        SaveParamets.saveUseName(data.getName());
        SaveParamets.saveUsePhone(data.getPhone());
        SaveParamets.saveHeadimgPath(data.getHeadImg());
        SaveParamets.setAlias(data.getAlias());
        SaveParamets.setIslogistics(data.getRole());
        SaveParamets.setLogin(true);
        startMain();
    }

    /**
     * finish() takes this screen off the back stack, so pressing Back in MainActivity does not
     * return to the login form.
     */
    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused for later requests. It cannot be cancelled, so the
        // user cannot dismiss it while the request is pending.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        T.show(msg);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so no window is left attached
        // to a destroyed activity.
        hideLoading();
        // The presenter is null when onCreate returned early for a user who was already logged in.
        if (mPassLoginPesenter != null) {
            mPassLoginPesenter.detachView();
        }
        super.onDestroy();
    }
}
