/*
 * Holds one order's prices, payment-option flags and payment-progress state, and carries it
 * between Android components as a Parcelable. Two nested types, a card record and a list of
 * payment entries, are parcelled inside the order through their own CREATOR objects. writeToParcel
 * emits every field in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence. Adding, removing or reordering a field therefore means changing both places together.
 * Most money fields are plain ints. getShouldPrice and getOrderPrice transform their values on
 * read instead of returning the raw field.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.util.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean parameterised with itself. writeToParcel below writes only the fields declared
 * in this class, never any inherited state.
 */
public class OrderInfoBean extends BaseBean<OrderInfoBean> implements Parcelable {

    /**
     * Defaults to false and is parcelled near the end, right after isPayFinisEnterOrderDetails, so
     * a set value survives a round trip through a Parcel.
     */
    private boolean isUseUPay = false;
    public void setUseUPay(boolean useUPay) {
        isUseUPay = useUPay;
    }
    public boolean isUseUPay() {
        return isUseUPay;
    }

    public OrderInfoBean() {
    }

    /**
     * id has no setter in this class, and the Parcel constructor is the only code here that
     * assigns it. On a bean built with the no-arg constructor, this returns null until something
     * outside these methods fills the field.
     */
    public String getId() {
        return id;
    }

    /**
     * uPayCard : {"timeEnable":1,"balance":0,"userCardRelId":24,"payRatio":100,"useCoupon":0,"rfidId":2,"isEnable":1,"name":"即时龙卡"}
     * paySignList : [{"val":"aliPay","showName":"支付宝"},{"val":"wxPay","showName":"微信"},{"val":"unionPay","showName":"银联"},{"val":"cash","showName":"现金"},{"val":"balance","showName":"余额"}]
     * isPayFinish : false
     */

    private UPayCardBean uPayCard;
    /**
     * uPayCard, isEnableOther and paySignList have getters but no setters. Within this class, only
     * the Parcel constructor assigns them.
     */
    private boolean isEnableOther;
    private List<PaySignListBean> paySignList;

    /**
     * May return null. writeParcelable records a null card, and readParcelable gives null back for
     * it, so callers should check before reading card fields.
     */
    public UPayCardBean getUPayCard() {
        return uPayCard;
    }
    public boolean isEnableOther() {
        return isEnableOther;
    }

     ///支付集合
    public List<PaySignListBean> getPaySignList() {
        // A null list also round-trips as null, because writeTypedList marks it and
        // createTypedArrayList returns null for that mark.
        return paySignList;
    }

    /**
     * Kept apart from payStatus: setting this flag changes neither payStatus nor payStatusText.
     */
    private boolean isPayFinish;
    public boolean isPayFinish() {
        return isPayFinish;
    }
    public void setPayFinish(boolean payFinish) {
        isPayFinish = payFinish;
    }



    ///支付完成进入订单详情
    private boolean isPayFinisEnterOrderDetails;

    public boolean isPayFinisEnterOrderDetails() {
        return isPayFinisEnterOrderDetails;
    }

    public void setPayFinisEnterOrderDetails(boolean payFinisEnterOrderDetails) {
        isPayFinisEnterOrderDetails = payFinisEnterOrderDetails;
    }

    private String id;


    /// 卡券价格
    private int couponAmt;
    private String orderNo;
    private String business;
    private int carriage;
    private long expTime;
    private boolean isEnableAli;
    /// 应付
    private int payablePrice;
    /// 优惠
    private int discount;
    /// 用户
    private int userId;
    /// 系统改价
    private int modifyPrice;
    /// 订单状状态文本信息
    private String payStatusText;
    ///产品价格显示字符串:2003分
    private String proPriceDesc;
    /// 账户余额
    private int balance;
    private String phone;
    private boolean isEnableWx;
    private String name;
    private boolean isEnableUnion;
    /// 订单价格
    private int orderPrice;
    private boolean isEnableCash;
    /// 订单状态
    private int payStatus;




    private boolean isbundle;
    public void setIsbundle(boolean isbundle) {
        this.isbundle = isbundle;
    }
    public boolean isbundle() {
        return isbundle;
    }

    /**
     * cpnRelId is the first value written to the Parcel and the first read back, so it anchors the
     * shared field order.
     */
    private String cpnRelId;
    public void setCpnRelId(String cpnRelId) {
        this.cpnRelId = cpnRelId;
    }
    public String getCpnRelId() {
        return cpnRelId;
    }

    private int useBalance;
    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    private int shouldPrice;
    public int getShouldPrice() {
        // Clamps a negative price to zero and also stores the clamped value back in the field, so
        // this read changes state. After setShouldPrice(-50), this returns 0, and any later
        // writeToParcel writes 0. Parcelling before any read still writes -50.
        shouldPrice  = shouldPrice < 0 ? 0 : shouldPrice;
        return shouldPrice;
    }

