/*
 * Adds to BaseView callbacks for the store list, the added order, and service time entries.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.serviceTimeBean;
import com.welrozo.steward.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface OrderSubmitView extends BaseView {

    void storelistSucceed(List<StoreBean> list);

    void orderAddSucceed(OrderInfoBean information);

    /**
     * Takes an ArrayList instead of a List, so callers must pass that concrete type.
     */
    void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> list);
}
