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
        private int productCnt;
        private int annexCnt;
        private String transNo;
        private String factoryTransNo;
        private long logisticsWorkTime;
        private long takeTime;
        private long createTime;
        private long factoryWorkTime;
        private long reachTime;
        private long storeWorkTime;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public void setProductCnt(int productCnt) {
            this.productCnt = productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public void setAnnexCnt(int annexCnt) {
            this.annexCnt = annexCnt;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        public void setFactoryTransNo(String factoryTransNo) {
            this.factoryTransNo = factoryTransNo;
        }

        public long getLogisticsWorkTime() {
            return logisticsWorkTime;
        }

        public void setLogisticsWorkTime(long logisticsWorkTime) {
            this.logisticsWorkTime = logisticsWorkTime;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getFactoryWorkTime() {
            return factoryWorkTime;
        }

        public void setFactoryWorkTime(long factoryWorkTime) {
            this.factoryWorkTime = factoryWorkTime;
        }

        public long getReachTime() {
            return reachTime;
        }

        public void setReachTime(long reachTime) {
            this.reachTime = reachTime;
        }

        public long getStoreWorkTime() {
            return storeWorkTime;
        }

        public void setStoreWorkTime(long storeWorkTime) {
            this.storeWorkTime = storeWorkTime;
        }
    }
}
