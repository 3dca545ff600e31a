/*
 * Data holder for a receipt: order, cabinet, store, customer and payment details plus the list of
 * product lines, each an OrderProductListBean. Most members are plain getters and setters, but
 * several getters turn raw fields into display values: getClothCnt and getAnnexCnt build count
 * labels, getDiscountType, getIsModifyPrice and getPayStatus turn a description or int code into a
 * boolean, and getRecoredTime passes recordTime through CheckUtils.isEmptyString. The price fields
 * orderPrice, modifyPrice, valuationPrice, paidPrice and paymentPrice are Integer rather than int,
 * so they stay null until a value is set and callers must check before unboxing. Some accessors
 * use names that differ from their fields, such as getUserCardNo for rfidNo.
 */
package com.welrozo.steward.bean;

import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * 小票数据实体类
 */

public class ReceiptBean extends BaseBean<ReceiptBean> {

    private String cabinetName;
    private String orderNo;
    private String wxCode;
    private String userRemark;
    private String proPriceDesc;
    /**
     * Integer, so null until assigned, unlike the int amount fields, which default to 0.
     */
    private Integer orderPrice;
    /**
     * Read and written only through getUserCardNo and setUserCardNo.
     */
    private String rfidNo;
    private int couponAmt;
    private String cabinetOrderNo;
    /**
     * Exposed through getRecoredTime and setRecoredTime.
     */
    private String recordTime;
    private int productCnt;
    private long createTime;
    private Integer modifyPrice;
    private int userBalance;
    /**
     * Numeric code; getPayStatus reduces it to a boolean, while payStatusText carries the display
     * text.
     */
    private int payStatus;
    private String payStatusText;
    private String takeAddress;
    private String storeName;
    private String serviceTel;
    private String userPhone;
    private Integer valuationPrice;
    private String userName;
    private int discount;
    private String discountDesc;
    private List<OrderProductListBean> orderProductList;
    private Integer paidPrice;
    private int clothCnt;
    private int annexCnt;
    private Integer paymentPrice;
    private int sendCarriage;
    private int takeCarriage;
    /**
     * Numeric code read only by getIsModifyPrice, which treats the value 1 as meaning the price
     * was changed.
     */
    private int isModifyPrice;

    public String getClothCnt() {
        // Label ends with a comma; for clothCnt 3 and annexCnt 2, this text followed by
        // getAnnexCnt gives "衣物3件,附件2件".
        return "衣物" + clothCnt + "件,";
    }

    public String getAnnexCnt() {
        return "附件" + annexCnt + "件";
    }

    public boolean getDiscountType() {
        // The result depends only on whether CheckUtils.isEmpty reports discountDesc as empty; the
        // int discount field is not consulted.
        return !CheckUtils.isEmpty(discountDesc);
    }

    public String getProPriceDesc() {
        return proPriceDesc;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public Integer getModifyPrice() {
        return modifyPrice;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public Integer getValuationPrice() {
        return valuationPrice;
    }

    public boolean getIsModifyPrice() {
        // Can be true only when isModifyPrice equals 1; 0, 2 or any other value gives false.
        return !CheckUtils.isNull(isModifyPrice) && isModifyPrice == 1 ? true : false;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCabinetOrderNo() {
        return cabinetOrderNo;
    }

    public void setCabinetOrderNo(String cabinetOrderNo) {
        this.cabinetOrderNo = cabinetOrderNo;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRecoredTime() {
        // Returns the value after CheckUtils.isEmptyString rather than the raw field, so null or
        // empty handling is decided there.
        return CheckUtils.isEmptyString(recordTime);
    }

    public void setRecoredTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getUserCardNo() {
        return rfidNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.rfidNo = userCardNo;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Integer, so the result may be null when no payment price was set.
     */
    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public Integer getPaidPrice() {
        return paidPrice;
    }

    /**
     * Takes an int that is boxed into the Integer field, so this setter can never store null.
     */
    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public boolean getPayStatus() {
        // True only when payStatus is 1; any other code, including the default 0, gives false.
        return payStatus == 1;
    }

    /**
     * Returns the field's own list reference, which is null until it has been assigned; the class
     * declares no setter for it.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * One product line on the receipt with names, descriptions, scan code and int amounts. Being a
     * static nested class, it can be created without an enclosing ReceiptBean.
     */
    public static class OrderProductListBean {

        /**
         * Typed Object, like effectDesc and annexDesc, so whatever value is assigned is kept as is
         * and callers must check its type before use.
         */
        private Object addServiceDesc;
        private int type;
        private int subtotal;
        private String flawDesc;
        private int tranNum;
        private Object effectDesc;
        private String serviceName;
        private Object annexDesc;
        private int discount;
        private String colorDesc;
        private String productName;
        private int no;
        private int serviceAmt;
        private String scanCode;

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public Object getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(Object addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public Object getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(Object effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Object getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(Object annexDesc) {
            this.annexDesc = annexDesc;
        }


        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }
    }
}
