/*
 * One page of scan records for orders moved into or out of the factory, typed through BasePageBean
 * with ListBean as the row type.
 */
package com.welrozo.steward.bean;

/**
 * 扫码进出厂的操作记录（分页）
 */
public class ScanCodeTabBean extends BasePageBean<ScanCodeTabBean, ScanCodeTabBean.ListBean> {

    /**
     * One scanned order with both the store and the factory wash-label numbers. proCnt counts
     * garments and annexCnt counts attachments. Every field is read-only.
     */
    public static class ListBean {
        /**
         * orderNo : 订单号
         * transNo : 门店水洗唛
         * factoryTransNo : 工厂水洗唛
         * proCnt : 衣物件数
         * annexCnt : 附件件数
         */
        private String orderNo;
        private String transNo;
        private String factoryTransNo;
        private int proCnt;
        private int annexCnt;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        public int getProCnt() {
            return proCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }
    }
}
