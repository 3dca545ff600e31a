/*
 * Coupon list response for an order. Money is in fen, a fullAmount of 0 means no minimum spend,
 * and each coupon carries a validity window and a usable flag.
 */
package com.welrozo.steward.bean;

/**
 * 订单可用的优惠券
 */
public class Coupons extends BaseListBean<Coupons> {

    /**
     * id : 券id，使用时作 cpnRelId
     * name : 优惠券名称
     * couponRuleName : 优惠券类型
     * amount : 优惠金额（分）
     * fullAmount : 使用门槛（分），0 无限制
     * timeStart : 有效期开始
     * timeEnd : 有效期结束
     * enableUse : 是否可用
     */
    private String id;
    private String name;
    private String couponRuleName;
    /**
     * Both amounts are in fen: amount 500 is 5.00 yuan off, and fullAmount 3000 is a 30.00 yuan
     * threshold.
     */
    private int amount;
    public int fullAmount;
    private long timeStart;
    private long timeEnd;
    private boolean enableUse;
    private boolean isCheck;//本地：是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCouponRuleName() {
        return couponRuleName;
    }

    public int getAmount() {
        return amount;
    }

    public int getFullAmount() {
        return fullAmount;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public boolean getEnableUse() {
        return enableUse;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
