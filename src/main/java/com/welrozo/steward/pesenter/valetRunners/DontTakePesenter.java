/*
 * Loads paged order lists for a store and moves single orders through delivery steps.
 * requestReceiving fetches one page of the list chosen by a type code. receivingSend and
 * signParcel each act on one list entry and hand that same entry back to the view on success.
 * scancode posts a scanned number as an order number. The list load ends with loadfinish instead
 * of hideLoading, while the single-order actions show and hide the loading indicator.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.DontTakeView;

import java.util.HashMap;

import rx.Observable;

public class DontTakePesenter extends BasePresenter<DontTakeView> {
    public DontTakePesenter(DontTakeView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 获取订单
     *
     * @param pageNum
     * @param pageSize
     * @param type
     */
    public void requestReceiving(int pageNum, final int pageSize, final int type, String storeId) {

        // The list request never calls showLoading; the view learns it has ended through
        // loadfinish in onFinish.
        HashMap mHashMap = new HashMap();
        // Paging values are turned into strings, so pageNum 1 becomes "1".
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("storeId", storeId);
        mHashMap.put("accessToken", SaveParamets.getToken());


        Observable<WaitingOrderBean> waitingOrderBeanObservable = null;
        // type selects the list: 1 waitTake, 2 waitSend and 3 complete. All three share the same
        // map and return a WaitingOrderBean.
        switch (type) {

            case 1:
                waitingOrderBeanObservable = apiStores.waitTake(Constant.createParameter(mHashMap));
                break;
            case 2:
                waitingOrderBeanObservable = apiStores.waitSend(Constant.createParameter(mHashMap));
                break;
            case 3:
                waitingOrderBeanObservable = apiStores.complete(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(waitingOrderBeanObservable, new ApiCallback<WaitingOrderBean>() {
            @Override
            public void onSuccess(WaitingOrderBean data) {
                if (data.getHttpCode() == 200) {

                    // The page's data bean is passed whole to receiveNoTakeSucceed whichever list
                    // was requested, so the view must know which type it asked for.
                    mvpView.receiveNoTakeSucceed(data.getData());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }


    /**
     * 送达
     *
     * @param mListBean
     */
    public void receivingSend(final WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        // The entry's id is turned into a string for orderId, so id 42 becomes "42".
        mHashMap.put("orderId", mListBean.getId() + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.receivingSend(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // The same ListBean that was passed in is returned along with the server
                    // message, so the view receives the row it acted on.
                    mvpView.receivingSucceed(mListBean, data.getMsg());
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
     * 签收订单
     */
    public void signParcel(final WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("orderId", mListBean.getId() + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.signParcel(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // signParcel reports through the same receivingSucceed callback as
                    // receivingSend, so the call alone does not tell the view which action
                    // succeeded.
                    mvpView.receivingSucceed(mListBean, data.getMsg());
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
     * 从列表进入扫码接口
     *
     * @param rfid
     */
    public void scancode(String rfid) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();

        // The scanned rfid value is sent under the key orderNo.
        map.put("orderNo", rfid);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.scancode(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // No reply data is forwarded, because takeSuccerd only signals success.
                    mvpView.takeSuccerd();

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
