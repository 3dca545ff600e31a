/*
 * Carries the counts and display captions for parcel-handling categories: sent out, waiting to be
 * received, received and not yet collected. Each category pairs an int count with a String
 * caption. Only pushCnt lacks a caption and a setter. The object is Parcelable, so writeToParcel
 * and the Parcel constructor must walk the same field sequence. toString prints every field for
 * logging.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ValetCountBean extends BaseBean<ValetCountBean> implements Parcelable {
    private int pushCnt;//派件个数
    private int takeReceivedCnt;//已收件个数
    private int sendReceivedCnt;//已收订单个数
    private int sendReceiveCnt;//已派送个数
    private String sendReceivedName;//已收货个数描述
    private String takeReceiveName;//待收件个数描述
    private int waitCnt;//未收个数
    private String waitName;//未收包裹描述
    private String sendReceiveName;//已派送个数描述
    private int takeReceiveCnt;//待收件个数
    private String takeReceivedName;//已收件个数描述

    /**
     * pushCnt can be read here but not set by any method in this class; it gets a value only
     * through the Parcel constructor.
     */
    public int getPushCnt() {
        return pushCnt;
    }

    public int getTakeReceivedCnt() {
        return takeReceivedCnt;
    }

    public void setTakeReceivedCnt(int takeReceivedCnt) {
        this.takeReceivedCnt = takeReceivedCnt;
    }

    public int getSendReceivedCnt() {
        return sendReceivedCnt;
    }

    public void setSendReceivedCnt(int sendReceivedCnt) {
        this.sendReceivedCnt = sendReceivedCnt;
    }

    public int getSendReceiveCnt() {
        return sendReceiveCnt;
    }

    public void setSendReceiveCnt(int sendReceiveCnt) {
        this.sendReceiveCnt = sendReceiveCnt;
    }

    public String getSendReceivedName() {
        return sendReceivedName;
    }

    public void setSendReceivedName(String sendReceivedName) {
        this.sendReceivedName = sendReceivedName;
    }

    public String getTakeReceiveName() {
        return takeReceiveName;
    }

    public void setTakeReceiveName(String takeReceiveName) {
        this.takeReceiveName = takeReceiveName;
    }

    public int getWaitCnt() {
        return waitCnt;
    }

    public void setWaitCnt(int waitCnt) {
        this.waitCnt = waitCnt;
    }

    public String getWaitName() {
        return waitName;
    }

    public void setWaitName(String waitName) {
        this.waitName = waitName;
    }

    public String getSendReceiveName() {
        return sendReceiveName;
    }

    public void setSendReceiveName(String sendReceiveName) {
        this.sendReceiveName = sendReceiveName;
    }

    public int getTakeReceiveCnt() {
        return takeReceiveCnt;
    }

    public void setTakeReceiveCnt(int takeReceiveCnt) {
        this.takeReceiveCnt = takeReceiveCnt;
    }

    public String getTakeReceivedName() {
        return takeReceivedName;
    }

    public void setTakeReceivedName(String takeReceivedName) {
        this.takeReceivedName = takeReceivedName;
    }


    /**
     * The sequence here is not the declaration order: pushCnt, declared first, is written last.
     * The constructor below reads in this same order, and any change to one method must be
     * mirrored in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.takeReceivedCnt);
        dest.writeInt(this.sendReceivedCnt);
        dest.writeInt(this.sendReceiveCnt);
        dest.writeString(this.sendReceivedName);
        dest.writeString(this.takeReceiveName);
        dest.writeInt(this.waitCnt);
        dest.writeString(this.waitName);
        dest.writeString(this.sendReceiveName);
        dest.writeInt(this.takeReceiveCnt);
        dest.writeString(this.takeReceivedName);
        // pushCnt comes last, so the constructor must also read it after takeReceivedName.
        dest.writeInt(this.pushCnt);
    }

    public ValetCountBean() {
    }

    /**
     * Rebuilds the object by reading ints and strings in the same sequence writeToParcel wrote
     * them. Reading one out of turn would give later fields the wrong values.
     */
    protected ValetCountBean(Parcel in) {
        this.takeReceivedCnt = in.readInt();
        this.sendReceivedCnt = in.readInt();
        this.sendReceiveCnt = in.readInt();
        this.sendReceivedName = in.readString();
        this.takeReceiveName = in.readString();
        this.waitCnt = in.readInt();
        this.waitName = in.readString();
        this.sendReceiveName = in.readString();
        this.takeReceiveCnt = in.readInt();
        this.takeReceivedName = in.readString();
        this.pushCnt = in.readInt();
    }

    public static final Parcelable.Creator<ValetCountBean> CREATOR = new Parcelable.Creator<ValetCountBean>() {
        @Override
        public ValetCountBean createFromParcel(Parcel source) {
            return new ValetCountBean(source);
        }

        @Override
        public ValetCountBean[] newArray(int size) {
            return new ValetCountBean[size];
        }
    };

    /**
     * String fields are wrapped in single quotes, so a null caption appears as 'null' and an empty
     * one as ''.
     */
    @Override
    public String toString() {
        return "ValetCountBean{" +
                "pushCnt=" + pushCnt +
                ", takeReceivedCnt=" + takeReceivedCnt +
                ", sendReceivedCnt=" + sendReceivedCnt +
                ", sendReceiveCnt=" + sendReceiveCnt +
                ", sendReceivedName='" + sendReceivedName + '\'' +
                ", takeReceiveName='" + takeReceiveName + '\'' +
                ", waitCnt=" + waitCnt +
                ", waitName='" + waitName + '\'' +
                ", sendReceiveName='" + sendReceiveName + '\'' +
                ", takeReceiveCnt=" + takeReceiveCnt +
                ", takeReceivedName='" + takeReceivedName + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
