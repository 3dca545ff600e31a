/*
 * Fetches one page of a logistics order list and hands it to an attached EnterFactoryView. The
 * constructor attaches the view. enterFactoryNotTake then builds the request parameters, picks one
 * of four list endpoints by type, and subscribes through the base presenter. The callback passes
 * on either the data or the server's message, and tells the view that loading finished in a
 * separate hook.
 */
package com.welrozo.steward.pesenter.logistics;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.logistics.EnterFactoryView;

import java.util.HashMap;

import rx.Observable;

public class EnterFactoryPesenter extends BasePresenter<EnterFactoryView> {

    private boolean isloaderr;

    public EnterFactoryPesenter(EnterFactoryView view) {
        attachView(view);
    }
  //进厂列表
    public void enterFactoryNotTake(int pageNum, int pageSize, int type) {
        // pageNum and pageSize are sent as decimal strings: page 2 of size 20 gives "2" and "20".
        // The stored access token goes with them, and the map passes through
        // Constant.createParameter before reaching the endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("accessToken", SaveParamets.getToken());
        Observable<EnterFactoryBean> observable = null;
        // Following the inline notes, type picks the list: 1 for factory-in deliveries, 3 for
        // factory-out deliveries, and 2 and 4 for the two arrived lists.
        switch (type) {
            case 1:
                observable = apiStores.sendFactoryNotTake(Constant.createParameter(map));//进厂送达 1
                break;
            case 2:
                observable = apiStores.arriveFactoryN(Constant.createParameter(map));//已到达 2
                break;

            case 3:
                observable = apiStores.sendingList(Constant.createParameter(map));//出厂送达 3
                break;
            case 4:
                observable = apiStores.reachFactoryIn(Constant.createParameter(map));//已到达 4
                break;
        }
        addSubscription(observable, new ApiCallback<EnterFactoryBean>() {
            @Override
            public void onSuccess(EnterFactoryBean enterFactoryBean) {
                // The body carries its own status code. Only 200 passes the data on; any other
                // code shows the body's message instead.
                if (enterFactoryBean.getHttpCode() == 200) {
                    mvpView.enterFactorySucceed(enterFactoryBean.getData());
                } else {
                    mvpView.showError(enterFactoryBean.getMsg());
                }

            }

            // loadfinish is kept out of onSuccess, so it is not tied to either status branch
            // above.
            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }

}
