/*
 * Drives a bank-card entry screen through three requests: verifyBank checks a phone number,
 * bankTabel fetches data that goes to bankTabelSucceed, and addBankCard submits a map built by the
 * caller. Each call wraps its map with Constant.createParameter and registers it through
 * addSubscription. A body httpCode of 200 counts as success; any other code sends the server
 * message to T.show. onFinish hides the loading that each method shows at the start.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.BlankTableBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.FillBlankView;

import java.util.HashMap;

/**
 *  银行卡信息填写
 */
public class FillBlankPesenter extends BasePresenter<FillBlankView>{

    public FillBlankPesenter(FillBlankView view){
        attachView(view);
    }


    /**
     * Sends the phone together with the stored access token. The view hears verifyBankSucceed only
     * on a 200 code, so on any other code it gets no callback beyond hideLoading.
     */
    public void verifyBank(String phone){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("phone",phone);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.verifyBank(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    mvpView.verifyBankSucceed();
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    /**
     * Sends the map exactly as the caller built it. Unlike verifyBank and bankTabel, it adds no
     * accessToken, so every key the request carries has to come from the caller.
     */
    public void addBankCard(HashMap mHashMap){
        mvpView.showLoading();
        // only the keys: the card details and the token stay out of the log
        L.i("mHashMap="+mHashMap.keySet());
        addSubscription(apiStores.addBankCard(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    mvpView.addBankCardSucceed();
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
               mvpView.hideLoading();
            }
        });
    }


    public void bankTabel(){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.bankTabel(Constant.createParameter(mHashMap)),new ApiCallback<BlankTableBean>() {
            @Override
            public void onSuccess(BlankTableBean model) {
                if(model.getHttpCode()==200){
                    mvpView.bankTabelSucceed(model.getData());
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


}
