/*
 * Handles the sign request and account login for a PassLoginView. Each call shows a loading
 * indicator first and hides it in onFinish. login hashes the password before sending it, then
 * forwards either the login data or the server's message to the view.
 */
package com.welrozo.steward.pesenter.logistics;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.LoginBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CipherUtils;
import com.welrozo.steward.view.logistics.PassLoginView;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class PassLoginPesenter extends BasePresenter<PassLoginView> {

    public PassLoginPesenter(PassLoginView view) {
        attachView(view);
    }


    /**
     * sign builds its parameters with Constant.firstParameter from an empty map, with no access
     * token. The returned ResponseBody is not read.
     */
    public void sign() {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        addSubscription(apiStores.sign(Constant.firstParameter(map)), new ApiCallback<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody responseBody) {
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }


    public void login(String account, String password) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        // The password is not sent as typed. It passes through CipherUtils.md5, the fixed string
        // is appended, and the result is hashed again.
        map.put("password", CipherUtils.md5(CipherUtils.md5(password) + "UD0P1SQJVHJ8RZ38NSLOPW2CP4L9ZO1V7WLNA0F6J49EM3C91XQJI7RWANJA118O"));

        addSubscription(apiStores.login(Constant.createParameter(map)), new ApiCallback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean loginBean) {
                // A status of 200 passes getData to the view; anything else shows the body's
                // message.
                if (loginBean.getHttpCode() == 200) {
                    mvpView.loadloginSucceed(loginBean.getData());
                } else {
                    mvpView.showError(loginBean.getMsg());
                }
            }



            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
