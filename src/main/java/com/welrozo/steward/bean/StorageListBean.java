/*
 * Holds one order's storage view: an order header (OrderInfoBean, which nests a UserInfoBean), a
 * list of product lines (ProListBean), item counts and a set of boolean switches, all kept in
 * plain fields with getters and setters. Some getters reshape values for display instead of
 * returning them raw: they pass strings through CheckUtils.isEmptyString, turn int amounts into
 * Strings through CheckUtils.isEmptyNumber, build a label around a count, or map an int code to a
 * boolean. The three nested classes implement Android's Parcelable, so each can be written to a
 * Parcel and rebuilt by its CREATOR. For each of them the parcel constructor must read fields in
 * exactly the order and with exactly the types that writeToParcel writes them.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * Outer container, typed through BaseBean with itself as the type argument; unlike the nested
 * classes it does not implement Parcelable here, so only orderInfo and the ProListBean elements
 * can travel through a Parcel on their own.
 */
public class StorageListBean extends BaseBean<StorageListBean> {

    /**
     * Order header; stays null until setOrderInfo is called, and getOrderInfo hands back this same
     * reference, so changes made through it are seen by every holder of this bean.
     */
    private OrderInfoBean orderInfo;
    /**
     * Raw product count; unlike annexTotal, its getter returns the int unchanged.
     */
    private int proTotal;
    private int annexTotal;
    /**
     * Kept as an int code rather than a boolean; getIsStore returns the raw value and nothing in
     * this class interprets it.
     */
    private int isStore;
    /**
     * Permission-style switches, each read back through an isIs... getter; no method in this class
     * combines them or derives one from another, so each must be set on its own.
     */
    private boolean isEnablePay;
    private boolean isEnablePrint;
    private boolean isEnableModifyPrice;
    private boolean isEnableFinishStockIn;
    private boolean isPaid;
    private boolean isEnableUpdateFactoryTransNo;
    /**
     * Product lines of the order; null until set, and getProList returns the same list object
     * rather than a copy, so adding to or removing from it changes this bean.
     */
    private List<ProListBean> proList;
    /**
     * Tracked apart from isPaid; no method here keeps the two in step, so they can disagree.
     */
    private boolean paymentCompleted;
    /**
     * Has a getter (isEnableBatchIn) but no setter in this class.
     */
    private  boolean   isEnableBatchIn;
    public boolean isPaymentCompleted() {
        return paymentCompleted;
    }

    public void setPaymentCompleted(boolean paymentCompleted) {
        this.paymentCompleted = paymentCompleted;
    }

