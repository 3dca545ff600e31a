/*
 * Loads payment details for an order, reads a stored-value balance, confirms payment and unlocks
 * the order. Each of these is one request built from a string map that always carries the stored
 * access token. Results reach the view through its success callbacks when the body's httpCode is
 * 200. payInfo and userExtbalance report other codes with showError, while confirmPay and
 * unlockOrder pass the message to T.show. Only confirmPay shows loading itself; payInfo hides it
 * in onFinish, and the other two leave loading untouched.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.OrderInfoView;

import java.util.HashMap;

/**
 *  订单支付信息
 */
public class OrderInfoPesenter extends BasePresenter<OrderInfoView> {

    public OrderInfoPesenter(OrderInfoView view){
        attachView(view);
    }

    /**
     * @方法名: payInfo（对公）
     * @功能描述: 获取支付订单详情信息
     */
    public void payInfo(String id){
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap="+mHashMap.toString());
        addSubscription(apiStores.payInfo(Constant.createParameter(mHashMap)),new ApiCallback<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean model) {
                if(model.getHttpCode()==200){
                    mvpView.OrderInfoSucceed(model.getData());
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
     * @方法名: userExtbalance（对公）
     * @功能描述: 获取消费者储值卡金额
     */
    public void userExtbalance(int id){
        HashMap<String,String> mHashMap=new HashMap<>();
        // The int id is sent as its decimal string, so 1024 becomes "1024". onFinish is empty, so
        // this lookup never touches the loading state.
        mHashMap.put("id",String.valueOf(id));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.userExtbalance(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if(model.getHttpCode()==200){
                    mvpView.useBalanceData(model.getData());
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
     * @方法名: confirmPay（对公）
     * @功能描述: 确认支付信息
     */
    public void confirmPay(String orderId,int balance,boolean isGroupCard,String cpnRelId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        // Group-card payment and balance are exclusive: with isGroupCard true, the map gets
        // groupCardType "41" and no balance key, so the balance argument is ignored. For example,
        // confirmPay("A1", 500, false, "") sends orderId=A1, balance=500 and accessToken, while
        // the same call with true sends groupCardType=41 instead of balance.
        if(isGroupCard){
            mHashMap.put("groupCardType", "41");
        }else {
            mHashMap.put("balance",String.valueOf(balance));
        }
        // A coupon id is sent only when CheckUtils.isEmpty reports it non-empty, so the "" in the
        // example above adds no cpnRelId key.
        if(!CheckUtils.isEmpty(cpnRelId)){
            mHashMap.put("cpnRelId",cpnRelId);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMa="+mHashMap.toString());
        addSubscription(apiStores.confirmPay(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if(model.getHttpCode()==200){
                    // Loading is cleared before confirmPaySucceed so the view reacts with the
                    // spinner already gone; onFinish then calls hideLoading a second time.
                    mvpView.hideLoading();
                    mvpView.confirmPaySucceed();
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
     * @方法名: unlockOrder（对公）
     * @功能描述: 解锁订单
     */
    public void unlockOrder(String orderId){
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    mvpView.unlockOrderData();
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
            }
        });
    }






}
