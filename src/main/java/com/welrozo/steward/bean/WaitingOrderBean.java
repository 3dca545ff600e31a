/*
 * One page of orders waiting to be accepted, picked up or delivered, typed through BasePageBean
 * with ListBean as the row type. Each row carries the order identity, prices in fen, store
 * contact, garment and attachment counts, and the sending and pickup parties with a pickup date
 * and time window.
 */
package com.welrozo.steward.bean;

/**
 * 待接单/取件/派件订单列表（分页）
 */
public class WaitingOrderBean extends BasePageBean<WaitingOrderBean, WaitingOrderBean.ListBean> {

    public static class ListBean {
        /**
         * id : 订单id
         * orderNo : 订单号
         * business : [{"name":"洗衣"}]  业务（JSON数组文本）
         * payStatus : true 已付款
         * payStatusText : 已付款
         * paymentPrice : 实付金额（分），可能为空
         * modifyPrice : 调价后金额（分）
         * payablePrice : 应付金额（分）
         * storeName : 门店名称
         * storeTel : 门店电话
         * productCnt : 衣物件数
         * annexCnt : 附件件数
         * sendName / sendPhone / sendAddress : 送件人
         * takeName / takePhone / takeAddress : 取件人
         * takeDate : 2018-01-01
         * takeTimeStart : 09:00
         * takeTimeEnd : 11:00
         * userRemark : 用户备注
         */
        private String id;
        private String orderNo;
        /**
         * Holds raw JSON array text, not a parsed list, so reading business names means parsing it
         * first.
         */
        private String business;
        private boolean payStatus;
        private String payStatusText;
        /**
         * Boxed Integer, so a missing amount stays null. Unboxing it into an int without a null
         * check throws NullPointerException.
         */
        private Integer paymentPrice;
        /**
         * Prices in fen: payablePrice is the amount due and modifyPrice the adjusted amount. For
         * example, 2000 and 1800 mean a 20 yuan order lowered to 18 yuan.
         */
        private int modifyPrice;
        private int payablePrice;
        private String storeName;
        private String storeTel;
        private int productCnt;
        private int annexCnt;
        private String sendName;
        private String sendPhone;
        private String sendAddress;
        private String takeName;
        private String takePhone;
        private String takeAddress;
        /**
         * Date, start and end are kept as separate strings, not parsed date or time values.
         */
        private String takeDate;
        private String takeTimeStart;
        private String takeTimeEnd;
        private String userRemark;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getBusiness() {
            return business;
        }

        public boolean getPayStatus() {
            return payStatus;
        }

        public String getPayStatusText() {
            return payStatusText;
        }

        public Integer getPaymentPrice() {
            return paymentPrice;
        }

        public int getModifyPrice() {
            return modifyPrice;
        }

        /**
         * modifyPrice is the only row field with a setter, so an adjusted price can be written
         * into an already loaded row.
         */
        public void setModifyPrice(int modifyPrice) {
            this.modifyPrice = modifyPrice;
        }

        public int getPayablePrice() {
            return payablePrice;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public String getTakeName() {
            return takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public String getTakeTimeStart() {
            return takeTimeStart;
        }

        public String getTakeTimeEnd() {
            return takeTimeEnd;
        }

        public String getUserRemark() {
            return userRemark;
        }
    }
}
