/*
 * Holds one member card record: the card holder, the merchant and the card's balance and discount.
 * It moves between Android components as a Parcelable. Most accessors return fields unchanged.
 * getIsBinding, getCardNo and getCardDiscountName reshape the stored value on the way out.
 * writeToParcel and the Parcel constructor must keep the same field sequence, because a Parcel is
 * read back strictly in the order it was written.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.util.CheckUtils;

public class UserInfoCard  extends BaseBean<UserInfoCard> implements Parcelable {
    private String attr;
    private String phone;
    private String headimgPath;
    private int isBinding;//1 表示已绑卡
    private String rfidNo;
    private String mercLogoPath;
    private String cardName;
    private int userId;
    private int cardDiscount;
    private String cardNo;
    private String cardLevel;
    private String cardDiscountName;
    private String mercName;
    private int balance;
    private int cardId;
    private String wxNickname;
    private int refidId;
    private String name;
    /**
     * attr has no setter in this class; it gets a value here only from the Parcel constructor.
     */
    public String getAttr() {
        return attr;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getHeadimgPath() {
        return headimgPath;
    }
    public void setHeadimgPath(String headimgPath) {
        this.headimgPath = headimgPath;
    }
    /**
     * Only a stored value of exactly 1 yields true; 0, 2 or any other number yields false.
     */
    public boolean getIsBinding() {
        return isBinding == 1;
    }
    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }
    public String getRfidNo() {
        return rfidNo;
    }
    public void setRfidNo(String rfidNo) {
        this.rfidNo = rfidNo;
    }
    public String getMercLogoPath() {
        return mercLogoPath;
    }
    public void setMercLogoPath(String mercLogoPath) {
        this.mercLogoPath = mercLogoPath;
    }
    public String getCardName() {
        return cardName;
    }
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getCardDiscount() {
        return cardDiscount;
    }
    public void setCardDiscount(int cardDiscount) {
        this.cardDiscount = cardDiscount;
    }
    /**
     * The setter stores the raw value, but this getter returns the result of
     * CheckUtils.isEmptyString applied to it, not the field itself.
     */
    public String getCardNo() {
        return CheckUtils.isEmptyString(cardNo);
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    public String getCardLevel() {
        return cardLevel;
    }
    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }
    /**
     * Rewrites the field as well as returning it, so a later writeToParcel sends the reshaped
     * text. For example, an empty value becomes "无折扣", "8.5" becomes "8.5折", and "8.5折" is kept as
     * is. Both results contain "折", so calling this again changes nothing.
     */
    public String getCardDiscountName() {
        //如果为空，则不显示折扣
        if (CheckUtils.isEmpty(cardDiscountName)) {
            cardDiscountName="无折扣";
        } else {
            if (!cardDiscountName.contains("折")){
                cardDiscountName=cardDiscountName+"折";
            }
        }
        return cardDiscountName;
    }
    public void setCardDiscountName(String cardDiscountName) {
        this.cardDiscountName = cardDiscountName;
    }
    public String getMercName() {
        return mercName;
    }
    public void setMercName(String mercName) {
        this.mercName = mercName;
    }
    public int getBalance() {
        return balance;
    }
    public void setBalance(int balance) {
        this.balance = balance;
    }
    public int getCardId() {
        return cardId;
    }
    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
    public String getWxNickname() {
        return wxNickname;
    }
    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }
    public int getRefidId() {
        return refidId;
    }
    public void setRefidId(int refidId) {
        this.refidId = refidId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Writes 19 values: the 18 fields in declaration order, then rfidNo a second time. The Parcel
     * constructor mirrors this sequence exactly, so adding or moving a field means changing both
     * methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attr);
        dest.writeString(this.phone);
        dest.writeString(this.headimgPath);
        dest.writeInt(this.isBinding);
        dest.writeString(this.rfidNo);
        dest.writeString(this.mercLogoPath);
        dest.writeString(this.cardName);
        dest.writeInt(this.userId);
        dest.writeInt(this.cardDiscount);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardLevel);
        dest.writeString(this.cardDiscountName);
        dest.writeString(this.mercName);
        dest.writeInt(this.balance);
        dest.writeInt(this.cardId);
        dest.writeString(this.wxNickname);
        dest.writeInt(this.refidId);
        dest.writeString(this.name);
        // This second copy of rfidNo is matched by the constructor's final read. Dropping it from
        // only one side would shift every later value out of step.
        dest.writeString(this.rfidNo);

    }
    public UserInfoCard() {
    }
    /**
     * Reads values back in exactly the order writeToParcel wrote them. A mismatch would put values
     * into the wrong fields or fail on a type mismatch.
     */
    protected UserInfoCard(Parcel in) {
        this.attr = in.readString();
        this.phone = in.readString();
        this.headimgPath = in.readString();
        this.isBinding = in.readInt();
        this.rfidNo = in.readString();
        this.mercLogoPath = in.readString();
        this.cardName = in.readString();
        this.userId = in.readInt();
        this.cardDiscount = in.readInt();
        this.cardNo = in.readString();
        this.cardLevel = in.readString();
        this.cardDiscountName = in.readString();
        this.mercName = in.readString();
        this.balance = in.readInt();
        this.cardId = in.readInt();
        this.wxNickname = in.readString();
        this.refidId = in.readInt();
        this.name = in.readString();
        // This last read sets rfidNo again, replacing the value read earlier; both reads carry the
        // same string written from the same field.
        this.rfidNo = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The Android framework calls this creator to rebuild instances, and arrays of instances, from
     * a Parcel.
     */
    public static final Parcelable.Creator<UserInfoCard> CREATOR = new Parcelable.Creator<UserInfoCard>() {
        @Override
        public UserInfoCard createFromParcel(Parcel source) {
            return new UserInfoCard(source);
        }
        @Override
        public UserInfoCard[] newArray(int size) {
            return new UserInfoCard[size];
        }
    };
}
