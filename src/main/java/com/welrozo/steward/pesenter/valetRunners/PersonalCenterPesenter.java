/*
 * Fetches the worker profile tied to the stored access token for a personal-center screen, passing
 * the result to useInfoSucceed on a 200 code.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.PersonalCenterBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.PersonalCenterView;

import java.util.HashMap;

/**
 *  个人中心
 */
public class PersonalCenterPesenter extends BasePresenter<PersonalCenterView> {

    public PersonalCenterPesenter(PersonalCenterView view){
        attachView(view);
    }


    /**
     * @方法名: workerdetail
     * @功能描述: 获取个人信息
     */
    public void workerdetail(){
        // No showLoading is called here, but onFinish still calls hideLoading. The request sends
        // only the access token, and other codes go to showError with the server message.
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.workerdetail(Constant.createParameter(mHashMap)),new ApiCallback<PersonalCenterBean>() {

            @Override
            public void onSuccess(PersonalCenterBean model) {
                if(model.getHttpCode()==200){
                    mvpView.useInfoSucceed(model.getData());
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }



}
