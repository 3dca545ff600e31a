/*
 * Backs the member sign-up screen. Three methods call the server: one fetches the card-level list,
 * one saves a member from a map the caller builds, and one looks a member up by keyword. Each
 * sends httpCode 200 data to the view and otherwise shows the server message.
 * getAddressProvinceData works synchronously, parsing province.json through GetJsonDataUtil into
 * the three parallel lists that a cascading province, city and area picker needs.
 */
package com.welrozo.steward.pesenter.valetRunners;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.VipCardListBean;
import com.welrozo.steward.bean.addressBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.GetJsonDataUtil;
import com.welrozo.steward.view.valetRunners.TransactVipView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 办理会员：会员卡等级、省市区数据、保存会员、查询会员
 */
public class TransactVipPesenter extends BasePresenter<TransactVipView> {

    public TransactVipPesenter(TransactVipView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 会员卡列表
     *
     * @param openDialog 取到后是否弹出选择框
     */
    public void searchVipCard(final boolean openDialog) {
        // No loading indicator and an empty onFinish; openDialog only passes through to
        // vipCardSucceed, which decides whether to open the picker.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.userCard(Constant.createParameter(mHashMap)), new ApiCallback<VipCardListBean>() {
            @Override
            public void onSuccess(VipCardListBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.vipCardSucceed(data.getData(), openDialog);
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 读取assets下province.json，拆成省、市、区三级
     */
    public void getAddressProvinceData(Context context) {
        // Reads and parses on the calling thread, outside addSubscription, and reports through
        // cityDataSucceed before returning.
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");
        // The anonymous TypeToken subclass captures ArrayList<addressBean> so that Gson builds
        // typed elements despite generic type erasure.
        Type listType = new TypeToken<ArrayList<addressBean>>() {
        }.getType();
        ArrayList<addressBean> provinceCityLists = new Gson().fromJson(JsonData, listType);

        // Index i of options2Items lists the city labels of province i, and
        // options3Items.get(i).get(j) lists the area labels of city j in that province: if
        // province 1 has cities A and B, options2Items.get(1) is [A, B].
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        for (addressBean province : provinceCityLists) {//省
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (addressBean.ChildrenBeanX city : province.getChildren()) {//市
                CityList.add(city.getLabel());
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with no children gets a single empty-string area, so every city has a
                // non-empty third-level list and the picker indices stay aligned.
                if (city.getChildren() == null || city.getChildren().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (addressBean.ChildrenBeanX.ChildrenBean area : city.getChildren()) {//区
                        City_AreaList.add(area.getLabel());
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // provinceCityLists is passed as both the first and the second argument.
        mvpView.cityDataSucceed(provinceCityLists, provinceCityLists, options2Items, options3Items);
    }

    /**
     * 保存会员
     */
    public void addUserInfo(HashMap<String, String> mHashMap) {
        // The caller supplies every parameter; unlike the other methods, this one adds no access
        // token to the map.
        mvpView.showLoading();
        addSubscription(apiStores.addUserInfo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    // On success the StringBean data field, not its message, goes to
                    // addUserInfoSucceed.
                    mvpView.addUserInfoSucceed(data.getData());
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
     * 按手机号或卡号查询会员
     */
    public void queryKeyword(String keyword) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The keyword is sent as given, with no trimming or empty check before the request.
        mHashMap.put("keyword", keyword);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryKeyword(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.queryKeyword(data.getData());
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
