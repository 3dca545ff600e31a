/*
 * Runs the waiting-order screen: it pages the pending-order list, accepts or rejects a single
 * order, and puts the runner online. Each request builds a string map with the access token, wraps
 * it with Constant.createParameter and subscribes through addSubscription. Accepting reports
 * success and failure to separate view methods along with the order, rejecting only shows the
 * server message, and going online also saves the working flag through SaveParamets.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.WaitingOrderView;

import java.util.HashMap;

/**
 * 待接单：订单列表、接单、拒单、上线
 */
public class WaitingOrderPesenter extends BasePresenter<WaitingOrderView> {

    public WaitingOrderPesenter(WaitingOrderView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 待接单列表
     */
    public void waitOrder(int pageNum, int pageSize) {
        // No loading dialog is shown for the list; loadfinish runs in onFinish after success and
        // after errors.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.waitOrder(Constant.createParameter(mHashMap)), new ApiCallback<WaitingOrderBean>() {
            @Override
            public void onSuccess(WaitingOrderBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.waitOrderSucceed(data.getData());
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
     * 接单
     */
    public void receiving(final WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Appending an empty string turns the id into text whatever its type; reject sends the
        // same value under the same key.
        mHashMap.put("orderId", mListBean.getId() + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.receiving(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // The whole list item goes back on success, while a failure passes only its id
                    // and the server message to receivingFail.
                    mvpView.receivingSucceed(mListBean, data.getMsg());
                } else {
                    mvpView.receivingFail(mListBean.getId(), data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 拒单：视图没有拒单回调，只提示服务器消息，列表在下次刷新时更新
     */
    public void reject(WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", mListBean.getId() + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.reject(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                // The message is shown through showError for every httpCode, including 200.
                mvpView.showError(data.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 上线（开始接单）
     */
    public void setSatrtWorking() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.onLine(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // The working flag is saved before the view is told, so satrtWorkingSucceed
                    // already sees true through SaveParamets; on a non-200 code the flag is left
                    // alone.
                    SaveParamets.saveIsWorking(true);
                    mvpView.satrtWorkingSucceed();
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
