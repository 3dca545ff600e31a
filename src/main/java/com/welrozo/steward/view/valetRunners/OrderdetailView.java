/*
 * Adds to BaseView callbacks for order detail, trade orders, products, order info, receipt, and a
 * receiving message.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.OrderDetailBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ProductListBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.view.BaseView;

import java.util.List;

public interface OrderdetailView extends BaseView {

    void loadOrderDetail(OrderDetailBean data);

    void loadtradeOrder(List<TradeOrderBean.ListBean> list);

    void loadProductList(List<ProductListBean> list);

    void OrderInfoSucceed(OrderInfoBean data);

    void loadReceipt(ReceiptBean data);

    /**
     * Only this callback carries plain text; the others each take a bean or a list.
     */
    void receivingSucceed(String msg);
}
