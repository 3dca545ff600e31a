/*
 * Feeds an order-creation screen: storelist loads stores, serviceTime loads bookable time slots,
 * and orderAdd submits an order map built by the caller. Every request shows loading first and
 * hides it in onFinish. Results reach the view only when the body's httpCode is 200.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.serviceTimeBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.OrderSubmitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  订单提交
 */
public class OrderSubmitPesenter extends BasePresenter<OrderSubmitView> {

    public OrderSubmitPesenter(OrderSubmitView view){
        attachView(view);
    }





    /**
     * @方法名: storelist
     * @功能描述: 门店列表
     */
    public void storelist(){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.storelist(Constant.createParameter(mHashMap)),new ApiCallback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean model) {
                // There is no else branch here, so a non-200 code reports nothing to the view,
                // which only sees loading end.
                if(model.getHttpCode()==200){
                    // getData returns a list of the same StoreBean type, so each store entry
                    // reuses the wrapper bean's class.
                    List<StoreBean> list=model.getData();
                    mvpView.storelistSucceed(list);
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    /**
     * @方法名: orderAdd（对公）
     * @功能描述: 订单创建
     */
    public void orderAdd(HashMap mHashMap){
        // The map goes out unchanged, with no accessToken added here, so the caller supplies every
        // key. On a 200 code the created order's data goes to orderAddSucceed; other codes go to
        // showError.
        mvpView.showLoading();
        addSubscription(apiStores.storeCreateOrder(Constant.createParameter(mHashMap)),new ApiCallback<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean model) {
                if(model.getHttpCode()==200){
                    mvpView.orderAddSucceed(model.getData());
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
     * @方法名: serviceTime（对公）
     * @功能描述: 服务时间段信息列表
     */
    public void serviceTime(){
        mvpView.showLoading();
        HashMap<String,String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.serviceTime(Constant.createParameter(mHashMap)),new ApiCallback<serviceTimeBean>() {
            @Override
            public void onSuccess(serviceTimeBean model) {
                if(model.getHttpCode()==200){
                    // The time slots are nested: the data object holds the slot list that the
                    // view receives.
                    serviceTimeBean data= model.getData();
                    // The copy constructor builds a new ArrayList, so the list the view holds is
                    // separate from the bean's. It throws NullPointerException if getData or
                    // getList returns null.
                    ArrayList<serviceTimeBean.ListBean> list=new ArrayList<>(data.getList());
                    mvpView.serviceTimeSucceed(list);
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
