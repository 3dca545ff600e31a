/*
 * Adds to BaseView callbacks for the city picker data, added user info, VIP cards, and keyword
 * search.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.VipCardListBean;
import com.welrozo.steward.bean.addressBean;
import com.welrozo.steward.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface TransactVipView extends BaseView {

    /**
     * The lists nest one level deeper at each step: options2Items holds a list of strings per
     * entry, and options3Items holds a list of such lists.
     */
    void cityDataSucceed(ArrayList<addressBean> provinceCityLists, ArrayList<addressBean> options1Items,
                         ArrayList<ArrayList<String>> options2Items,
                         ArrayList<ArrayList<ArrayList<String>>> options3Items);

    void addUserInfoSucceed(String data);

    void vipCardSucceed(List<VipCardListBean> vipCardList, boolean isSave);

    void queryKeyword(SearchUserBean searchUserBean);
}
