/*
 * Adds to BaseView the callbacks of the order creation flow: carriage, creation, transport number,
 * valuation, stock-in and receipt.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.MercCityBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.view.BaseView;

import java.util.List;

public interface CreateOrderView extends BaseView {

    void carriageSucceed(MercCityBean data, String takeSendCarriage);

    void createOrderSucceed(String orderId);

    void addTransNoSucceed(String transNo);

    /**
     * These signatures, together with loadtradeOrder and loadReceipt, match those in
     * OrderdetailView, so one class can implement both.
     */
    void OrderInfoSucceed(OrderInfoBean data);

    void loadtradeOrder(List<TradeOrderBean.ListBean> list);

    void valuationSucceed(String msg);

    void orderStockInSucceed();

    void loadReceipt(ReceiptBean data);
}