    public void setShouldPrice(int shouldPrice) {
        // Stores the value unclamped; the clamp to zero happens only when getShouldPrice is
        // called.
        this.shouldPrice = shouldPrice;
    }

    private boolean isEnableBalance;
    public boolean isEnableBalance() {
        return isEnableBalance;
    }
    public void setEnableBalance(boolean enableBalance) {
        isEnableBalance = enableBalance;
    }

    /// 原始订单
    private String orderId;
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String clototalAmount;
    public void setClototalAmount(String clototalAmount) {
        this.clototalAmount = clototalAmount;
    }
    public String getClototalAmount() {
        return clototalAmount;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public int getCarriage() {
        return carriage;
    }

    public void setCarriage(int carriage) {
        this.carriage = carriage;
    }

    public long getExpTime() {
        return expTime;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public boolean isIsEnableAli() {
        return isEnableAli;
    }

    public void setIsEnableAli(boolean isEnableAli) {
        this.isEnableAli = isEnableAli;
    }

    public int getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(int payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getModifyPrice() {
        return modifyPrice;
    }

    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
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

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsEnableWx() {
        return isEnableWx;
    }

    public void setIsEnableWx(boolean isEnableWx) {
        this.isEnableWx = isEnableWx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsEnableUnion() {
        return isEnableUnion;
    }

    public void setIsEnableUnion(boolean isEnableUnion) {
        this.isEnableUnion = isEnableUnion;
    }

    /**
     * Returns a String although setOrderPrice stores an int. The String is whatever
     * CheckUtils.isEmptyNumber produces for the stored int, while writeToParcel still writes the
     * raw int.
     */
    public   String getOrderPrice() {

        return CheckUtils.isEmptyNumber(orderPrice);
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public boolean isIsEnableCash() {
        return isEnableCash;
    }

    public void setIsEnableCash(boolean enableCash) {
        isEnableCash = enableCash;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }







    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one mismatch shifts every later read onto the wrong value or type. Each boolean is
     * rebuilt from one byte, and any non-zero byte counts as true.
     */
    protected OrderInfoBean(Parcel in) {
        cpnRelId = in.readString();
        id = in.readString();
        orderId = in.readString();
        couponAmt = in.readInt();
        orderNo = in.readString();
        business = in.readString();
        carriage = in.readInt();
        expTime = in.readLong();
        isEnableAli = in.readByte() != 0;
        payablePrice = in.readInt();
        discount = in.readInt();
        userId = in.readInt();
        modifyPrice = in.readInt();
        payStatusText = in.readString();
        proPriceDesc = in.readString();
        balance = in.readInt();
        phone = in.readString();
        isbundle = in.readByte() != 0;
        name = in.readString();
        isEnableUnion = in.readByte() != 0;
        orderPrice = in.readInt();
        isEnableCash = in.readByte() != 0;
        payStatus = in.readInt();
        isEnableWx = in.readByte() != 0;
        clototalAmount = in.readString();
        isEnableBalance = in.readByte() != 0;
        useBalance = in.readInt();
        shouldPrice = in.readInt();
        isPayFinisEnterOrderDetails = in.readByte() != 0;
        isUseUPay = in.readByte() != 0;
        // The class loader of UPayCardBean lets readParcelable locate that class and its CREATOR
        // when rebuilding the nested card.
        uPayCard = in.readParcelable(UPayCardBean.class.getClassLoader());
        isEnableOther = in.readByte() != 0;
        // Pairs with writeTypedList below; each list element is rebuilt through
        // PaySignListBean.CREATOR.
        paySignList = in.createTypedArrayList(PaySignListBean.CREATOR);
        isPayFinish = in.readByte() != 0;
    }

    /**
     * Each boolean goes out as a single byte, 1 for true and 0 for false, which the non-zero test
     * in the Parcel constructor turns back into the same value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cpnRelId);
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeInt(couponAmt);
        dest.writeString(orderNo);
        dest.writeString(business);
        dest.writeInt(carriage);
        dest.writeLong(expTime);
        dest.writeByte((byte) (isEnableAli ? 1 : 0));
        dest.writeInt(payablePrice);
        dest.writeInt(discount);
        dest.writeInt(userId);
        dest.writeInt(modifyPrice);
        dest.writeString(payStatusText);
        dest.writeString(proPriceDesc);
        dest.writeInt(balance);
        dest.writeString(phone);
        dest.writeByte((byte) (isbundle ? 1 : 0));
        dest.writeString(name);
        dest.writeByte((byte) (isEnableUnion ? 1 : 0));
        dest.writeInt(orderPrice);
        dest.writeByte((byte) (isEnableCash ? 1 : 0));
        dest.writeInt(payStatus);
        dest.writeByte((byte) (isEnableWx ? 1 : 0));
        dest.writeString(clototalAmount);
        dest.writeByte((byte) (isEnableBalance ? 1 : 0));
        dest.writeInt(useBalance);
        dest.writeInt(shouldPrice);
        dest.writeByte((byte) (isPayFinisEnterOrderDetails ? 1 : 0));
        dest.writeByte((byte) (isUseUPay ? 1 : 0));
        // Passes this call's flags on, so the nested card is written with the same write flags as
        // the order.
        dest.writeParcelable(uPayCard, flags);
        dest.writeByte((byte) (isEnableOther ? 1 : 0));
        dest.writeTypedList(paySignList);
        dest.writeByte((byte) (isPayFinish ? 1 : 0));
    }

    /**
     * Returns 0 because no field here holds a file descriptor. The fields are primitives, strings
     * and nested beans whose own describeContents also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild orders from a Parcel and
     * to allocate typed arrays. Renaming or removing it breaks unparcelling.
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

    /**
     * A card record nested in an order. It is parcelled as seven ints followed by the name string,
     * in the order timeEnable, balance, userCardRelId, payRatio, useCoupon, rfidId, isEnable,
     * name.
     */
    public  static class UPayCardBean implements Parcelable {
        /**
         * timeEnable : 1
         * balance : 0
         * userCardRelId : 24
         * payRatio : 100
         * useCoupon : 0
         * rfidId : 2
         * isEnable : 1
         * name : 即时龙卡
         */

        private int timeEnable;
        /**
         * balance has a getter but no setter. Within this class, only the Parcel constructor
         * assigns it.
         */
        private int balance;
        private int userCardRelId;
        private int payRatio;
        private int useCoupon;
        private int rfidId;
        private int isEnable;
        private String name;

        public int getTimeEnable() {
            return timeEnable;
        }

        public void setTimeEnable(int timeEnable) {
            this.timeEnable = timeEnable;
        }

        public int getBalance() {
            return balance;
        }

        public int getUserCardRelId() {
            return userCardRelId;
        }

        public void setUserCardRelId(int userCardRelId) {
            this.userCardRelId = userCardRelId;
        }

        public int getPayRatio() {
            return payRatio;
        }

        public void setPayRatio(int payRatio) {
            this.payRatio = payRatio;
        }

        /**
         * Turns the int flag into a boolean by testing for exactly 1. A value of 1 gives true,
         * while 0, 2 or -1 all give false. The setter still takes the raw int, and the raw int is
         * what gets parcelled.
         */
        public boolean getUseCoupon() {
            return useCoupon == 1;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }

        public int getRfidId() {
            return rfidId;
        }

        public void setRfidId(int rfidId) {
            this.rfidId = rfidId;
        }

        /**
         * Same exact-1 test as getUseCoupon: only an isEnable of 1 reads as enabled.
         */
        public boolean getIsEnable() {
            return isEnable == 1;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.timeEnable);
            dest.writeInt(this.balance);
            dest.writeInt(this.userCardRelId);
            dest.writeInt(this.payRatio);
            dest.writeInt(this.useCoupon);
            dest.writeInt(this.rfidId);
            dest.writeInt(this.isEnable);
            dest.writeString(this.name);
        }

        public UPayCardBean() {
        }

        /**
         * Reads the seven ints and then the name, in the same order writeToParcel wrote them.
         */
        protected UPayCardBean(Parcel in) {
            this.timeEnable = in.readInt();
            this.balance = in.readInt();
            this.userCardRelId = in.readInt();
            this.payRatio = in.readInt();
            this.useCoupon = in.readInt();
            this.rfidId = in.readInt();
            this.isEnable = in.readInt();
            this.name = in.readString();
        }

        /**
         * readParcelable in OrderInfoBean reaches this CREATOR through the class loader passed to
         * it.
         */
        public static final Creator<UPayCardBean> CREATOR = new Creator<UPayCardBean>() {
            @Override
            public UPayCardBean createFromParcel(Parcel source) {
                return new UPayCardBean(source);
            }

            @Override
            public UPayCardBean[] newArray(int size) {
                return new UPayCardBean[size];
            }
        };
    }

    /**
     * One payment entry made of three strings: val, showName and name. It is both Serializable and
     * Parcelable. Its Parcel form writes the strings in the order val, showName, name.
     */
    public static class PaySignListBean implements Serializable, Parcelable {
        /**
         * val : aliPay
         * showName : 支付宝
         */

        private String val;
        private String showName;
        /**
         * name does not appear in the sample above it, and it is parcelled last, after val and
         * showName.
         */
        private String name;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.val);
            dest.writeString(this.showName);
            dest.writeString(this.name);
        }

        public PaySignListBean() {
        }

        protected PaySignListBean(Parcel in) {
            this.val = in.readString();
            this.showName = in.readString();
            this.name = in.readString();
        }

        /**
         * createTypedArrayList in OrderInfoBean calls this CREATOR once per list element.
         */
        public static final Creator<PaySignListBean> CREATOR = new Creator<PaySignListBean>() {
            @Override
            public PaySignListBean createFromParcel(Parcel source) {
                return new PaySignListBean(source);
            }

            @Override
            public PaySignListBean[] newArray(int size) {
                return new PaySignListBean[size];
            }
        };
    }
}
