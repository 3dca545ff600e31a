/*
 * Adds to BaseView callbacks for business lists, order creation with its JSON, and valuation.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.view.BaseView;

import java.util.List;

public interface shoppingMallView extends BaseView {

    void businessWholeSucceed(List<businessWholeBean> list);

    void createOrderSucceed(String businessJson, List<StringBean> list, String businessName);

    void valuationSucceed(List<StringBean> list);
}