    /**
     * A String here, while OrderInfoBean.storeId is an int; the two fields are separate and
     * nothing copies one into the other.
     */
    private String  storeId;
    public String getStoreId() {
        return storeId;
    }
    public int getIsStore() {
        return isStore;
    }
     public int   getProTotal(){
        return   proTotal;
     }
    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }
  /**
   * Getter named with a doubled "Is" prefix; callers must use this exact name.
   */
  public  boolean    isIsPaid(){
        return  isPaid;
  }
    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }
    public boolean isIsEnableModifyPrice() {
        return isEnableModifyPrice;
    }
   public   boolean  isEnableBatchIn(){
        return  isEnableBatchIn;
   }
    public void setIsEnableModifyPrice(boolean isEnableModifyPrice) {
        this.isEnableModifyPrice = isEnableModifyPrice;
    }

    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public void setIsEnablePrint(boolean isEnablePrint) {
        this.isEnablePrint = isEnablePrint;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns a display label, not the number: annexTotal 3 gives "附件3件", and 0 gives "附件0件". The
     * setter takes an int, so the getter and setter differ in type.
     */
    public String getAnnexTotal() {
        return "附件" + annexTotal + "件";
    }

    public void setAnnexTotal(int annexTotal) {
        this.annexTotal = annexTotal;
    }

    public boolean isIsEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public void setIsEnableFinishStockIn(boolean isEnableFinishStockIn) {
        this.isEnableFinishStockIn = isEnableFinishStockIn;
    }

    public boolean isIsEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public void setIsEnableUpdateFactoryTransNo(boolean isEnableUpdateFactoryTransNo) {
        this.isEnableUpdateFactoryTransNo = isEnableUpdateFactoryTransNo;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public void setIsEnablePay(boolean isEnablePay) {
        this.isEnablePay = isEnablePay;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * Order header, parcelable so it can be passed whole; it carries a nested UserInfoBean that is
     * written and read as a parcelable inside it.
     */
    public static class OrderInfoBean implements Parcelable {

        private String id;
        private int mercId;
        private String orderNo;
        /**
         * May be null; writeToParcel and the parcel constructor handle it through writeParcelable
         * and readParcelable, which carry a null marker for an absent object.
         */
        private UserInfoBean userInfo;
        private String statusText;
        private int mode;
        /**
         * Stored as an int code; getIsModifyPrice exposes it only as a boolean test against 1.
         */
        private int isModifyPrice;
        private String storeName;
        private int storeId;
        private int takeCarriage;
        private String pricingMode;
        private int orderPrice;
        private int sendCarriage;
        private int modifyPrice;
        /**
         * Kept as an int, but getPaymentPrice returns it as a String produced by
         * CheckUtils.isEmptyNumber.
         */
        private int paymentPrice;
        private String factoryTransNo;
        private int createCnt;
        private int cityId;
        private int userId;
        private String sendDate;
        private int discount;
        private int hasBig;
        private int priority;
        private String  discountDesc;
        private String transNo;
        /**
         * The only long field of the order; it is parcelled with writeLong/readLong, so it must
         * stay a long on both sides.
         */
        private long createTime;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public int getSendCarriage() {
            return sendCarriage;
        }

        public void setSendCarriage(int sendCarriage) {
            this.sendCarriage = sendCarriage;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public int getHasBig() {
            return hasBig;
        }

        public void setHasBig(int hasBig) {
            this.hasBig = hasBig;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        /**
         * Declared to return Object although the field is a String, so callers need a cast or
         * toString to use it as text.
         */
        public Object getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getModifyPrice() {
            return modifyPrice;
        }

        public void setModifyPrice(int modifyPrice) {
            this.modifyPrice = modifyPrice;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(String pricingMode) {
            this.pricingMode = pricingMode;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * Returns the store name after CheckUtils.isEmptyString instead of the raw field, so
         * whatever that helper yields for a null or empty name is what callers see.
         */
        public String getStoreName() {
            return CheckUtils.isEmptyString(storeName);
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCreateCnt() {
            return createCnt;
        }

        public void setCreateCnt(int createCnt) {
            this.createCnt = createCnt;
        }

        /**
         * Object-typed accessor over a String field, like getDiscountDesc and getTransNo; a cast
         * is needed to treat the result as a String.
         */
        public Object getFactoryTransNo() {
            return factoryTransNo;
        }

        public void setFactoryTransNo(String factoryTransNo) {
            this.factoryTransNo = factoryTransNo;
        }

        /**
         * Returns an int store id, which is distinct from the String storeId in the outer class.
         */
        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Object-typed accessor over the String transNo; callers must cast to use it as text.
         */
        public Object getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Converts the int amount to a String through CheckUtils.isEmptyNumber; the setter still
         * takes an int, so the getter and setter differ in type.
         */
        public String getPaymentPrice() {
            return CheckUtils.isEmptyNumber(paymentPrice);
        }

        public void setPaymentPrice(int paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        /**
         * True only when the stored code is exactly 1; 0, 2 or -1 all give false, and a fresh bean
         * with the default 0 gives false.
         */
        public boolean getIsModifyPrice() {
            return isModifyPrice == 1;
        }

        public void setIsModifyPrice(int isModifyPrice) {
            this.isModifyPrice = isModifyPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Passes statusText through CheckUtils.isEmptyString instead of returning it raw.
         */
        public String getStatusText() {
            return CheckUtils.isEmptyString(statusText);
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getTakeCarriage() {
            return takeCarriage;
        }

        public void setTakeCarriage(int takeCarriage) {
            this.takeCarriage = takeCarriage;
        }

        /**
         * Customer/card details attached to an order; parcelable so it can be nested inside
         * OrderInfoBean's parcel.
         */
        public static class UserInfoBean implements Parcelable {

            private String phone;
            private int mercId;
            private int cardRelId;
            private String cardNo;
            private String cardName;
            /**
             * The only String field of this class whose getter (getName) routes the value through
             * CheckUtils.isEmptyString; the other String getters return the raw field.
             */
            private String name;
            private int cardId;
            private int id;
            private String birthday;
            private int cardLevel;
            private int origin;
            private String discountDesc;
           private    int pointRatio;
           private    String rfidId;
           private    int subscribe;
           private    int sex;
           private  String wxNickname;
           private   String rfidNo;
           private   String cardRights;
           private   int wxId;
           private   String headimgPath;
           /**
            * Name spelled as it stands; the getter, setter and both parcel methods use this same
            * spelling.
            */
           private    int verifyAndriod;
           private   int verifyPhone;
           private   int isBinding;
           private   int verifyIos;
           private   int status;

            private int discountType;
            private int point;
            private int balance;
            private  int cardDiscount;

            public int getMercId() {
                return mercId;
            }

            public void setMercId(int mercId) {
                this.mercId = mercId;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public int getOrigin() {
                return origin;
            }

            public void setOrigin(int origin) {
                this.origin = origin;
            }

            public String getDiscountDesc() {
                return discountDesc;
            }

            public void setDiscountDesc(String discountDesc) {
                this.discountDesc = discountDesc;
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

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getDiscountType() {
                return discountType;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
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

            /**
             * Object-typed accessor over the String rfidId, unlike getRfidNo, which returns
             * String.
             */
            public Object getRfidId() {
                return rfidId;
            }

            public void setRfidId(String rfidId) {
                this.rfidId = rfidId;
            }

            public int getPointRatio() {
                return pointRatio;
            }

            public void setPointRatio(int pointRatio) {
                this.pointRatio = pointRatio;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            /**
             * Object-typed accessor over a String field; a cast is needed for text use.
             */
            public Object getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(String wxNickname) {
                this.wxNickname = wxNickname;
            }

            public String getRfidNo() {
                return rfidNo;
            }

            public void setRfidNo(String rfidNo) {
                this.rfidNo = rfidNo;
            }

            public String getCardRights() {
                return cardRights;
            }

            public void setCardRights(String cardRights) {
                this.cardRights = cardRights;
            }

            public int getWxId() {
                return wxId;
            }

            public void setWxId(int wxId) {
                this.wxId = wxId;
            }

            /**
             * Object-typed accessor over the String headimgPath.
             */
            public Object getHeadimgPath() {
                return headimgPath;
            }

            public void setHeadimgPath(String headimgPath) {
                this.headimgPath = headimgPath;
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

            public String getPhone() {
                return phone;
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
             * Leaves every field at its Java default (ints 0, strings null), for callers that fill
             * the bean through setters.
             */
            public UserInfoBean() {
            }

            /**
             * Rebuilds the object from a Parcel by reading primitives in a fixed sequence; each
             * read must match the type and position of the corresponding write in writeToParcel,
             * or every later field is read from the wrong bytes.
             */
            protected UserInfoBean(Parcel in) {
                mercId = in.readInt();
                birthday = in.readString();
                cardRelId = in.readInt();
                cardName = in.readString();
                isBinding = in.readInt();
                cardLevel = in.readInt();
                origin = in.readInt();
                discountDesc = in.readString();
                cardNo = in.readString();
                point = in.readInt();
                balance = in.readInt();
                discountType = in.readInt();
                id = in.readInt();
                cardDiscount = in.readInt();
                rfidId = in.readString();
                pointRatio = in.readInt();
                subscribe = in.readInt();
                sex = in.readInt();
                wxNickname = in.readString();
                rfidNo = in.readString();
                cardRights = in.readString();
                wxId = in.readInt();
                headimgPath = in.readString();
                verifyAndriod = in.readInt();
                verifyPhone = in.readInt();
                phone = in.readString();
                cardId = in.readInt();
                // name is read here, between cardId and verifyIos, matching its write position at
                // the same place in writeToParcel.
                name = in.readString();
                verifyIos = in.readInt();
                status = in.readInt();
            }

            /**
             * Writes all thirty fields in the same order the parcel constructor reads them; a
             * field added to the class must be appended to both methods at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(mercId);
                dest.writeString(birthday);
                dest.writeInt(cardRelId);
                dest.writeString(cardName);
                dest.writeInt(isBinding);
                dest.writeInt(cardLevel);
                dest.writeInt(origin);
                dest.writeString(discountDesc);
                dest.writeString(cardNo);
                dest.writeInt(point);
                dest.writeInt(balance);
                dest.writeInt(discountType);
                dest.writeInt(id);
                dest.writeInt(cardDiscount);
                dest.writeString(rfidId);
                dest.writeInt(pointRatio);
                dest.writeInt(subscribe);
                dest.writeInt(sex);
                dest.writeString(wxNickname);
                dest.writeString(rfidNo);
                dest.writeString(cardRights);
                dest.writeInt(wxId);
                dest.writeString(headimgPath);
                dest.writeInt(verifyAndriod);
                dest.writeInt(verifyPhone);
                dest.writeString(phone);
                dest.writeInt(cardId);
                dest.writeString(name);
                dest.writeInt(verifyIos);
                dest.writeInt(status);
            }

            /**
             * Returns 0 because none of the parcelled fields are file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Factory that Android's Parcelable framework looks up by this exact name;
             * createFromParcel delegates to the parcel constructor, and newArray allocates an
             * array of nulls of the requested size.
             */
            public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                @Override
                public UserInfoBean createFromParcel(Parcel in) {
                    return new UserInfoBean(in);
                }

                @Override
                public UserInfoBean[] newArray(int size) {
                    return new UserInfoBean[size];
                }
            };

            /**
             * Returns the name after CheckUtils.isEmptyString, so callers never receive the raw
             * field directly.
             */
            public String getName() {
                return CheckUtils.isEmptyString(name);
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Leaves every field at its default, including a null userInfo, for building the object
         * through setters.
         */
        public OrderInfoBean() {
        }

        /**
         * Reads the order fields back in the order writeToParcel writes them; the nested user is
         * the third item, so moving it on one side only would misalign every field after it.
         */
        protected OrderInfoBean(Parcel in) {
            mercId = in.readInt();
            sendCarriage = in.readInt();
            // Uses UserInfoBean's class loader so the framework can locate the nested class when
            // it rebuilds it; a null written by writeParcelable comes back as null.
            userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
            hasBig = in.readInt();
            sendDate = in.readString();
            discountDesc = in.readString();
            discount = in.readInt();
            cityId = in.readInt();
            modifyPrice = in.readInt();
            mode = in.readInt();
            pricingMode = in.readString();
            orderPrice = in.readInt();
            storeName = in.readString();
            id = in.readString();
            orderNo = in.readString();
            createCnt = in.readInt();
            factoryTransNo = in.readString();
            storeId = in.readInt();
            priority = in.readInt();
            transNo = in.readString();
            userId = in.readInt();
            paymentPrice = in.readInt();
            isModifyPrice = in.readInt();
            // Read as a long to match writeLong at the same position; reading it as an int would
            // shift the following fields.
            createTime = in.readLong();
            statusText = in.readString();
            takeCarriage = in.readInt();
        }

        /**
         * Serializes all twenty-six order fields; the order of these calls is the contract that
         * the parcel constructor depends on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mercId);
            dest.writeInt(sendCarriage);
            // Writes the nested user through its own writeToParcel, passing the same flags on.
            dest.writeParcelable(userInfo, flags);
            dest.writeInt(hasBig);
            dest.writeString(sendDate);
            dest.writeString(discountDesc);
            dest.writeInt(discount);
            dest.writeInt(cityId);
            dest.writeInt(modifyPrice);
            dest.writeInt(mode);
            dest.writeString(pricingMode);
            dest.writeInt(orderPrice);
            dest.writeString(storeName);
            dest.writeString(id);
            dest.writeString(orderNo);
            dest.writeInt(createCnt);
            dest.writeString(factoryTransNo);
            dest.writeInt(storeId);
            dest.writeInt(priority);
            dest.writeString(transNo);
            dest.writeInt(userId);
            dest.writeInt(paymentPrice);
            dest.writeInt(isModifyPrice);
            dest.writeLong(createTime);
            dest.writeString(statusText);
            dest.writeInt(takeCarriage);
        }

        /**
         * Returns 0 because no file descriptors are among the written fields, including those of
         * the nested user.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required static factory for unparcelling; createFromParcel calls the parcel constructor
         * and newArray returns an empty array of the given length.
         */
        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel in) {
                return new OrderInfoBean(in);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };
    }

    /**
     * One product line of the order; parcelable, and it also carries a UI fold state that is not
     * written to the parcel.
     */
    public static  class ProListBean  implements Parcelable{

        private String id;
        private String mercBusinessId;
        private int businessId;
        private String businessName;
        private int orderId;
        private String scanCode;
        private int type;
        private String flawDesc;
        private String colorDesc;
        private String brandName;
        private String annexDesc;
        private int productId;
        private String productName;
        private String brandId;
        private int count;
        private int userId;
        private int subtotal;
        private String remark;
        private int serviceAmt;
        private int proTypeId;
        private String productUnitText;
        private int no;
        private int createBy;
        private String statusText;
        private long createTime;
        private int discount;
        private String serviceName;
        private int tranType;
        private int saleAmt;
        private String tranTypeText;
        private int addsrvAmt;
        private String hasRefundText;
        /**
         * The only double field; parcelled with writeDouble/readDouble.
         */
        private double sortNo;
        private int isCustomNum;
        private int hasRefund;
        private String saleTypeText;
        private int picCnt;
        private String addServiceDesc;
        private int saleType;
        private int tranNum;
        private String bindCode;
        private String effectDesc;
        private String chgSubtotal;
        private String chgRemark;
        private int proServiceId;
        /**
         * Written to the parcel as a single byte (1 or 0), since the calls used here have no
         * boolean variant.
         */
        private boolean  isEnableBindCode;
        private boolean  isClothing;

        /**
         * Starts false and is left out of writeToParcel, so a copy rebuilt from a Parcel always
         * begins with isUnfold false whatever the original held.
         */
        private   boolean  isUnfold=false;
        /**
         * Derived from type rather than from a stored flag: type 1 gives true, and any other
         * value, including the default 0, gives false.
         */
        public boolean isClothing() {
            return   getType()==1;
        }
        /**
         * Plain getter and setter for the fold state; nothing else in the class reads it.
         */
        public boolean isUnfold() {
            return isUnfold;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }
        /**
         * Returns the byte-encoded flag as restored by the parcel constructor, or whatever the
         * field holds otherwise; it has no setter in this class.
         */
        public  boolean  isEnableBindCode(){
            return  isEnableBindCode;
        }
        /**
         * Passes bindCode through CheckUtils.isEmptyString, while setBindCode stores the raw
         * value, so a round trip through setter and getter may not return the same text.
         */
        public String getBindCode() {
            return CheckUtils.isEmptyString(bindCode);
        }
        public int getIsCustomNum() {
            return isCustomNum;
        }

        public void setIsCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
        }

        /**
         * Object-typed accessor over a String field; cast before using it as text.
         */
        public Object getChgRemark() {
            return chgRemark;
        }

        public void setChgRemark(String chgRemark) {
            this.chgRemark = chgRemark;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getProServiceId() {
            return proServiceId;
        }

        public void setProServiceId(int proServiceId) {
            this.proServiceId = proServiceId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * Returns the business name after CheckUtils.isEmptyString rather than the raw field.
         */
        public String getBusinessName() {
            return CheckUtils.isEmptyString(businessName);
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        /**
         * Object-typed accessor over the String remark.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public void setHasRefund(int hasRefund) {
            this.hasRefund = hasRefund;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public void setTranTypeText(String tranTypeText) {
            this.tranTypeText = tranTypeText;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public void setSaleAmt(int saleAmt) {
            this.saleAmt = saleAmt;
        }

        public String getSaleTypeText() {
            return saleTypeText;
        }

        public void setSaleTypeText(String saleTypeText) {
            this.saleTypeText = saleTypeText;
        }

        public String getMercBusinessId() {
            return mercBusinessId;
        }

        public void setMercBusinessId(String mercBusinessId) {
            this.mercBusinessId = mercBusinessId;
        }

        /**
         * Unlike getSubtotal, which turns an int into a String, this wraps a field that is already
         * a String through CheckUtils.isEmptyString.
         */
        public String getChgSubtotal() {
            return CheckUtils.isEmptyString(chgSubtotal);
        }

        public void setChgSubtotal(String chgSubtotal) {
            this.chgSubtotal = chgSubtotal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        /**
         * Returns the brand name after CheckUtils.isEmptyString.
         */
        public String getBrandName() {
            return CheckUtils.isEmptyString(brandName);
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Object-typed accessor over the String hasRefundText, while getHasRefund returns the int
         * code.
         */
        public Object getHasRefundText() {
            return hasRefundText;
        }

        public void setHasRefundText(String hasRefundText) {
            this.hasRefundText = hasRefundText;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public void setPicCnt(int picCnt) {
            this.picCnt = picCnt;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }

        public String getProductUnitText() {
            return productUnitText;
        }

        public void setProductUnitText(String productUnitText) {
            this.productUnitText = productUnitText;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public double getSortNo() {
            return sortNo;
        }

        public void setSortNo(double sortNo) {
            this.sortNo = sortNo;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Converts the int subtotal to a String through CheckUtils.isEmptyNumber; the setter takes
         * an int, so getter and setter types differ.
         */
        public String getSubtotal() {
            return CheckUtils.isEmptyNumber(subtotal);
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * brandId is a String here (unlike the int ids elsewhere) and is returned after
         * CheckUtils.isEmptyString.
         */
        public String getBrandId() {
            return CheckUtils.isEmptyString(brandId);
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getProTypeId() {
            return proTypeId;
        }

        public void setProTypeId(int proTypeId) {
            this.proTypeId = proTypeId;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public int getAddsrvAmt() {
            return addsrvAmt;
        }

        public void setAddsrvAmt(int addsrvAmt) {
            this.addsrvAmt = addsrvAmt;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }

        /**
         * Returns 0 as the class parcels no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes forty-six fields in a fixed order that the parcel constructor mirrors call for
         * call; isUnfold and isClothing are not written, and any new field must be appended at the
         * same place in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(isCustomNum);
                dest.writeString(chgRemark);
                dest.writeInt(no);
                dest.writeInt(proServiceId);
                dest.writeInt(orderId);
                dest.writeInt(saleType);
                dest.writeString(businessName);
                dest.writeInt(businessId);
                dest.writeInt(discount);
                dest.writeString(remark);
                dest.writeInt(hasRefund);
                dest.writeString(addServiceDesc);
                dest.writeInt(type);
                dest.writeString(productName);
                dest.writeString(tranTypeText);
                dest.writeInt(tranType);
                dest.writeInt(saleAmt);
                dest.writeString(saleTypeText);
                dest.writeString(mercBusinessId);
                dest.writeString(chgSubtotal);
                dest.writeString(id);
                dest.writeString(colorDesc);
                dest.writeString(flawDesc);
                dest.writeInt(serviceAmt);
                dest.writeString(brandName);
                dest.writeInt(productId);
                dest.writeString(hasRefundText);
                dest.writeInt(count);
                dest.writeInt(picCnt);
                dest.writeString(bindCode);
                dest.writeString(serviceName);
                dest.writeInt(userId);
                dest.writeString(scanCode);
                dest.writeString(productUnitText);
                // Double written here and read with readDouble at the same position in the
                // constructor.
                dest.writeDouble(sortNo);
                dest.writeInt(createBy);
                dest.writeString(annexDesc);
                dest.writeLong(createTime);
                dest.writeInt(subtotal);
                dest.writeString(brandId);
                dest.writeString(statusText);
                dest.writeInt(proTypeId);
                dest.writeInt(tranNum);
                dest.writeInt(addsrvAmt);
                dest.writeString(effectDesc);
                // Boolean encoded as one byte, 1 for true and 0 for false, because it is the last
                // item written; the constructor's final read decodes it.
                dest.writeByte((byte) (isEnableBindCode ? 1 : 0));
        }
        /**
         * Leaves all fields at their defaults, with isUnfold false and type 0, so isClothing is
         * false until a type is set.
         */
        public ProListBean() {
        }

        /**
         * Restores fields in the same sequence writeToParcel wrote them; a mismatch in order or
         * type here would misread every later field.
         */
        protected ProListBean(Parcel in) {
                isCustomNum = in.readInt();
                chgRemark = in.readString();
                no = in.readInt();
                proServiceId = in.readInt();
                orderId = in.readInt();
                saleType = in.readInt();
                businessName = in.readString();
                businessId = in.readInt();
                discount = in.readInt();
                remark = in.readString();
                hasRefund = in.readInt();
                addServiceDesc = in.readString();
                type = in.readInt();
                productName = in.readString();
                tranTypeText = in.readString();
                tranType = in.readInt();
                saleAmt = in.readInt();
                saleTypeText = in.readString();
                mercBusinessId = in.readString();
                chgSubtotal = in.readString();
                id = in.readString();
                colorDesc = in.readString();
                flawDesc = in.readString();
                serviceAmt = in.readInt();
                brandName = in.readString();
                productId = in.readInt();
                hasRefundText = in.readString();
                count = in.readInt();
                picCnt = in.readInt();
                bindCode = in.readString();
                serviceName = in.readString();
                userId = in.readInt();
                scanCode = in.readString();
                productUnitText = in.readString();
                sortNo = in.readDouble();
                createBy = in.readInt();
                annexDesc = in.readString();
                createTime = in.readLong();
                subtotal = in.readInt();
                brandId = in.readString();
                statusText = in.readString();
                proTypeId = in.readInt();
                tranNum = in.readInt();
                addsrvAmt = in.readInt();
                effectDesc = in.readString();
                // Any nonzero byte is taken as true, so the 1 written by writeToParcel restores
                // true and 0 restores false.
                isEnableBindCode = in.readByte() != 0;
        }
        /**
         * Static factory that the Parcelable framework looks up by this name; it builds each line
         * through the parcel constructor and allocates arrays of the requested size.
         */
        public static final Creator<ProListBean> CREATOR = new Creator<ProListBean>() {
            @Override
            public ProListBean createFromParcel(Parcel in) {
                return new ProListBean(in);
            }

            @Override
            public ProListBean[] newArray(int size) {
                return new ProListBean[size];
            }
        };
    }



}
