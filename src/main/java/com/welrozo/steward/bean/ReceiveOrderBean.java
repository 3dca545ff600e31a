/*
 * Result of moving an order into or out of the factory. Unlike most beans here, BaseBean is typed
 * with the nested DataBean rather than with this class.
 */
package com.welrozo.steward.bean;

/**
 * 订单进出厂结果，alert为true时提示msg
 */
public class ReceiveOrderBean extends BaseBean<ReceiveOrderBean.DataBean> {

    public static class DataBean {
        /**
         * alert : false
         * msg : 提示内容
         */
        private boolean alert;
        private String msg;

        /**
         * A response without alert leaves the boolean default false.
         */
        public boolean getAlert() {
            return alert;
        }

        public String getMsg() {
            return msg;
        }
    }
}
