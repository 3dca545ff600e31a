/*
 * Identifies and links customers by RFID card or by search keyword. The two-argument queryKeyword
 * looks a card up by number and secret, cardBinding ties a card to a user id, and the one-argument
 * queryKeyword searches users by free text. All three add the stored access token, send through
 * addSubscription, show the loading indicator first and clear it in onFinish. Error reporting
 * differs: the card calls use the view's showError, while the text search shows a toast.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.ClientView;

import java.util.HashMap;

public class ClientPesenter extends BasePresenter<ClientView> {

    public ClientPesenter(ClientView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 用户卡绑定
     *
     * @param userId
     * @param rfidNo
     */
    public void cardBinding(String userId, String rfidNo) {

        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The rfidNo argument is sent under the key rfidId, not rfidNo.
        map.put("rfidId", rfidNo);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.cardBinding(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // The StringBean's data field is handed straight to the view as the binding
                    // result.
                    mvpView.cardBindingSucceed(data.getData());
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
     * rfid绑定和查询  用户信息
     *
     * @param rfidNo
     */
    public void queryKeyword(String rfidNo, String rfidSecret) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("rfidNo", rfidNo);
        map.put("rfidSecret", rfidSecret);
        map.put("accessToken", SaveParamets.getToken());

        // This overload takes a card number and secret and calls userInfoCard. The overload below
        // takes a free-text keyword and calls queryKeywordUse.
        addSubscription(apiStores.userInfoCard(Constant.createParameter(map)), new ApiCallback<UserInfoCard>() {
            @Override
            public void onSuccess(UserInfoCard data) {
                if (data.getHttpCode() == 200) {
                    UserInfoCard mUserInfoCard = data.getData();

                    // Only a card that is already bound reaches the view. For an unbound card with
                    // httpCode 200, nothing is called except hideLoading in onFinish, so the view
                    // gets neither a result nor an error.
                    if (mUserInfoCard.getIsBinding()) {
                        mvpView.queryKeyword(mUserInfoCard);
                    }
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
     * 根据用户绑定卡  电话号码  id等查询用户资料
     *
     * @param keyword
     */
    public void queryKeyword(String keyword) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("keyword", keyword);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The whole map is logged, including the access token.
        L.i("mHashMap="+mHashMap);
        addSubscription(apiStores.queryKeywordUse(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.queryPhoneSucced(data.getData());
                } else {
                    // Failures here go to a toast through T.show instead of the view's showError,
                    // so the view itself is not notified.
                    T.show(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
