/*
 * Turns the shopping screen's actions into results for shoppingMallView. It loads the pickup
 * product categories from the server with the stored access token. It also turns the shopping cart
 * into either a valuation list or the data for a new order. The network call shows the loading
 * state first and hides it again in onFinish. The cart conversion is local and passes its result
 * straight to the view.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.RepetitionBean;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.view.valetRunners.shoppingMallView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class shoppingMallPesenter extends BasePresenter<shoppingMallView> {


    /**
     * The view is attached here, so mvpView is set before any request method uses it.
     */
    public shoppingMallPesenter(shoppingMallView view) {
        attachView(view);
    }

    /**
     * 获取上门取衣商品分类
     */
    public void businessWholeTab() {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        // The token map is wrapped by Constant.createParameter before the call. On success only
        // httpCode 200 passes data to the view; any other code shows the server's message as an
        // error.
        addSubscription(apiStores.businessWhole(
                Constant.createParameter(map)), new ApiCallback<businessWholeBean>() {
            @Override
            public void onSuccess(businessWholeBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.businessWholeSucceed(model.getData());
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
     * type        类型：1-有品相，2-无品相，3-服务，
     * businessId  商家ID,
     * id          商品ID,
     * businessName
     * imgPath     商品图片URL
     * count       商品数量
     * name        商品名称（名称）
     * price       商品价格（单价）
     * discount    折扣
     * isNoCheck    是否免检(0:否，1:是)
     *
     * @param list
     */
    public void createOrder(List<ShoppingBean> list,boolean isValuation) {
        // Each cart item with a non-zero count becomes one StringBean carrying its merchant,
        // business, type, id, image, name, count, price, discount and chosen service. Items with
        // count 0 are left out of both lists.
        List<StringBean> stringBeans = new ArrayList<>();
        List<RepetitionBean> repetition = new ArrayList<>();
        for (ShoppingBean bean : list) {
            if (bean.getCount() != 0) {
                int discount = bean.getDiscount();// 商品折扣
                stringBeans.add(new StringBean(
                        bean.getMercBusinessId(),
                        bean.getBusinessId(),
                        bean.getBusinessName(),
                        bean.getTypeId(), bean.getId() + "",
                        bean.getImgPath(),
                        bean.getName(),
                        bean.getCount(),
                        bean.getPrice(),
                        discount,
                        bean.getSelectServiceName(),
                        bean.getSelectServiceId()));
                // Business name and id pairs are gathered only for an order, because a valuation
                // needs just the item list.
                if (!isValuation){
                    repetition.add(new RepetitionBean(bean.getBusinessName(), bean.getBusinessId()));
                }
            }
        }
        if (!isValuation){
            // The set merges repeats as far as RepetitionBean's equality allows. Its iteration
            // order is not fixed, so the JSON array and the joined names may come out in any
            // order.
            Set<RepetitionBean> businesses = new HashSet<>(); //去除商品重复项
            businesses.addAll(repetition);
            String businessName = "";
            JSONArray jsonArray = new JSONArray();
            StringBuffer sb = new StringBuffer();
            for (RepetitionBean business : businesses) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", business.getBusinessId());
                    object.put("name", business.getBusinessName());
                    sb.append(business.getBusinessName() + "/");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonArray.put(object);
            }
            // Names are joined with a trailing slash, which is removed here: businesses A and B
            // give "A/B/" and then "A/B". An empty cart leaves the name empty and the JSON as [].
            if (sb.length() != 0) {
                businessName = sb.deleteCharAt(sb.length() - 1).toString();
            }
            mvpView.createOrderSucceed(jsonArray.toString(), stringBeans, businessName);
        }else if (isValuation){
            mvpView.valuationSucceed(stringBeans);
        }

    }

}
