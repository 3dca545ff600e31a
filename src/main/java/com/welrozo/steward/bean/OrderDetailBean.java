/*
 * Holds one order's details as a mutable Android bean: prices, pickup and delivery data, staff
 * contacts, permission flags, a nested customer record and a status history. writeToParcel
 * flattens the fields into a Parcel in a fixed sequence. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two lists must always be edited
 * together. The nested UserInfoBean and StatusListBean follow the same write/read/CREATOR pattern
 * and are embedded through writeParcelable and writeTypedList. A few getters pass stored text
 * through CheckUtils.isEmptyString instead of returning the field as stored.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The boxed Integer fields (discount, modifyPrice, orderPrice, paymentPrice, valuationPrice) are
 * written with writeValue and read with readValue, so a null survives a Parcel round trip as null.
 * The int fields cannot hold null and start at 0. Code that unboxes an Integer getter into an int
 * must handle null first or it throws NullPointerException.
 */
public class OrderDetailBean extends BaseBean<OrderDetailBean> implements Parcelable {

    /**
     * 是否可以入库 false不可以，true可以
     */
    private boolean isEnableStockIn;
    /**
     * 优惠金额
     */
    private Integer discount;
    private int mercId;
    /**
     * Nested customer record, null on a fresh instance. writeParcelable and readParcelable carry a
     * null through the Parcel unchanged, so callers of getUserInfo must still expect null after a
     * round trip.
     */
    private UserInfoBean userInfo;
    private String payLockTime;
    private int couponAmt;
    private String actualSendTime;
    private boolean isCanceled;
    private String sendDate;
    private String takeTimeEnd;
    private int cityId;
    //是否可以支付 false不可以，true可以
    private boolean isEnablePay;
    //价格
    private Integer modifyPrice ;
    /**
     * The numeric code and its display text are kept in separate fields (mode/modeText, and
     * likewise sendMode, takeMode, payStatus and statusVal with their *Text partners). Nothing in
     * this class derives one from the other, so a setter call changes only the half it names.
     */
    private int mode;
    //是否可以取消 false不可以，true可以
    private boolean isEnableCancel;
    private boolean isEnablePrint;
    private boolean isEnableUpdateTransNo;
    private int id;
    //送件方式 0远程接件 1门店接件
    private int sendMode;
    /**
     * Plain int amount with no null state. An order with no refund reads as 0 here, both on a new
     * instance and after a Parcel round trip.
     */
    private int refundPrice;
    private String takeWorkId;
    private String takeWorkName;
    private boolean isEnableDestroy;
    private String orderNo;
    /**
     * Carried through the Parcel with writeTypedList and rebuilt with StringBean.CREATOR. A null
     * list comes back as null, and a non-null list comes back as a newly built ArrayList rather
     * than the instance that was written.
     */
    private ArrayList<StringBean> mClothlist;

    private String sendModeText;
    private boolean isEnableRefund;
    private String takePhone;
    /**
     * Stored as a String while the other amounts here are int or Integer. Any arithmetic on it
     * needs a parse first, and that parse must cope with null or non-numeric text.
     */
    private String payablePrice;
    //单号优先级 0优先级订单 1普通订单
    private int priority;
    private int paidPrice;
    private String sendAddress;
    private String sendTimeStart;
    /**
     * An int rather than a boolean, unlike the isEnable* flags. It goes through writeInt/readInt,
     * so any value, not just 0 and 1, is restored exactly.
     */
    private int isModifyPrice;
    private String sendWorkPhone;
    private String takeName;
    /**
     * The field is a primitive int, but setTakeCarriage and setSendCarriage accept Integer and
     * unbox on assignment. Passing null to either setter therefore throws NullPointerException.
     */
    private int takeCarriage;
    private int sendCarriage;
    private String sendWorkId;
    private String originText;
    private int takeMode;
    private String remark;
    private String takeWorkPhone;
    private String payStatusText;
    private String proPriceDesc;
    private int statusVal;
    private String takeModeText;
    private boolean isEnableComplete;
    private String sendWorkName;
    private String storeName;
    /**
     * 原价格
     */
    private Integer orderPrice;
    private String takeAddress;
    private String sendTimeEnd;
    private String takeDate;
    private String business;
    private String sendName;
    private String expTime;
    // true:可签收 false:不可签收
    private boolean isEnableSign;
    private String storeId;
    private String transNo;
    private String userId;
    private String takeWorkImg;
    private Integer paymentPrice;
    //用户备注,用户在APP下单时填写备注
    private String userRemark;
    /**
     * A long here, while actualSendTime is a String. The two time-like fields travel through the
     * Parcel with different calls (writeLong versus writeString), so a type change on either must
     * also change its read.
     */
    private long createTime;
    private String statusText;
    private String sendPhone;
    private String takeTimeStart;
    private String sendWorkImg;
    private int createCnt;
    private String takeWorkCode;
    private long actualTakeTime;
    //支付状态 0未支付 1已经支付
    private int payStatus;
    private String sendWorkCode;
    private String  modeText;
    /**
     * Status history entries, rebuilt from the Parcel with StatusListBean.CREATOR. As with
     * mClothlist, a null list stays null after a round trip.
     */
    private List<StatusListBean> statusList;
    /**
     * 计价分类
     */
    private int valuationType;
    /**
     * 是否计运费
     */
    private int isFeeCarriage;
    /**
     * 计价总价
     */
    private Integer valuationPrice;

