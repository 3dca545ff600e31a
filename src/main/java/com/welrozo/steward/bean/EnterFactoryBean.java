/*
 * Paged list of batches or orders moving between store and factory. The outer object gets total
 * and pages from BasePageBean. Each ListBean row gives identifiers, store and factory details,
 * item counts and the time of each handling step.
 */
package com.welrozo.steward.bean;

/**
 * 进出厂批次/订单列表（分页）
 */
public class EnterFactoryBean extends BasePageBean<EnterFactoryBean, EnterFactoryBean.ListBean> {

    public static class ListBean {
        /**
         * code : 批次号
         * orderNo : 订单号
         * storeName : 门店名称
         * storeTel : 门店电话
         * factoryName : 工厂名称
         * productCnt : 衣物件数
         * annexCnt : 附件件数
         * transNo : 门店水洗唛
         * factoryTransNo : 工厂水洗唛
         * logisticsWorkTime : 物流取件时间
         * takeTime : 取件时间
         * createTime : 创建时间
         * factoryWorkTime : 工厂处理时间
         * reachTime : 送达时间
         * storeWorkTime : 门店处理时间
         */
        private String code;
        private String orderNo;
        private String storeName;
        private String storeTel;
        private String factoryName;
        /**
         * The counts are ints, so a count missing from the response parses as 0.
         */
        private int productCnt;
        private int annexCnt;
        private String transNo;
        private String factoryTransNo;
        /**
         * The timestamps are longs, so an absent one parses as 0 and cannot be told apart from a
         * step that was never recorded.
         */
        private long logisticsWorkTime;
        private long takeTime;
        private long createTime;
        private long factoryWorkTime;
        private long reachTime;
        private long storeWorkTime;

        public String getCode() {
            return code;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        public long getLogisticsWorkTime() {
            return logisticsWorkTime;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getFactoryWorkTime() {
            return factoryWorkTime;
        }

        public long getReachTime() {
            return reachTime;
        }

        public long getStoreWorkTime() {
            return storeWorkTime;
        }
    }
}
