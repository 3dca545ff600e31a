/*
 * Payment records of one order. Each ListBean row gives an int amount and the display text of its
 * payment method.
 */
package com.welrozo.steward.bean;

import java.util.List;

/**
 * 订单的支付流水
 */
public class TradeOrderBean extends BaseBean<TradeOrderBean> {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, so callers see and alter the same rows.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * amount : 1000
         * payMethodText : 微信
         */
        private int amount;
        private String payMethodText;

        public int getAmount() {
            return amount;
        }

        public String getPayMethodText() {
            return payMethodText;
        }
    }
}
