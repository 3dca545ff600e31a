/*
 * Holds one line item of a product list: identifiers, product and service names, counts, money
 * amounts and display texts. Nearly every field has both a getter and a setter. It extends
 * BaseListBean parameterised with itself and adds no logic: every accessor returns or stores its
 * field unchanged. Several fields are typed Object, so their values carry no compile-time type,
 * and callers must check or cast them.
 */
package com.welrozo.steward.bean;

/**
 * Description：列表实体类
 */
public class ProductListBean extends BaseListBean<ProductListBean> {


    /**
     * isEnableBindCode has a getter but no setter. Nothing in this class assigns it, so it reads
     * false unless something outside these methods sets it.
     */
    private boolean isEnableBindCode;
    public boolean isEnableBindCode() {
        return isEnableBindCode;
    }


    /**
     * id : 199
     * bindCode : 20180226010
     * no : 1
     * userId : 6
     * productId : 26
     * productName : 小鹏P5+ 1000w像素1000w像素
     * scanCode :
     * businessId : 1
     * businessName : 干洗
     * orderId : 246
     * proServiceId : 69
     * serviceName : 普通高端洗（干洗）
     * saleType : 1
     * tranType : 0
     * tranNum : 0
     * count : 1
     * hasRefund : 0
     * discount : 0
     * subtotal : 1500
     * chgSubtotal : null
     * remark : null
     * chgRemark : null
     * brandId : null
     * brandName : 
     * proTypeId : 1
     * serviceAmt : 1500
     * addsrvAmt : 0
     * saleAmt : 1500
     * sortNo : 1
     * mercBusinessId : 1
     * addServiceDesc : 
     * colorDesc : null
     * effectDesc : null
     * flawDesc : null
     * annexDesc : null
     * picCnt : null
     * productUnitText : 件
     * saleTypeText : 正常
     * statusText : 正常
     */
    private String id;
    /**
     * bindCode is a String, so a code made only of digits keeps any leading zeros and is never
     * parsed as a number here.
     */
    private String bindCode;
    private int no;
    /**
     * isCustomNum is a raw int rather than a boolean. Its getter returns the number unchanged, so
     * any flag test is left to the caller.
     */
    private int isCustomNum;
    private int userId;
    private int productId;
    private String productName;
    private String scanCode;
    private int businessId;
    private String businessName;
    private int orderId;
    private int proServiceId;
    private String serviceName;
    private int saleType;
    private int tranType;
    private int tranNum;
    private int count;
    private int hasRefund;
    private int discount;
    private int subtotal;
    /**
     * chgSubtotal, remark, chgRemark and brandId are typed Object rather than a number or String.
     * Whatever value is assigned is kept as is and handed back uncast.
     */
    private Object chgSubtotal;
    private Object remark;
    private Object chgRemark;
    private Object brandId;
    private String brandName;
    private int proTypeId;
    private int serviceAmt;
    private int addsrvAmt;
    private int saleAmt;
    /**
     * sortNo is a double, so ordering values can fall between whole numbers. Comparing two of them
     * needs floating-point comparison, not int arithmetic.
     */
    private double sortNo;
    private int mercBusinessId;
    /**
     * createTime is the only long field here, so it holds values beyond the int range used by
     * createBy and the other numeric fields.
     */
    private long createTime;
    private int createBy;
    private String addServiceDesc;
    private Object colorDesc;
    private Object effectDesc;
    private Object flawDesc;
    private Object annexDesc;
    private Object picCnt;
    private String productUnitText;
    private String saleTypeText;
    private String statusText;


    /**
     * id is a String, while orderId, userId and productId are ints. getId and setId pass it
     * through without parsing.
     */
    public String getId() {
        return id;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public void setIsCustomNum(int isCustomNum) {
        this.isCustomNum = isCustomNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getProServiceId() {
        return proServiceId;
    }

    public void setProServiceId(int proServiceId) {
        this.proServiceId = proServiceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    /**
     * Returns the stored count only. Nothing here multiplies it by a price or ties it to subtotal
     * or saleAmt.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * subtotal, serviceAmt, addsrvAmt and saleAmt are independent ints. Setting one never updates
     * the others, so keeping them consistent is left to whoever fills the bean.
     */
    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * Returns Object, which may be null. A caller must check it and cast it to the type it expects
     * before using it as a number.
     */
    public Object getChgSubtotal() {
        return chgSubtotal;
    }

    public void setChgSubtotal(Object chgSubtotal) {
        this.chgSubtotal = chgSubtotal;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getChgRemark() {
        return chgRemark;
    }

    public void setChgRemark(Object chgRemark) {
        this.chgRemark = chgRemark;
    }

    public Object getBrandId() {
        return brandId;
    }

    public void setBrandId(Object brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getProTypeId() {
        return proTypeId;
    }

    public void setProTypeId(int proTypeId) {
        this.proTypeId = proTypeId;
    }

    public int getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(int serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public int getAddsrvAmt() {
        return addsrvAmt;
    }

    public void setAddsrvAmt(int addsrvAmt) {
        this.addsrvAmt = addsrvAmt;
    }

    public int getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(int saleAmt) {
        this.saleAmt = saleAmt;
    }

    /**
     * Returns the double unchanged; no rounding to a whole position happens here.
     */
    public double getSortNo() {
        return sortNo;
    }

    public void setSortNo(double sortNo) {
        this.sortNo = sortNo;
    }

    public int getMercBusinessId() {
        return mercBusinessId;
    }

    public void setMercBusinessId(int mercBusinessId) {
        this.mercBusinessId = mercBusinessId;
    }

    /**
     * Returns the long as stored, with no conversion to a date or to any other unit.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getAddServiceDesc() {
        return addServiceDesc;
    }

    public void setAddServiceDesc(String addServiceDesc) {
        this.addServiceDesc = addServiceDesc;
    }

    public Object getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(Object colorDesc) {
        this.colorDesc = colorDesc;
    }

    public Object getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(Object effectDesc) {
        this.effectDesc = effectDesc;
    }

    public Object getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(Object flawDesc) {
        this.flawDesc = flawDesc;
    }

    public Object getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(Object annexDesc) {
        this.annexDesc = annexDesc;
    }

    /**
     * Like the other Object fields, picCnt must be checked for null and cast before any
     * arithmetic.
     */
    public Object getPicCnt() {
        return picCnt;
    }

    public void setPicCnt(Object picCnt) {
        this.picCnt = picCnt;
    }

    public String getProductUnitText() {
        return productUnitText;
    }

    public void setProductUnitText(String productUnitText) {
        this.productUnitText = productUnitText;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public void setSaleTypeText(String saleTypeText) {
        this.saleTypeText = saleTypeText;
    }

    /**
     * statusText and saleTypeText are stored text. Neither is derived from saleType or any other
     * int field in this class, so changing an int does not update them.
     */
    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


}
