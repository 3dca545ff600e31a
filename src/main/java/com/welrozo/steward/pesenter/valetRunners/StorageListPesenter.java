/*
 * Turns stock-in list actions into server requests. Each method fills a HashMap of strings with
 * its arguments and the saved access token, wraps it with Constant.createParameter, and passes the
 * observable and an ApiCallback to addSubscription. On success the callback checks the httpCode in
 * the body: 200 sends the data to a view method, and any other code shows the server message.
 * onFinish ends the loading state that the method began. unlockOrder chains into the private
 * payInfo, so payment info is fetched only after an order unlocks.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.view.valetRunners.StorageListView;

import java.util.HashMap;

/**
 * 入库衣物列表：查询、复制、删除、完成入库、改价、收款、打印
 */
public class StorageListPesenter extends BasePresenter<StorageListView> {

    /**
     * The view is attached here, at construction, so mvpView is in place before any request method
     * runs.
     */
    public StorageListPesenter(StorageListView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 匹配订单号，取订单和衣物列表
     */
    public void queryOrder(String orderNo, String storeId) {
        // No loading dialog is shown here; completion is reported through queryOrderFinish, which
        // ApiCallback calls both after success and after a transport error.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderNo", CheckUtils.isEmptyString(orderNo));
        mHashMap.put("storeId", CheckUtils.isEmptyString(storeId));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryOrder(Constant.createParameter(mHashMap)), new ApiCallback<StorageListBean>() {
            @Override
            public void onSuccess(StorageListBean data) {
                // httpCode is the status inside the response body; transport failures never reach
                // onSuccess, because ApiCallback.onError handles them with its own message.
                if (data.getHttpCode() == 200) {
                    mvpView.queryOrderSuccceed(data.getData());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.queryOrderFinish();
            }
        });
    }

    /**
     * 复制衣物
     */
    public void copy(String proId) {
        // showLoading pairs with the hideLoading in onFinish, which runs whether the request
        // completes or errors.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", proId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.copy(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // codeSucceed gets no payload, so the copied item is not handed back by this
                    // call.
                    mvpView.codeSucceed();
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
     * 删除衣物
     */
    public void delete(final StorageListBean.ProListBean bean) {
        // bean is final so that the callback can hand the same object back to deleteSucceed rather
        // than only its id.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", bean.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.delete(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.deleteSucceed(bean);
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
     * 解锁订单，成功后取支付信息
     */
    public void unlockOrder(final String orderId) {
        // No loading dialog here and onFinish is empty; payInfo shows and hides its own indicator,
        // and on a non-200 unlock payInfo is never called.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The unlock response is used only for its code; the next request reuses the
                    // captured orderId.
                    payInfo(orderId);
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 订单支付信息
     */
    private void payInfo(String id) {
        // This is reached only from the success branch of unlockOrder, and it sends the same value
        // under the key id instead of orderId.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpView.showLoading();
        addSubscription(apiStores.payInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.payOrderInfoData(model.getData());
                } else {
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
     * 收件小票打印
     */
    public void printReceipt(String orderId) {
        // Only the receipt payload is fetched here; loadReceipt receives it, and nothing in this
        // presenter talks to a printer.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
                } else {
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
     * 完成入库
     */
    public void stockInfinish(String orderId) {
        // Stock-in is completed for the whole order by orderId, and a success carries no data back
        // to the view.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.stockInfinish(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.stockInfinishSucceed();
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
     * 修改订单总额，price 单位元，上传时转为分
     */
    public void storageModifyPrice(String orderId, final String price) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The server gets the value converted by DecimalUtil.multiply, while storageModifyPrice on
        // the view receives the original yuan string, so the view never sees the converted form.
        mHashMap.put("price", DecimalUtil.multiply(price));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.storageModifyPrice(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.storageModifyPrice(price);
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
