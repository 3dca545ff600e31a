/*
 * City freight rates for pickup and for delivery, both in fen, so 500 means 5 yuan.
 */
package com.welrozo.steward.bean;

/**
 * 城市运费
 */
public class MercCityBean extends BaseBean<MercCityBean> {

    /**
     * takeCarriage : 取件运费（分）
     * sendCarriage : 送件运费（分）
     */
    private int takeCarriage;
    private int sendCarriage;

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }
}
