/*
 * Adds to BaseView callbacks for the orders list, load completion, taking an order, and receiving
 * one item with its message.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.view.BaseView;

public interface DontTakeView extends BaseView {

    void receiveNoTakeSucceed(WaitingOrderBean data);

    void loadfinish();

    void receivingSucceed(WaitingOrderBean.ListBean item, String message);

    void takeSuccerd();
}
