/*
 * Gets an upload token for the Qiniu storage service and records image references against an order
 * item. qiniutoken passes only the token string to the view through loadQiniuToken. addphotoOrder
 * is a separate request that attaches an imgs value to an orderProId. Both send the stored access
 * token, route non-200 replies to showError, and show the loading indicator before the request.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.CameraTokenBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.CameraView;

import java.util.HashMap;

public class CameraPesenter extends BasePresenter<CameraView> {

    private boolean isloaderr;
    public CameraPesenter(CameraView mCameraView) {
        attachView(mCameraView);
    }

    /**
     * 获取七牛token
     */
    public void qiniutoken() {

        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.qiniutoken(Constant.createParameter(map)), new ApiCallback<CameraTokenBean>() {
            @Override
            public void onSuccess(CameraTokenBean data) {
                // The indicator is hidden here and again in onFinish, so it is already gone when
                // the view handles the token or the error.
                mvpView.hideLoading();
                if (data.getHttpCode() == 200) {

                    // Only the token string is passed on; any other fields in the reply's data are
                    // not used.
                    mvpView.loadQiniuToken(data.getData().getToken());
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
     * 添加相关数据
     *
     * @param orderProId
     * @param imgs
     */
    public void addphotoOrder(String orderProId, String imgs) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        // imgs is sent as one string exactly as received, and this method does not split or join
        // it.
        map.put("imgs", imgs);
        map.put("orderProId", orderProId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.addroductRelImg(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // No data from the reply reaches the view, because addphotoSucceed only
                    // signals success.
                    mvpView.addphotoSucceed();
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
