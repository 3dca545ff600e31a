/*
 * Holds one photo record attached to an order product: record and product ids, camera and
 * compressed image strings, creator id, creation time and a selection flag. It extends
 * BaseListBean typed with itself and implements Parcelable, so an instance can be written into an
 * Android Parcel and rebuilt through CREATOR. writeToParcel and the Parcel constructor must handle
 * the same seven fields in the same order and with the same types. The selection flag travels in
 * the parcel too, so it survives being passed between components.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单商品拍照图片bean
 */

public class ProductRelImgBean extends BaseListBean<ProductRelImgBean> implements Parcelable {

    private int id;
    private int orderProId;
    private String cameraImg;
    private String compressImg;
    private int createBy;
    private long createTime;
    /**
     * Selection flag, false unless a constructor or setCheck sets it; stored in the parcel as a
     * single byte.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Fills only the image string and initial selection; the other fields keep their defaults (0
     * for the ints and the long, null for compressImg).
     */
    public ProductRelImgBean(String cameraImg, boolean isCheck) {
        this.cameraImg = cameraImg;
        this.isCheck = isCheck;
    }

    /**
     * Same as the two-argument form with isCheck left false.
     */
    public ProductRelImgBean(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public String getCameraImg() {
        return cameraImg;
    }

    public void setCameraImg(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    public Object getCompressImg() {
        return compressImg;
    }

    public void setCompressImg(String compressImg) {
        this.compressImg = compressImg;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout: id, orderProId, cameraImg, compressImg, createBy,
        // createTime, isCheck. The Parcel constructor reads in exactly this sequence, so adding or
        // reordering a field means changing both places.
        dest.writeInt(this.id);
        dest.writeInt(this.orderProId);
        dest.writeString(this.cameraImg);
        dest.writeString(this.compressImg);
        dest.writeInt(this.createBy);
        dest.writeLong(this.createTime);
        // The boolean is encoded as byte 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected ProductRelImgBean(Parcel in) {
        this.id = in.readInt();
        this.orderProId = in.readInt();
        this.cameraImg = in.readString();
        this.compressImg = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readLong();
        // Any nonzero byte decodes to true, so 1 gives true and 0 gives false.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Static factory through which the Parcelable mechanism rebuilds instances; createFromParcel
     * hands the parcel to the protected constructor above.
     */
    public static final Creator<ProductRelImgBean> CREATOR = new Creator<ProductRelImgBean>() {
        @Override
        public ProductRelImgBean createFromParcel(Parcel source) {
            return new ProductRelImgBean(source);
        }

        @Override
        public ProductRelImgBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ProductRelImgBean[size];
        }
    };
}
