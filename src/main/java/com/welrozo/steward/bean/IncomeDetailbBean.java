/*
 * One page of income and expense records, typed through BasePageBean with ListBean as the row
 * type.
 */
package com.welrozo.steward.bean;

/**
 * 收支明细（分页）
 */
public class IncomeDetailbBean extends BasePageBean<IncomeDetailbBean, IncomeDetailbBean.ListBean> {

    /**
     * A single income or expense record. Expenditure and income are amounts in fen, so 1250 means
     * 12.50 yuan. createTime is kept as a raw long.
     */
    public static class ListBean {
        /**
         * orderNo : 订单号
         * seq : 流水号
         * tradeTypeText : 交易类型
         * createTime : 时间
         * expenditure : 支出（分）
         * income : 收入（分）
         */
        private String orderNo;
        private String seq;
        private String tradeTypeText;
        private long createTime;
        /**
         * A record normally fills only one of expenditure and income. The other keeps the int
         * default of 0.
         */
        private int expenditure;
        private int income;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSeq() {
            return seq;
        }

        public String getTradeTypeText() {
            return tradeTypeText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getExpenditure() {
            return expenditure;
        }

        public int getIncome() {
            return income;
        }
    }
}
