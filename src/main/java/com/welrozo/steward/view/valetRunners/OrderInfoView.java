/*
 * Adds to BaseView callbacks for order info, balance data, payment confirmation, and order unlock.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.view.BaseView;

public interface OrderInfoView extends BaseView {

    void OrderInfoSucceed(OrderInfoBean data);

    void useBalanceData(BalanceBean data);

    void confirmPaySucceed();

    void unlockOrderData();
}
