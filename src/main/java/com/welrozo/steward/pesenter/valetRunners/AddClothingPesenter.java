/*
 * Loads the option list for one step of adding a clothing item, fetching from one of nine
 * endpoints picked by the caller's index. The presenter is bound to its view at construction.
 * projectData shows the loading indicator, sends the request through addSubscription from
 * BasePresenter, and passes either the payload or the server message back to the view. hideLoading
 * sits in onFinish rather than onSuccess, so a non-200 reply also clears the indicator.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.AddClothingItem;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.AddClothingView;

import java.util.HashMap;

import rx.Observable;

public class AddClothingPesenter extends BasePresenter<AddClothingView> {

    public AddClothingPesenter(AddClothingView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 选择衣服数据
     *
     * @param map
     * @param enterPos
     */
    public void projectData(HashMap map, int enterPos) {
        // The indicator is shown before the endpoint is chosen, and the onFinish callback below is
        // what hides it again.
        mvpView.showLoading();
        Observable<AddClothingItem> observable = null;
        // enterPos picks the endpoint and must be 0 to 8. Every case sends the same map and expects an
        // AddClothingItem reply.
        switch (enterPos) {
            case 0:
                // Every case wraps the same map with Constant.createParameter, and only the
                // endpoint differs. For example, enterPos 4 goes to productColor and enterPos 8
                // goes to productAddService.
                observable = apiStores.project(Constant.createParameter(map));
                break;
            case 1:
                observable = apiStores.productInfo(Constant.createParameter(map));
                break;
            case 2:
                observable = apiStores.productService(Constant.createParameter(map));
                break;
            case 3:
                observable = apiStores.productAnnex(Constant.createParameter(map));
                break;
            case 4:
                observable = apiStores.productColor(Constant.createParameter(map));
                break;
            case 5:
                observable = apiStores.productFlaw(Constant.createParameter(map));
                break;
            case 6:
                observable = apiStores.productEffect(Constant.createParameter(map));
                break;
            case 7:
                observable = apiStores.productBrand(Constant.createParameter(map));
                break;
            case 8:
                observable = apiStores.productAddService(Constant.createParameter(map));
                break;
        }
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem data) {
                // httpCode is the status carried inside the response body. Only 200 passes
                // getData() to getProjectSuccess; any other code sends the server's msg to
                // loadFail.
                if (data.getHttpCode() == 200) {
                    mvpView.getProjectSuccess(data.getData());
                } else {
                    mvpView.loadFail(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
