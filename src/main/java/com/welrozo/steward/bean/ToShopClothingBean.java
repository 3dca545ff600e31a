/*
 * Plain holder for one record of new clothing the user ordered, wrapped in a single data field as
 * the class comment describes. DataBean has only fields with getters and setters: no logic, no
 * Parcelable support and no checks, so every value is exactly what was last set and unset fields
 * stay 0, 0L or null. Times are held as long values and statuses as integer codes with matching
 * text fields.
 */
package com.welrozo.steward.bean;

/**
 * Description:我定购的新衣的 上装/下装/套装 数据
 * data	编号信息	obj
 id	编号ID	int
 code	入柜订单编号	string
 productCnt	商品数量	int
 status	订单状态	int
 statusText	订单状态描述	string
 factoryId	订单所属工厂ID	int
 factoryName	订单所属工厂名称	string
 storeWorkTime	商品入项目门店时间	long
 logisticsWorkName	订单入物流运货员名字	string
 logisticsWorkPhone	订单入物流运货员电话	string
 logisticsWorkTime	订单入物流运送给项目店时间	long
 factoryWorkTime	订单出工厂门店时间	long
 storeId	订单所属于项目门店	int
 storeName	订单所属于项目门店名字	string
 storeWorkTime	商品入项目门店时间	long
 storeTel	订单所属项目门店电话	string
 storeConfirmCnt	订单衣服清点数	int
 annexCnt	订单商品附件数量	int
 cityId	商家所属城市ID	int
 isFinish	订单是否完结,0未完结 1已完结	int
 finishText 完结详情	  string
 */

public class ToShopClothingBean {


    /**
     * Null until setData is called, so callers of getData must handle a missing record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field pairs with a getter and setter of the same name; the class comment above
     * ToShopClothingBean lists their meanings, and mercId and mercName are extra fields beyond
     * that list.
     */
    public static class DataBean {
        /**
         * id : 17
         * code : WL201711156710
         * productCnt : 1
         * status : 610
         * statusText : 订单完结
         * factoryId : 4
         * storeWorkTime : 0
         * logisticsWorkTime : 1511772303000
         * factoryWorkTime : 1510844887000
         * storeId : 1
         * storeConfirmCnt : 1
         * annexCnt : 0
         * cityId : 1
         * isFinish : 0
         * finishText : 完结详情
         */



        private int id;
        /**
         * Together with mercName this identifies the owning merchant; the two are set
         * independently and nothing keeps them consistent.
         */
        private int mercId;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        private String mercName;
        /**
         * Free text next to the isFinish flag; the two are set separately and neither is derived
         * from the other.
         */
        private String finishText;

        public String getFinishText() {
            return finishText;
        }

        public void setFinishText(String finishText) {
            this.finishText = finishText;
        }

        private String code;
        private String storeTel;
        /**
         * The numeric code and statusText are independent fields, so a screen showing statusText
         * relies on whoever set the bean to keep them in step.
         */
        private int status;
        private String statusText;
        private int factoryId;
        private int productCnt;
        private String factoryName;
        private int cityId;
        /**
         * Stored as int rather than boolean, so values other than 0 and 1 pass through unchanged;
         * callers decide how to treat them.
         */
        private int isFinish;
        private int storeId;
        /**
         * This and the other work times are long fields, so values beyond the int range fit; the
         * class sample shows storeWorkTime as 0, and nothing here converts or checks these values.
         */
        private long factoryWorkTime;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getLogisticsWorkPhone() {
            return logisticsWorkPhone;
        }

        public void setLogisticsWorkPhone(String logisticsWorkPhone) {
            this.logisticsWorkPhone = logisticsWorkPhone;
        }

        private String logisticsWorkPhone;

        public int getAnnexCnt() {
            return annexCnt;
        }

        public void setAnnexCnt(int annexCnt) {
            this.annexCnt = annexCnt;
        }

        /**
         * Count of attachments, held apart from productCnt and storeConfirmCnt; nothing here
         * relates or checks the three counts.
         */
        private int annexCnt;

        public String getLogisticsWorkName() {
            return logisticsWorkName;
        }

        public void setLogisticsWorkName(String logisticsWorkName) {
            this.logisticsWorkName = logisticsWorkName;
        }

        private String logisticsWorkName;

        public long getLogisticsWorkTime() {
            return logisticsWorkTime;
        }

        public void setLogisticsWorkTime(long logisticsWorkTime) {
            this.logisticsWorkTime = logisticsWorkTime;
        }

        private long logisticsWorkTime;

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
        /**
         * The store's counted quantity, kept beside productCnt so a caller can compare the two;
         * this class does no comparison itself.
         */
        private int storeConfirmCnt;

        public int getStoreConfirmCnt() {
            return storeConfirmCnt;
        }

        public void setStoreConfirmCnt(int storeConfirmCnt) {
            this.storeConfirmCnt = storeConfirmCnt;
        }

        public long getStoreWorkTime() {
            return storeWorkTime;
        }

        public void setStoreWorkTime(long storeWorkTime) {
            this.storeWorkTime = storeWorkTime;
        }

        private long storeWorkTime;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }
        public long getFactoryWorkTime() {
            return factoryWorkTime;
        }

        public void setFactoryWorkTime(long factoryWorkTime) {
            this.factoryWorkTime = factoryWorkTime;
        }



        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Set only through setStoreName; storeTel and storeId are likewise separate fields with no
         * link enforced between them.
         */
        private String storeName;


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public void setProductCnt(int productCnt) {
            this.productCnt = productCnt;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }
    }
}
