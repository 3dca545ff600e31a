/*
 * Drives the pickup screens. One method pages through orders from one of three endpoints chosen by
 * a type code, and another changes an order's price. Both build a string map with the access
 * token, wrap it with Constant.createParameter and subscribe through addSubscription. An httpCode
 * of 200 routes data to the view, and any other code shows the server message.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.TakeLetterView;

import java.util.HashMap;

import rx.Observable;

/**
 * 取件：接取中、已签收、已完成三个列表；调价
 */
public class TakeLetterPesenter extends BasePresenter<TakeLetterView> {

    public TakeLetterPesenter(TakeLetterView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 获取订单
     *
     * @param type 1 接取中 2 已签收 3 已完成
     */
    public void requestReceiving(int pageNum, int pageSize, int type) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Every parameter value must be a String, so the numbers are concatenated with an empty
        // string: pageNum 2 and pageSize 20 are sent as "2" and "20".
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<WaitingOrderBean> waitingOrderBeanObservable = null;
        // 1 maps to receiveNoTake, 2 to received and 3 to complete; all three return
        // WaitingOrderBean, so one callback serves each case.
        switch (type) {
            case 1:
                waitingOrderBeanObservable = apiStores.receiveNoTake(Constant.createParameter(mHashMap));
                break;
            case 2:
                waitingOrderBeanObservable = apiStores.received(Constant.createParameter(mHashMap));
                break;
            case 3:
                waitingOrderBeanObservable = apiStores.complete(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(waitingOrderBeanObservable, new ApiCallback<WaitingOrderBean>() {
            @Override
            public void onSuccess(WaitingOrderBean data) {
                if (data.getHttpCode() == 200) {
                    // All three lists report through receiveNoTakeSucceed, and the type is not
                    // passed back, so the view has to track which list it requested.
                    mvpView.receiveNoTakeSucceed(data.getData());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // loadfinish runs after success and after errors alike; no loading dialog is
                // involved in list requests.
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 调价
     *
     * @param modifyPrice 新价格（分）
     */
    public void modifyPrice(String orderId, final String modifyPrice) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // modifyPrice is sent unchanged, with no conversion, unlike storageModifyPrice in
        // StorageListPesenter, which converts the price before sending.
        mHashMap.put("modifyPrice", modifyPrice);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.modifyPrice(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // On success the view gets the same price string it sent together with the
                    // server message.
                    mvpView.modifyPrice(modifyPrice, data.getMsg());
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
