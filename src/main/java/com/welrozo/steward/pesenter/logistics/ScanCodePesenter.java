/*
 * Drives the scan-code screen: paging the worker's scanned orders, deleting them by direction, and
 * receiving a scanned order into or out of the factory. Each method turns its isFactoryIn flag
 * into either the FACTORY_IN/FACTORY_OUT operation type or the matching endpoint. It then adds the
 * stored access token and subscribes through the base presenter. Results return through
 * ScanCodeView callbacks, except that non-200 list and delete replies pass their message to
 * T.show.
 */
package com.welrozo.steward.pesenter.logistics;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.ReceiveOrderBean;
import com.welrozo.steward.bean.ScanCodeTabBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.logistics.ScanCodeView;

import java.util.HashMap;

public class ScanCodePesenter extends BasePresenter<ScanCodeView> {

    private boolean isloaderr;

    public ScanCodePesenter(ScanCodeView view) {
        attachView(view);
    }

    /**
     * 获取扫码列表数据
     *
     * @param isFactoryIn 是否进场
     */
    public void scanCodeTabele(boolean isFactoryIn, int pageNum, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // true gives FACTORY_IN and false gives FACTORY_OUT, so one method serves both directions.
        map.put("oprType", isFactoryIn ? "FACTORY_IN" : "FACTORY_OUT");// FACTORY_IN ：入场 FACTORY_OUT ： 出场
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("accessToken",SaveParamets.getToken());
        addSubscription(apiStores.logWorkerOprOrder(Constant.createParameter(map)), new ApiCallback<ScanCodeTabBean>() {
            @Override
            public void onSuccess(ScanCodeTabBean scanCodeTabBean) {
                // Errors go to T.show rather than the view. onFinish calls loadSucceed, not a
                // failure callback, so the view ends its refresh the same way after an error.
                if (scanCodeTabBean.getHttpCode() == 200) {
                    mvpView.scanCodeSucceed(scanCodeTabBean.getData());
                } else {
                    T.show(scanCodeTabBean.getMsg());
                }
            }


            @Override
            public void onFinish() {
                mvpView.loadSucceed();
            }
        });
    }

    /**
     * 删除
     *
     * @param isFactoryIn 是否进场订单
     */
    public void deleteByOprType(boolean isFactoryIn) {
        // Sends only the direction and the token, with no order number.
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("oprType", isFactoryIn ? "FACTORY_IN" : "FACTORY_OUT");// FACTORY_IN ：入场 FACTORY_OUT ： 出场
        map.put("accessToken",SaveParamets.getToken());
        addSubscription(apiStores.deleteByOprType(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                if (stringBean.getHttpCode() == 200) {
                    mvpView.deleteByOprSucceed();
                } else {
                    T.show(stringBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 接收进出场订单
     *
     * @param orderNo     订单编号
     * @param isFactoryIn 是否进场订单
     */
    public void receive(String orderNo, boolean isFactoryIn) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("accessToken", SaveParamets.getToken());
        // Here the direction picks the endpoint rather than a parameter: factoryInWithAlert for
        // true, factoryOutWithAlert for false. Both take only orderNo and the token.
        addSubscription(isFactoryIn ? apiStores.factoryInWithAlert(Constant.createParameter(map)) : apiStores.factoryOutWithAlert(Constant.createParameter(map)), new ApiCallback<ReceiveOrderBean>() {
            @Override
            public void onSuccess(ReceiveOrderBean receiveOrderBean) {
                // Loading is hidden as soon as a response arrives, before the outcome is sorted.
                mvpView.hideLoading();
                if (receiveOrderBean.getHttpCode() == 200) {
                    ReceiveOrderBean.DataBean dataBean = receiveOrderBean.getData();
                    // A 200 body can still carry an alert. When data is present and getAlert is
                    // true, the view gets receiveFail(false, ...) with the data's own message.
                    // Null data or a false alert counts as success.
                    if (dataBean != null && dataBean.getAlert()) {
                        mvpView.receiveFail(false, dataBean.getMsg());
                    } else {
                        mvpView.receiveSuccceed();
                    }
                } else if (receiveOrderBean.getHttpCode() == 400) {
                    mvpView.receiveFail(true, receiveOrderBean.getMsg());
                }
            }


            @Override
            public void onFinish() {
                mvpView.receiveFinish();
            }
        });
    }
}
