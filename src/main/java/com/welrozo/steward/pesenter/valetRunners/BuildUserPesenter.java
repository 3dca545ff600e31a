/*
 * Creates a customer account from the app in two requests: one sends a verification code to a
 * phone number, the other submits the new user's details. Each method shows the loading indicator,
 * posts a map through Constant.createParameter via addSubscription, and reports the result to
 * BuildUserView. Both clear the indicator in onFinish.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.BuildUserView;

import java.util.HashMap;

public class BuildUserPesenter extends BasePresenter<BuildUserView> {

    public BuildUserPesenter(BuildUserView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 发验证码
     *
     * @param phone
     */
    public void testGetCode(String phone) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The stored access token is added here. userInfoAdd below relies on the caller's map to
        // carry it.
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.testGetCode(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                // Success needs httpCode 200 and also a true state flag. A 200 reply with state
                // false shows the fixed message 发送失败 instead of the server's msg.
                if (data.getHttpCode() == 200) {
                    if (data.isState()) {
                        mvpView.loadVerifyCode();
                    } else {
                        mvpView.showError("发送失败");
                    }

                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();

            }
        });
    }


    /**
     * 添加用户
     *
     * @param mHashMap
     */
    public void userInfoAdd(HashMap mHashMap) {
        // The caller's map is sent exactly as given, and no token or other key is added to it
        // here.
        mvpView.showLoading();
        addSubscription(apiStores.userInfoAdd(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {

                    // On success, the server's msg itself is handed to the view as the
                    // confirmation text.
                    mvpView.userInfoAddSucceed(data.getMsg());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
