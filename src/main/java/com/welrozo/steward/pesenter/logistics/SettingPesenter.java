/*
 * Logs the user out for a SettingView, showing loading while the request runs and reporting the
 * logout in onFinish.
 */
package com.welrozo.steward.pesenter.logistics;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.logistics.SettingView;

import java.util.HashMap;

public class SettingPesenter extends BasePresenter<SettingView> {

    public SettingPesenter(SettingView view) {
        attachView(view);
    }


    public void logout() {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.logout(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                // A non-200 status shows the server's message. onFinish still hides loading and
                // calls logoutSucceed, so the view treats logout as complete whatever the reply
                // says.
                if(stringBean.getHttpCode()!=200){
                    mvpView.showError(stringBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.logoutSucceed();
            }
        });

    }

}
