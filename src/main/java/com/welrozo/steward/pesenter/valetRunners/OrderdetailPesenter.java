/*
 * Backs an order-detail screen: it fetches the order, its transaction history, its product list,
 * payment details and a receipt, and it can unlock the order or confirm a parcel as received. Each
 * method sends an id with the stored access token, wrapped by Constant.createParameter and
 * registered through addSubscription. Data goes to the view only when the body's httpCode is 200.
 * unlockOrder chains into payInfo on success, so one unlock produces two requests in sequence.
 * Errors mostly go to showError, but orderDetail sends its message to T.show.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.OrderDetailBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ProductListBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.OrderdetailView;

import java.util.HashMap;

/**
 *  订单详情
 */
public class OrderdetailPesenter extends BasePresenter<OrderdetailView> {

    public OrderdetailPesenter(OrderdetailView view){
        attachView(view);
    }

    //方法名: orderDetail（对公）
    //功能描述: 订单详情
    public void orderDetail(String id){
        // orderDetail alone returns early when no view is attached, so no request starts and no
        // loading is shown; the other methods call mvpView straight away.
        if(null==mvpView){
            return;
        }
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderDetail(Constant.createParameter(mHashMap)),new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadOrderDetail(model.getData());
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


    //方法名: tradeOrder（对公）
    //功能描述: 交易操作流水信息
    public void tradeOrder(String orderId){
        // tradeOrder, orderProductList, printReceipt and signParcel share one pattern: show
        // loading, send orderId plus the token, and hide loading in onFinish whichever branch
        // onSuccess took.
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.tradeOrder(Constant.createParameter(mHashMap)),new ApiCallback<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean model) {
                if(model.getHttpCode()==200){
                    // The list is passed on only when CheckUtils.isEmpty says it has entries, so
                    // an empty history leaves whatever the view showed before. A null getData
                    // would throw NullPointerException here.
                    if(!CheckUtils.isEmpty(model.getData().getList())){
                        mvpView.loadtradeOrder(model.getData().getList());
                    }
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


    //方法名: orderProductList（对公）
    //功能描述: 查询订单相关商品列表信息
    public void orderProductList(String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderProductList(Constant.createParameter(mHashMap)),new ApiCallback<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadProductList(model.getData());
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
     * Shows loading only after the map is built and logged, then passes the returned order data to
     * OrderInfoSucceed. unlockOrder also calls this method after a successful unlock.
     */
    public void payInfo(final String id){
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap="+mHashMap.toString());
        mvpView.showLoading();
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

    //方法名: unlockOrder（对公）
    //功能描述: 解锁订单
    public void unlockOrder(final String orderId){
        // orderId is final because the anonymous callback reads it to call payInfo. No loading is
        // shown for the unlock itself; payInfo shows and hides it for the follow-up request.
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    // Chains into payInfo with the same value as its id. For example,
                    // unlockOrder("A1") sends orderId=A1, and on a 200 code payInfo then sends
                    // id=A1. The view therefore gets fresh payment data rather than an unlock
                    // callback, and onFinish here stays empty.
                    payInfo(orderId);
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
            }
        });
    }


    //方法名: printReceipt（对公）
    //功能描述: 收件小票打印
    public void printReceipt(String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)),new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if(model.getHttpCode()==200){
                    mvpView.loadReceipt(model.getData());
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
     * @方法名: signParcel
     * @功能描述: 确认接收
     */
    public void signParcel(String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.signParcel(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    // On success the view gets the server's own message, not data, through
                    // receivingSucceed.
                    mvpView.receivingSucceed(model.getMsg());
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
