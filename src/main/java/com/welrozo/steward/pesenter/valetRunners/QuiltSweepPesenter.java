/*
 * Runs scan-to-pay: it creates WeChat or Alipay QR-code payments, charges a customer's payment
 * code, queries payment status by serial number, unlocks the order, and creates QR-code recharges.
 * A boolean isWx picks between the paired WeChat and Alipay endpoints, which receive the same
 * parameter map. Each request carries the stored access token and reports to the view only on a
 * body httpCode of 200. Other codes go to showError, except in unlockOrder, which calls
 * unlockOrderFail. queryStatusBySeq and unlockOrder leave loading untouched, while the other three
 * show it and hide it in onFinish.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.view.valetRunners.QuiltSweepView;

import java.util.HashMap;

import rx.Observable;

/**
 *  扫码支付页
 */
public class QuiltSweepPesenter extends BasePresenter<QuiltSweepView> {

    public QuiltSweepPesenter(QuiltSweepView view){
        attachView(view);
    }

    /**
     * @方法名: wxUnifiedOrder（对公）
     * @功能描述: 微信/支付宝扫码支付订单
     */
    public void wxUnifiedOrder(String orderId,int balance,boolean isWx,boolean isGroupCard,String cpnRelId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        // With isGroupCard true, the int balance is dropped and groupCardType "41" is sent
        // instead; with isGroupCard false and a balance of 300, the map gets balance=300.
        if(isGroupCard){    //判断是否使用团体卡支付
            mHashMap.put("groupCardType", "41");
        }else {
            mHashMap.put("balance",String.valueOf(balance));
        }
        if(!CheckUtils.isEmpty(cpnRelId)){
            mHashMap.put("cpnRelId",cpnRelId);
        }
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("wxUnifiedOrder="+mHashMap.toString());
        // Both endpoint calls take the same wrapped map. Only the one that isWx selects is
        // subscribed, and its returned data is handed to loadQRCodeData.
        addSubscription(isWx ? apiStores.wxUnifiedOrder(Constant.createParameter(mHashMap)) : apiStores.aliUnifiedOrder(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadQRCodeData(model.getData());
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



    /**
     * @方法名: wxMainMicroPay（对公）
     * @功能描述: 付款码支付（微信/支付宝）
     */
    public void wxMainMicroPay(String orderId,String balance, String authCode,boolean isWx,boolean isGroupCard,String cpnRelId){
        // Unlike in wxUnifiedOrder, balance arrives here as a String and is sent unchanged, with
        // authCode sent alongside it.
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("authCode",authCode);
        if(!CheckUtils.isEmpty(cpnRelId)){    //判断是否有使用优惠券
            mHashMap.put("cpnRelId",cpnRelId);
        }
        if(isGroupCard){    //判断是否使用团体卡支付
            mHashMap.put("groupCardType", "41");
        }else {
            mHashMap.put("balance",balance);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The Observable is chosen before logging so both payment paths share one callback.
        // Success passes the server message, not data, to loadPayData.
        Observable<StringBean> observable=isWx ? apiStores.wxMicroPay(Constant.createParameter(mHashMap)) : apiStores.aliMicroPay(Constant.createParameter(mHashMap));
        L.i("mHashMap="+mHashMap.toString());
        addSubscription(observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadPayData(model.getMsg());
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



    /**
     * @方法名: queryStatusBySeq（对公）
     * @功能描述: 按流水号查询支付状态
     */
    public void queryStatusBySeq(String seq){
        // No loading is shown or hidden, and onFinish is empty, so repeated status queries leave
        // the screen as it is. A 200 code passes the status data to queryStatusData.
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("seq",seq);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if(model.getHttpCode()==200){
                    mvpView.queryStatusData(model.getData());
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * @方法名: unlockOrder（对公）
     * @功能描述: 解锁订单
     */
    public void unlockOrder(String orderId,boolean isMainStyle){
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    // isMainStyle is read only here, inside the anonymous callback, which requires
                    // it to stay effectively final. A non-200 code calls unlockOrderFail without
                    // the server message.
                    mvpView.unlockOrderData(isMainStyle);
                }else {
                    mvpView.unlockOrderFail();
                }
            }
            @Override
            public void onFinish() {
            }
        });
    }



    /**
     * @方法名: quiltRecharge（对公）
     * @功能描述: 扫码充值
     */
    public void quiltRecharge(String userId,String amount,boolean isWx){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        // The amount is not sent as typed: the result of DecimalUtil.multiply replaces it, and the
        // request names the given userId. Success reuses loadQRCodeData, as wxUnifiedOrder does.
        mHashMap.put("amount",DecimalUtil.multiply(amount));
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(isWx ? apiStores.wxRecharge(Constant.createParameter(mHashMap)) : apiStores.aliRecharge(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadQRCodeData(model.getData());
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
