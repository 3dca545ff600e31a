/*
 * Total accumulated earnings, held as a single int amount in fen.
 */
package com.welrozo.steward.bean;

/**
 * 我的收益（余额收益）
 */
public class MyEarningBean extends BaseBean<MyEarningBean> {

    /**
     * total : 累计收益（分）
     */
    private int total;

    public int getTotal() {
        return total;
    }
}
