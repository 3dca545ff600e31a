/*
 * Four pending counts for logistics staff: batches and orders not yet sent to the factory, and
 * batches and orders not yet sent to the store. The bean can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same four ints in the
 * same order, or the values land in the wrong fields.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进出厂件数
 */
public class LogisticsCountBean extends BaseBean<LogisticsCountBean> implements Parcelable {
    private int inSendingCnt;//未送厂批次个数
    private int outSendingCnt;//未送店批次个数
    private int orderInCnt;//未送厂订单个数
    private int orderOutCnt;//未送店订单个数

    public int getInSendingCnt() {
        return inSendingCnt;
    }

    public int getOutSendingCnt() {
        return outSendingCnt;
    }

    public int getOrderInCnt() {
        return orderInCnt;
    }

    public int getOrderOutCnt() {
        return orderOutCnt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order inSendingCnt, outSendingCnt, orderInCnt, orderOutCnt. The Parcel
        // constructor reads back in exactly this order.
        dest.writeInt(this.inSendingCnt);
        dest.writeInt(this.outSendingCnt);
        dest.writeInt(this.orderInCnt);
        dest.writeInt(this.orderOutCnt);
    }

    public LogisticsCountBean() {
    }

    protected LogisticsCountBean(Parcel in) {
        this.inSendingCnt = in.readInt();
        this.outSendingCnt = in.readInt();
        this.orderInCnt = in.readInt();
        this.orderOutCnt = in.readInt();
    }

    /**
     * Android rebuilds the object through this public static field, found by the name CREATOR, so
     * the field must keep that name.
     */
    public static final Parcelable.Creator<LogisticsCountBean> CREATOR = new Parcelable.Creator<LogisticsCountBean>() {
        @Override
        public LogisticsCountBean createFromParcel(Parcel source) {
            return new LogisticsCountBean(source);
        }

        @Override
        public LogisticsCountBean[] newArray(int size) {
            return new LogisticsCountBean[size];
        }
    };
}
