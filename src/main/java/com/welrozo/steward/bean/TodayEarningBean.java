/*
 * Earnings for today or this month, split by item. Each IncomeListBean pairs a name with a total
 * in fen, so 3000 is 30 yuan.
 */
package com.welrozo.steward.bean;

import java.util.List;

/**
 * 今日/本月收益
 */
public class TodayEarningBean extends BaseBean<TodayEarningBean> {

    private List<IncomeListBean> incomeList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public static class IncomeListBean {
        /**
         * name : 取件
         * total : 收益（分）
         */
        private String name;
        private int total;

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }
    }
}
