/*
 * Requests dashboard counts for the home view and sends order unlock requests. Each call carries
 * the stored access token, plus the order id for an unlock. batchCount and takeCount subscribe
 * through the base presenter and pass the unwrapped data to the view only when the body's status
 * is 200. Both then signal loadfinish in onFinish. unlockOrder sends its request without calling
 * back into the view.
 */
package com.welrozo.steward.pesenter.logistics;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.LogisticsCountBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.logistics.HomeView;

import java.util.HashMap;

public class HomePesenter extends BasePresenter<HomeView> {

    private boolean isloaderr;

    public HomePesenter(HomeView view) {
        attachView(view);
    }

    // 进出厂件数
    public void batchCount() {
        // Only the access token is sent. The counts come back wrapped in a LogisticsCountBean,
        // whose getData holds the inner LogisticsCountBean that the view receives.
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.batchCount(Constant.createParameter(map)), new ApiCallback<LogisticsCountBean>() {
            @Override
            public void onSuccess(LogisticsCountBean countBean) {
                // A non-200 status reaches no view callback here, so the view gets only the
                // loadfinish signal.
                if (countBean.getHttpCode() == 200) {
                    LogisticsCountBean dataBean = countBean.getData();
                    mvpView.batchCountSucceed(dataBean);
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }
    //取件 待取件订单 总计
    public void takeCount() {
        // Same shape as batchCount, but for pending pickup totals, unwrapped from a ValetCountBean
        // and passed to ValetCountSucceed.
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.takeCount(Constant.createParameter(map)), new ApiCallback<ValetCountBean>() {
            @Override
            public void onSuccess(ValetCountBean countBean) {
                if (countBean.getHttpCode() == 200) {
                    ValetCountBean dataBean = countBean.getData();
                    mvpView.ValetCountSucceed(dataBean);
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }


    /**
     * Sends orderId with the access token. Neither the response hook nor the finish hook touches
     * the view, so callers get no confirmation.
     */
    public void unlockOrder( String orderId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                if (stringBean.getHttpCode() == 200) {

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