    /**
     * Java allows the field to be declared below this getter. The class has no setter for it, so
     * within this class the flag is only assigned by the Parcel constructor, and a new instance
     * reports false.
     */
    public boolean isEnableBindCode() {
        return isEnableBindCode;
    }
    /**
     * 是否可以绑定编码 false不可以，true可以
     */
    private boolean isEnableBindCode;

    /**
     * No setter exists. A new instance reports false, and a true value can only arrive here
     * through the Parcel constructor.
     */
    public boolean isEnableStockIn() {
        return isEnableStockIn;
    }


    /**
     * Read-only like isEnableStockIn. It is written with writeByte(1 or 0) and restored as true
     * for any nonzero byte.
     */
    public boolean isEnableUpdateTransNo() {
        return isEnableUpdateTransNo;
    }

    /**
     * May return null: the field has no setter and readValue restores a written null. Unboxing the
     * result into an int without a check throws NullPointerException.
     */
    public Integer getValuationPrice() {
        return valuationPrice;
    }

    public int getValuationType() {
        return valuationType;
    }

    public void setValuationType(int valuationType) {
        this.valuationType = valuationType;
    }

    /**
     * Converts the stored int to a boolean that is true only when the stored value equals 0. For
     * example, setIsFeeCarriage(0) makes this return true, while setIsFeeCarriage(1) or any other
     * nonzero value makes it return false.
     */
    public boolean getIsFeeCarriage() {
        return isFeeCarriage == 0;
    }

