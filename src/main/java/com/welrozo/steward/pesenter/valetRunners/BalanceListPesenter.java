/*
 * Fetches one page of income records for the signed-in user, either the detail list or the monthly
 * list depending on a type flag. The request map is built from paging values, optional filters and
 * the stored access token, logged, and then sent through addSubscription. The reply goes to
 * incomeSucceed on httpCode 200, otherwise to showError. No loading indicator is shown here, yet
 * onFinish still calls hideLoading.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.IncomeDetailbBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.view.valetRunners.BalanceListView;

import java.util.HashMap;

import rx.Observable;

public class BalanceListPesenter extends BasePresenter<BalanceListView> {

    public BalanceListPesenter(BalanceListView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 收益明细
     */
    public void incomeDetail(int pageNum, int pageSize, String tradeType, String mCurrentMonth, String type) {

        HashMap mHashMap = new HashMap();
        // Paging values travel as strings, so pageNum 2 becomes "2"; pageSize is added the same
        // way below.
        mHashMap.put("pageNum", pageNum + "");
        // Filters are added only when CheckUtils.isEmpty says they are not empty. An empty
        // tradeType or month leaves its key out of the map rather than sending a blank value.
        if (!CheckUtils.isEmpty(tradeType)) {
            mHashMap.put("tradeType", tradeType);
        }

        if (!CheckUtils.isEmpty(mCurrentMonth)) {
            mHashMap.put("date", mCurrentMonth);
        }
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        Observable<IncomeDetailbBean> mIncomeDetailbBeanObservable;
        // Only the exact string "1" selects incomeDetail, and every other value uses monthlist.
        // type must not be null, because equals is called on it directly.
        if (type.equals("1")) {

            mIncomeDetailbBeanObservable = apiStores.incomeDetail(Constant.createParameter(mHashMap));
        } else {

            mIncomeDetailbBeanObservable = apiStores.monthlist(Constant.createParameter(mHashMap));
        }
        addSubscription(mIncomeDetailbBeanObservable, new ApiCallback<IncomeDetailbBean>() {
            @Override
            public void onSuccess(IncomeDetailbBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.incomeSucceed(data.getData());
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
