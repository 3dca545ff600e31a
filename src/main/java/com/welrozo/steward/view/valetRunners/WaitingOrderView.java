/*
 * Adds to BaseView callbacks for waiting orders, load completion, receiving success or failure,
 * and starting work.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.view.BaseView;

public interface WaitingOrderView extends BaseView {

    void waitOrderSucceed(WaitingOrderBean waitingOrderBean);

    void loadfinish();

    void receivingSucceed(WaitingOrderBean.ListBean bean, String type);

    void receivingFail(String orderId, String errorMsg);

    void satrtWorkingSucceed();
}
