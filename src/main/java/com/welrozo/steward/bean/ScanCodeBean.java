/*
 * Holds the data returned after a successful scan: the scanned code, store name, order number,
 * cloth, annex and product counts, and inbound and outbound batch ids. It implements Parcelable,
 * so writeToParcel and the Parcel constructor must handle all eight fields in one fixed order.
 * That order is batchInId, code, storeName, clothCnt, annexCnt, batchOutId, orderNo, proCnt, which
 * differs from the field declaration order; only the order of the parcel calls matters. The public
 * no-argument constructor leaves the ints at 0 and the strings null so an instance can be filled
 * through setters.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码成功数据
 */

public class ScanCodeBean extends BaseBean<ScanCodeBean> implements Parcelable {

    private int annexCnt;
    private int clothCnt;
    private String code;
    private int batchInId;
    private String storeName;
    private int batchOutId;
    private int proCnt;
    private String orderNo;

    public void setBatchOutId(int batchOutId) {
        this.batchOutId = batchOutId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getProCnt() {
        return proCnt;
    }

    public void setProCnt(int proCnt) {
        this.proCnt = proCnt;
    }

    public int getBatchOutId() {
        return batchOutId;
    }

    public int getBatchInId() {
        return batchInId;
    }

    public void setBatchInId(int batchInId) {
        this.batchInId = batchInId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getClothCnt() {
        return clothCnt;
    }

    public void setClothCnt(int clothCnt) {
        this.clothCnt = clothCnt;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout; every write here must match the read at the same position in the Parcel
        // constructor, and a change to one side without the other shifts every later field.
        dest.writeInt(this.batchInId);
        dest.writeString(this.code);
        dest.writeString(this.storeName);
        dest.writeInt(this.clothCnt);
        dest.writeInt(this.annexCnt);
        dest.writeInt(this.batchOutId);
        dest.writeString(this.orderNo);
        dest.writeInt(this.proCnt);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit default
     * constructor.
     */
    public ScanCodeBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, for example code second and
     * storeName third.
     */
    protected ScanCodeBean(Parcel in) {
        this.batchInId = in.readInt();
        this.code = in.readString();
        this.storeName = in.readString();
        this.clothCnt = in.readInt();
        this.annexCnt = in.readInt();
        this.batchOutId = in.readInt();
        this.orderNo = in.readString();
        this.proCnt = in.readInt();
    }

    /**
     * Static factory through which the Parcelable mechanism rebuilds instances; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ScanCodeBean> CREATOR = new Creator<ScanCodeBean>() {
        @Override
        public ScanCodeBean createFromParcel(Parcel source) {
            return new ScanCodeBean(source);
        }

        @Override
        public ScanCodeBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ScanCodeBean[size];
        }
    };
}