    /**
     * Stores the raw int unchanged. The boolean view is produced only in getIsFeeCarriage, and the
     * Parcel carries this raw int, not the boolean.
     */
    public void setIsFeeCarriage(int isFeeCarriage) {
        this.isFeeCarriage = isFeeCarriage;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are visible
     * through this bean.
     */
    public ArrayList<StringBean> getmClothlist() {
        return mClothlist;
    }

    public void setmClothlist(ArrayList<StringBean> mClothlist) {
        this.mClothlist = mClothlist;
    }

    /**
     * No setter exists, so within this class the count is set only by the Parcel constructor and
     * is 0 on a new instance.
     */
    public int getCreateCnt() {
        return createCnt;
    }

    /**
     * May be null. The field is boxed, has no setter, and a null written with writeValue is read
     * back as null.
     */
    public Integer getDiscount() {
        return discount;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the given reference. Later changes to that UserInfoBean object show through
     * getUserInfo and are included the next time this bean is written to a Parcel.
     */
    public void setUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
    }

    public String getPayLockTime() {
        return payLockTime;
    }

    public void setPayLockTime(String payLockTime) {
        this.payLockTime = payLockTime;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getActualSendTime() {
        return actualSendTime;
    }

    public void setActualSendTime(String actualSendTime) {
        this.actualSendTime = actualSendTime;
    }

    public boolean isIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public void setIsEnablePay(boolean isEnablePay) {
        this.isEnablePay = isEnablePay;
    }

    /**
     * Returns null until setModifyPrice is called or a non-null value is restored from a Parcel.
     * Because the setter takes an int, once set through it the field cannot become null again.
     */
    public Integer getModifyPrice() {
        return modifyPrice;
    }

    /**
     * The int argument is autoboxed into the Integer field, so this setter cannot store null.
     */
    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isIsEnableCancel() {
        return isEnableCancel;
    }

    public void setIsEnableCancel(boolean isEnableCancel) {
        this.isEnableCancel = isEnableCancel;
    }

    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public void setIsEnablePrint(boolean isEnablePrint) {
        this.isEnablePrint = isEnablePrint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getTakeWorkId() {
        return takeWorkId;
    }

    public void setTakeWorkId(String takeWorkId) {
        this.takeWorkId = takeWorkId;
    }

    public String getTakeWorkName() {
        return takeWorkName;
    }

    public void setTakeWorkName(String takeWorkName) {
        this.takeWorkName = takeWorkName;
    }

    public boolean isIsEnableDestroy() {
        return isEnableDestroy;
    }

    public void setIsEnableDestroy(boolean isEnableDestroy) {
        this.isEnableDestroy = isEnableDestroy;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
    }

    public boolean isIsEnableRefund() {
        return isEnableRefund;
    }

    public void setIsEnableRefund(boolean isEnableRefund) {
        this.isEnableRefund = isEnableRefund;
    }

    public String getTakePhone() {
        // Returns the result of CheckUtils.isEmptyString rather than the field itself, so the
        // value may differ from what setTakePhone stored. writeToParcel writes the field directly,
        // so the Parcel carries the stored value, not this getter's result.
        return CheckUtils.isEmptyString(takePhone);
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendTimeStart() {
        return sendTimeStart;
    }

    public void setSendTimeStart(String sendTimeStart) {
        this.sendTimeStart = sendTimeStart;
    }

    public int getIsModifyPrice() {
        return isModifyPrice;
    }

    public void setIsModifyPrice(int isModifyPrice) {
        this.isModifyPrice = isModifyPrice;
    }

    public String getSendWorkPhone() {
        return sendWorkPhone;
    }

    public void setSendWorkPhone(String sendWorkPhone) {
        this.sendWorkPhone = sendWorkPhone;
    }

    public String getTakeName() {
        // Like getTakePhone, returns the field passed through CheckUtils.isEmptyString, while
        // writeToParcel sends the field as stored.
        return CheckUtils.isEmptyString(takeName);
    }

    public void setTakeName(String takeName) {
        this.takeName = takeName;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    /**
     * Unboxes the Integer into the int field; a null argument throws NullPointerException before
     * anything is stored.
     */
    public void setTakeCarriage(Integer takeCarriage) {
        this.takeCarriage = takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    /**
     * Same unboxing rule as setTakeCarriage: the argument must not be null.
     */
    public void setSendCarriage(Integer sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    public String getSendWorkId() {
        return sendWorkId;
    }

    public void setSendWorkId(String sendWorkId) {
        this.sendWorkId = sendWorkId;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTakeWorkPhone() {
        return takeWorkPhone;
    }

    public void setTakeWorkPhone(String takeWorkPhone) {
        this.takeWorkPhone = takeWorkPhone;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getProPriceDesc() {
        return proPriceDesc;
    }

    public void setProPriceDesc(String proPriceDesc) {
        this.proPriceDesc = proPriceDesc;
    }

    public int getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(int statusVal) {
        this.statusVal = statusVal;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public boolean isIsEnableComplete() {
        return isEnableComplete;
    }

    public void setIsEnableComplete(boolean isEnableComplete) {
        this.isEnableComplete = isEnableComplete;
    }

    public String getSendWorkName() {
        return sendWorkName;
    }

    public void setSendWorkName(String sendWorkName) {
        this.sendWorkName = sendWorkName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    /**
     * Takes an int, so unlike setPaymentPrice it cannot store null. getOrderPrice is null only on
     * a new instance or after a Parcel round trip of a null value.
     */
    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getSendTimeEnd() {
        return sendTimeEnd;
    }

    public void setSendTimeEnd(String sendTimeEnd) {
        this.sendTimeEnd = sendTimeEnd;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public boolean isIsEnableSign() {
        return isEnableSign;
    }

    public void setIsEnableSign(boolean isEnableSign) {
        this.isEnableSign = isEnableSign;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTransNo() {
        // Returns the field passed through CheckUtils.isEmptyString. The Parcel still carries the
        // raw transNo, so a restored bean runs the same conversion on each call.
        return CheckUtils.isEmptyString(transNo);
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTakeWorkImg() {
        return takeWorkImg;
    }

    public void setTakeWorkImg(String takeWorkImg) {
        this.takeWorkImg = takeWorkImg;
    }

    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    /**
     * Accepts an Integer, so null can be stored here, unlike setModifyPrice and setOrderPrice.
     * getPaymentPrice must then be null-checked before unboxing.
     */
    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    public String getSendWorkImg() {
        return sendWorkImg;
    }

    public void setSendWorkImg(String sendWorkImg) {
        this.sendWorkImg = sendWorkImg;
    }

    public String getTakeWorkCode() {
        return takeWorkCode;
    }

    public void setTakeWorkCode(String takeWorkCode) {
        this.takeWorkCode = takeWorkCode;
    }

    public long getActualTakeTime() {
        return actualTakeTime;
    }

    public void setActualTakeTime(long actualTakeTime) {
        this.actualTakeTime = actualTakeTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSendWorkCode() {
        return sendWorkCode;
    }

    public void setSendWorkCode(String sendWorkCode) {
        this.sendWorkCode = sendWorkCode;
    }

    public String getModeText() {
        return modeText;
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
    }

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    /**
     * Leaves every field at its Java default: ints and longs 0, booleans false, and Strings,
     * Integers, lists and userInfo null.
     */
    public OrderDetailBean() {
    }

    /**
     * Customer record embedded in an order. It is written into the outer Parcel by writeParcelable
     * and rebuilt through its own CREATOR. Its writeToParcel and Parcel constructor must list the
     * same fields in the same order.
     */
    public static class UserInfoBean implements Parcelable {

        private int mercId;
        private int cardRelId;
        private String cardName;
        private int subscribe;
        private int isBinding;
        private int cardLevel;
        private int sex;
        private String wxNickname;
        private int origin;
        private String cardRights;
        private String wxId;
        private String headimgPath;
        private String cardNo;
        private int point;
        private int verifyAndriod;
        private int verifyPhone;
        private int balance;
        private String phone;
        private int cardId;
        private String name;
        private int id;
        private int cardDiscount;
        private int verifyIos;
        private int status;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public int getCardRelId() {
            return cardRelId;
        }

        public void setCardRelId(int cardRelId) {
            this.cardRelId = cardRelId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public int getCardLevel() {
            return cardLevel;
        }

        public void setCardLevel(int cardLevel) {
            this.cardLevel = cardLevel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public void setWxNickname(String wxNickname) {
            this.wxNickname = wxNickname;
        }

        public int getOrigin() {
            return origin;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public String getCardRights() {
            return cardRights;
        }

        public void setCardRights(String cardRights) {
            this.cardRights = cardRights;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getHeadimgPath() {
            return headimgPath;
        }

        public void setHeadimgPath(String headimgPath) {
            this.headimgPath = headimgPath;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getVerifyAndriod() {
            return verifyAndriod;
        }

        public void setVerifyAndriod(int verifyAndriod) {
            this.verifyAndriod = verifyAndriod;
        }

        public int getVerifyPhone() {
            return verifyPhone;
        }

        public void setVerifyPhone(int verifyPhone) {
            this.verifyPhone = verifyPhone;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getPhone() {
            // Passes phone through CheckUtils.isEmptyString instead of returning it directly.
            // writeToParcel still writes the raw field.
            return CheckUtils.isEmptyString(phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getName() {
            // Passes name through CheckUtils.isEmptyString; the Parcel carries the raw field, so a
            // restored copy gives the same result from this getter.
            return CheckUtils.isEmptyString(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCardDiscount() {
            return cardDiscount;
        }

        public void setCardDiscount(int cardDiscount) {
            this.cardDiscount = cardDiscount;
        }

        public int getVerifyIos() {
            return verifyIos;
        }

        public void setVerifyIos(int verifyIos) {
            this.verifyIos = verifyIos;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Public no-arg constructor for building an instance field by field. Fields start at Java
         * defaults.
         */
        public UserInfoBean() {
        }

        @Override
        public int describeContents() {
            // 0 means the flattened form contains no file descriptors; none of the fields written
            // below is one.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is the Parcel format. Each call here must sit at the same position as
            // the matching read in the Parcel constructor. For example, inserting a writeInt
            // before cardName without a matching readInt would make cardName read those four bytes
            // as string data and shift every later field.
            dest.writeInt(this.mercId);
            dest.writeInt(this.cardRelId);
            dest.writeString(this.cardName);
            dest.writeInt(this.subscribe);
            dest.writeInt(this.isBinding);
            dest.writeInt(this.cardLevel);
            dest.writeInt(this.sex);
            dest.writeString(this.wxNickname);
            dest.writeInt(this.origin);
            dest.writeString(this.cardRights);
            dest.writeString(this.wxId);
            dest.writeString(this.headimgPath);
            dest.writeString(this.cardNo);
            dest.writeInt(this.point);
            dest.writeInt(this.verifyAndriod);
            dest.writeInt(this.verifyPhone);
            dest.writeInt(this.balance);
            dest.writeString(this.phone);
            dest.writeInt(this.cardId);
            dest.writeString(this.name);
            dest.writeInt(this.id);
            dest.writeInt(this.cardDiscount);
            dest.writeInt(this.verifyIos);
            dest.writeInt(this.status);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. The ints, Strings and their sequence
         * must match one for one, or fields receive bytes meant for their neighbours.
         */
        protected UserInfoBean(Parcel in) {
            this.mercId = in.readInt();
            this.cardRelId = in.readInt();
            this.cardName = in.readString();
            this.subscribe = in.readInt();
            this.isBinding = in.readInt();
            this.cardLevel = in.readInt();
            this.sex = in.readInt();
            this.wxNickname = in.readString();
            this.origin = in.readInt();
            this.cardRights = in.readString();
            this.wxId = in.readString();
            this.headimgPath = in.readString();
            this.cardNo = in.readString();
            this.point = in.readInt();
            this.verifyAndriod = in.readInt();
            this.verifyPhone = in.readInt();
            this.balance = in.readInt();
            this.phone = in.readString();
            this.cardId = in.readInt();
            this.name = in.readString();
            this.id = in.readInt();
            this.cardDiscount = in.readInt();
            this.verifyIos = in.readInt();
            this.status = in.readInt();
        }

        /**
         * Android requires this public static CREATOR field to rebuild the object.
         * createFromParcel delegates to the protected Parcel constructor, which is the only path
         * from a Parcel back to a UserInfoBean.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                // Allocates an array of the requested size with null slots, as Parcel needs when
                // restoring arrays of this type.
                return new UserInfoBean[size];
            }
        };
    }


    /**
     * One entry of an order's status history. It travels inside the outer bean through
     * writeTypedList and createTypedArrayList with this class's CREATOR. Its own field order must
     * match between writeToParcel and the Parcel constructor.
     */
    public static class StatusListBean implements  Parcelable {

        private int createBy;
        private String statusDesc;
        private int statusVal;
        private int orderId;
        private long createTime;
        private String statusText;
        private int id;
        private String workName;

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public StatusListBean() {
        }

        @Override
        public int describeContents() {
            // No file descriptors among the fields written below, so 0 is the correct flag set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same ordering rule as the other write methods. createTime uses writeLong and must be
            // read with readLong, because an int read would consume only half of it and misalign
            // the rest.
            dest.writeInt(this.createBy);
            dest.writeString(this.statusDesc);
            dest.writeInt(this.statusVal);
            dest.writeInt(this.orderId);
            dest.writeLong(this.createTime);
            dest.writeString(this.statusText);
            dest.writeInt(this.id);
            dest.writeString(this.workName);
        }

        /**
         * Mirrors writeToParcel field for field. Reading createTime with a type other than long
         * would shift statusText, id and workName.
         */
        protected StatusListBean(Parcel in) {
            this.createBy = in.readInt();
            this.statusDesc = in.readString();
            this.statusVal = in.readInt();
            this.orderId = in.readInt();
            this.createTime = in.readLong();
            this.statusText = in.readString();
            this.id = in.readInt();
            this.workName = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each status entry, so
         * its name and signature must stay as Android expects.
         */
        public static final Creator<StatusListBean> CREATOR = new Creator<StatusListBean>() {
            @Override
            public StatusListBean createFromParcel(Parcel source) {
                return new StatusListBean(source);
            }

            @Override
            public StatusListBean[] newArray(int size) {
                return new StatusListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0: no file descriptors among the order's fields or the nested beans written with
        // it.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false. The constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.isEnableStockIn ? (byte) 1 : (byte) 0);
        // writeValue writes a type marker before the value, which lets a null Integer be written
        // and read back as null. A plain writeInt would fail on null because unboxing throws.
        dest.writeValue(this.discount);
        dest.writeInt(this.mercId);
        // Writes the nested bean's class name followed by its fields. A null userInfo is recorded
        // as null. The constructor passes UserInfoBean's class loader so the name can be resolved
        // when reading.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.payLockTime);
        dest.writeInt(this.couponAmt);
        dest.writeString(this.actualSendTime);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendDate);
        dest.writeString(this.takeTimeEnd);
        dest.writeInt(this.cityId);
        dest.writeByte(this.isEnablePay ? (byte) 1 : (byte) 0);
        dest.writeValue(this.modifyPrice);
        dest.writeInt(this.mode);
        dest.writeByte(this.isEnableCancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnablePrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableUpdateTransNo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeInt(this.sendMode);
        dest.writeInt(this.refundPrice);
        dest.writeString(this.takeWorkId);
        dest.writeString(this.takeWorkName);
        dest.writeByte(this.isEnableDestroy ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        // writeTypedList writes the element count and then each element's own fields, without
        // class names. A null list is encoded as -1, which createTypedArrayList later turns back
        // into null.
        dest.writeTypedList(this.mClothlist);
        dest.writeString(this.sendModeText);
        dest.writeByte(this.isEnableRefund ? (byte) 1 : (byte) 0);
        // The stored phone is written here, not the getTakePhone result, so the CheckUtils
        // conversion is applied again after reading rather than baked into the Parcel.
        dest.writeString(this.takePhone);
        dest.writeString(this.payablePrice);
        dest.writeInt(this.priority);
        dest.writeInt(this.paidPrice);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendTimeStart);
        dest.writeInt(this.isModifyPrice);
        dest.writeString(this.sendWorkPhone);
        dest.writeString(this.takeName);
        // The carriage amounts are plain ints at this point. They cannot be null, since the
        // setters unbox on entry.
        dest.writeInt(this.takeCarriage);
        dest.writeInt(this.sendCarriage);
        dest.writeString(this.sendWorkId);
        dest.writeString(this.originText);
        dest.writeInt(this.takeMode);
        dest.writeString(this.remark);
        dest.writeString(this.takeWorkPhone);
        dest.writeString(this.payStatusText);
        dest.writeString(this.proPriceDesc);
        dest.writeInt(this.statusVal);
        dest.writeString(this.takeModeText);
        dest.writeByte(this.isEnableComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendWorkName);
        dest.writeString(this.storeName);
        // orderPrice may be null, for example on an instance built with the no-arg constructor and
        // never given a price, so it needs writeValue rather than writeInt.
        dest.writeValue(this.orderPrice);
        dest.writeString(this.takeAddress);
        dest.writeString(this.sendTimeEnd);
        dest.writeString(this.takeDate);
        dest.writeString(this.business);
        dest.writeString(this.sendName);
        dest.writeString(this.expTime);
        dest.writeByte(this.isEnableSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.storeId);
        dest.writeString(this.transNo);
        dest.writeString(this.userId);
        dest.writeString(this.takeWorkImg);
        // paymentPrice can be null through setPaymentPrice(null), and writeValue preserves that.
        dest.writeValue(this.paymentPrice);
        dest.writeString(this.userRemark);
        dest.writeLong(this.createTime);
        dest.writeString(this.statusText);
        dest.writeString(this.sendPhone);
        dest.writeString(this.takeTimeStart);
        dest.writeString(this.sendWorkImg);
        dest.writeInt(this.createCnt);
        dest.writeString(this.takeWorkCode);
        dest.writeLong(this.actualTakeTime);
        dest.writeInt(this.payStatus);
        dest.writeString(this.sendWorkCode);
        dest.writeString(this.modeText);
        // Status history goes out through each StatusListBean's writeToParcel. The reading side
        // must use StatusListBean.CREATOR at this exact position.
        dest.writeTypedList(this.statusList);
        // These four fields come last. A new field appended after them must also be appended at
        // the end of the constructor, after isEnableBindCode.
        dest.writeInt(this.valuationType);
        dest.writeInt(this.isFeeCarriage);
        dest.writeValue(this.valuationPrice);
        dest.writeByte(this.isEnableBindCode ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the bean from a Parcel written by writeToParcel. Each read consumes the bytes of
     * the matching write in the same position. A mismatch in order or type misaligns every field
     * after it.
     */
    protected OrderDetailBean(Parcel in) {
        this.isEnableStockIn = in.readByte() != 0;
        // readValue returns Object, so the cast restores the Integer. A null written by writeValue
        // comes back as null and the cast passes it through.
        this.discount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mercId = in.readInt();
        // Uses UserInfoBean's class loader to resolve the class name that writeParcelable stored.
        // A null written there returns null here.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.payLockTime = in.readString();
        this.couponAmt = in.readInt();
        this.actualSendTime = in.readString();
        this.isCanceled = in.readByte() != 0;
        this.sendDate = in.readString();
        this.takeTimeEnd = in.readString();
        this.cityId = in.readInt();
        this.isEnablePay = in.readByte() != 0;
        this.modifyPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mode = in.readInt();
        this.isEnableCancel = in.readByte() != 0;
        this.isEnablePrint = in.readByte() != 0;
        this.isEnableUpdateTransNo = in.readByte() != 0;
        this.id = in.readInt();
        this.sendMode = in.readInt();
        this.refundPrice = in.readInt();
        this.takeWorkId = in.readString();
        this.takeWorkName = in.readString();
        this.isEnableDestroy = in.readByte() != 0;
        this.orderNo = in.readString();
        // Reads the count written by writeTypedList, returning null for -1. Otherwise it builds a
        // new ArrayList by calling StringBean.CREATOR once per element.
        this.mClothlist = in.createTypedArrayList(StringBean.CREATOR);
        this.sendModeText = in.readString();
        this.isEnableRefund = in.readByte() != 0;
        this.takePhone = in.readString();
        this.payablePrice = in.readString();
        this.priority = in.readInt();
        this.paidPrice = in.readInt();
        this.sendAddress = in.readString();
        this.sendTimeStart = in.readString();
        this.isModifyPrice = in.readInt();
        this.sendWorkPhone = in.readString();
        this.takeName = in.readString();
        this.takeCarriage = in.readInt();
        this.sendCarriage = in.readInt();
        this.sendWorkId = in.readString();
        this.originText = in.readString();
        this.takeMode = in.readInt();
        this.remark = in.readString();
        this.takeWorkPhone = in.readString();
        this.payStatusText = in.readString();
        this.proPriceDesc = in.readString();
        this.statusVal = in.readInt();
        this.takeModeText = in.readString();
        this.isEnableComplete = in.readByte() != 0;
        this.sendWorkName = in.readString();
        this.storeName = in.readString();
        this.orderPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.takeAddress = in.readString();
        this.sendTimeEnd = in.readString();
        this.takeDate = in.readString();
        this.business = in.readString();
        this.sendName = in.readString();
        this.expTime = in.readString();
        // Nonzero means true, matching the 1/0 byte that writeToParcel stores for isEnableSign.
        this.isEnableSign = in.readByte()!=0;
        this.storeId = in.readString();
        this.transNo = in.readString();
        this.userId = in.readString();
        this.takeWorkImg = in.readString();
        this.paymentPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userRemark = in.readString();
        this.createTime = in.readLong();
        this.statusText = in.readString();
        this.sendPhone = in.readString();
        this.takeTimeStart = in.readString();
        this.sendWorkImg = in.readString();
        this.createCnt = in.readInt();
        this.takeWorkCode = in.readString();
        this.actualTakeTime = in.readLong();
        this.payStatus = in.readInt();
        this.sendWorkCode = in.readString();
        this.modeText = in.readString();
        // Must use StatusListBean.CREATOR, the same element type written at this position. Any
        // other creator would read StatusListBean bytes with the wrong field layout.
        this.statusList = in.createTypedArrayList(StatusListBean.CREATOR);
        // The last four reads must keep the order of the last four writes: valuationType and
        // isFeeCarriage as ints, valuationPrice as a value that may be null, then isEnableBindCode
        // as a byte.
        this.valuationType = in.readInt();
        this.isFeeCarriage = in.readInt();
        this.valuationPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isEnableBindCode = in.readByte() != 0;
    }

    /**
     * Android locates this public static CREATOR by name when unparcelling an OrderDetailBean. It
     * hands the Parcel to the protected constructor, which is the only way back from a Parcel to
     * this class.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, used when Parcel
            // restores arrays of orders.
            return new OrderDetailBean[size];
        }
    };
}
