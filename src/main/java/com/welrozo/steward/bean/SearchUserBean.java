/*
 * Customer profile found by phone or card number, with membership card, balance, points, tags and
 * addresses. The whole tree can be passed between Android components as one Parcelable, because
 * the nested user group, tag and address beans each implement Parcelable too. writeToParcel and
 * the Parcel constructor must visit the same fields in the same order with matching read and write
 * calls. A new field has to be added at the same position in both. Flags such as isRegister, wxId
 * and verifyPhone are ints where 1 means yes.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 搜索用户（手机号/卡号）返回的用户信息
 */
public class SearchUserBean extends BaseBean<SearchUserBean> implements Parcelable {

    /**
     * isRegister : 1 已注册 0 未注册
     * userId : 用户id
     * name : 姓名
     * phone : 手机号
     * sex : 男
     * birthday : 1990-05-03
     * wxId : 1 已关注微信
     * headimgPath : 头像
     * rfidNo : 卡号
     * cardNo : 会员卡号
     * cardName : 会员卡名称
     * cardDiscountName : 折扣描述
     * balance : 余额（分）
     * point : 积分
     * couponCnt : 优惠券张数
     * verifyPhone : 1 手机号已验证
     * isBinding : 1 已绑卡
     * userGroup : {"name":"用户组"}
     * tagList : [{"name":"标签"}]
     * addressList : [{"id":"1","def":1,"name":"","phone":"","regionalDesc":"","desc":""}]
     */
    private int isRegister;
    /**
     * userId, name and phone are the only top-level fields with setters. All the others keep the
     * values they were built with.
     */
    private String userId;
    private String name;
    private String phone;
    private String sex;
    private String birthday;
    private int wxId;
    private String headimgPath;
    private String rfidNo;
    private String cardNo;
    private String cardName;
    private String cardDiscountName;
    /**
     * Balance is in fen, so 1050 shows as 10.50 yuan. point and couponCnt are plain counts.
     */
    private int balance;
    private int point;
    private int couponCnt;
    private int verifyPhone;
    private int isBinding;//1 表示已绑卡
    /**
     * May be null when the profile has no group. The Parcel code carries that null through.
     */
    private userGroupBean userGroup;
    private List<TagListBean> tagList;
    private List<AddressListBean> addressList;

    public int getIsRegister() {
        return isRegister;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getWxId() {
        return wxId;
    }

    public String getHeadimgPath() {
        return headimgPath;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardDiscountName() {
        return cardDiscountName;
    }

    public int getBalance() {
        return balance;
    }

    public int getPoint() {
        return point;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    /**
     * Turns the int flag into a boolean. Exactly 1 gives true; 0, 2 or any other value gives
     * false.
     */
    public boolean getIsBinding() {
        return isBinding == 1;
    }

    public userGroupBean getUserGroup() {
        return userGroup;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<TagListBean> getTagList() {
        return tagList;
    }

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * User group that holds only a name, so its Parcel form is a single string.
     */
    public static class userGroupBean implements Parcelable {
        /**
         * name : 用户组名称
         */
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        public userGroupBean() {
        }

        protected userGroupBean(Parcel in) {
            this.name = in.readString();
        }

        /**
         * Nested CREATORs must also be public static and named CREATOR. readParcelable and
         * createTypedArrayList rely on them to rebuild instances.
         */
        public static final Creator<userGroupBean> CREATOR = new Creator<userGroupBean>() {
            @Override
            public userGroupBean createFromParcel(Parcel source) {
                return new userGroupBean(source);
            }

            @Override
            public userGroupBean[] newArray(int size) {
                return new userGroupBean[size];
            }
        };
    }

    /**
     * A single tag. It writes and reads only its name, so a null name comes back as null.
     */
    public static class TagListBean implements Parcelable {
        /**
         * name : 标签名称
         */
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        public TagListBean() {
        }

        protected TagListBean(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
            @Override
            public TagListBean createFromParcel(Parcel source) {
                return new TagListBean(source);
            }

            @Override
            public TagListBean[] newArray(int size) {
                return new TagListBean[size];
            }
        };
    }

    /**
     * 用户地址，新增地址接口也直接返回它
     */
    public static class AddressListBean extends BaseBean<AddressListBean> implements Parcelable {
        /**
         * id : 地址id
         * def : 1 默认地址
         * name : 联系人
         * phone : 联系电话
         * regionalDesc : 省市区
         * desc : 详细地址
         */
        private String id;
        /**
         * 1 marks the default address. Any other value, including 0, marks a normal one.
         */
        private int def;
        private String name;
        private String phone;
        private String regionalDesc;
        private String desc;

        public String getId() {
            return id;
        }

        public int getDef() {
            return def;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the six fields in the order id, def, name, phone, regionalDesc, desc, with
            // def the only int. The Parcel constructor below reads them in that order.
            dest.writeString(this.id);
            dest.writeInt(this.def);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.regionalDesc);
            dest.writeString(this.desc);
        }

        public AddressListBean() {
        }

        protected AddressListBean(Parcel in) {
            this.id = in.readString();
            this.def = in.readInt();
            this.name = in.readString();
            this.phone = in.readString();
            this.regionalDesc = in.readString();
            this.desc = in.readString();
        }

        public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel source) {
                return new AddressListBean(source);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                return new AddressListBean[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written one after another without tags, so the reader depends only on
        // position. Swapping two lines here without the same swap in the constructor shifts every
        // later field.
        dest.writeInt(this.isRegister);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeInt(this.wxId);
        dest.writeString(this.headimgPath);
        dest.writeString(this.rfidNo);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardName);
        dest.writeString(this.cardDiscountName);
        dest.writeInt(this.balance);
        dest.writeInt(this.point);
        dest.writeInt(this.couponCnt);
        dest.writeInt(this.verifyPhone);
        dest.writeInt(this.isBinding);
        // writeParcelable also records the class name. A null userGroup is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.userGroup, flags);
        // writeTypedList writes the size and then each element without class names, so the reader
        // must be handed the element CREATOR. A null list is written as length -1 and comes back
        // as null.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.addressList);
    }

    public SearchUserBean() {
    }

    protected SearchUserBean(Parcel in) {
        // Reads must mirror writeToParcel exactly: seventeen plain values, then the group, then
        // tags, then addresses.
        this.isRegister = in.readInt();
        this.userId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.wxId = in.readInt();
        this.headimgPath = in.readString();
        this.rfidNo = in.readString();
        this.cardNo = in.readString();
        this.cardName = in.readString();
        this.cardDiscountName = in.readString();
        this.balance = in.readInt();
        this.point = in.readInt();
        this.couponCnt = in.readInt();
        this.verifyPhone = in.readInt();
        this.isBinding = in.readInt();
        // Passes the class loader of userGroupBean so the class name written above can be resolved
        // to the nested type.
        this.userGroup = in.readParcelable(userGroupBean.class.getClassLoader());
        // Each list is rebuilt with its element CREATOR, matching the writeTypedList calls above:
        // tags first, then addresses.
        this.tagList = in.createTypedArrayList(TagListBean.CREATOR);
        this.addressList = in.createTypedArrayList(AddressListBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchUserBean> CREATOR = new Parcelable.Creator<SearchUserBean>() {
        @Override
        public SearchUserBean createFromParcel(Parcel source) {
            return new SearchUserBean(source);
        }

        @Override
        public SearchUserBean[] newArray(int size) {
            return new SearchUserBean[size];
        }
    };
}
