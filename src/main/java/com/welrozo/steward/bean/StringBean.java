/*
 * Carries a bundle of values: a product line (name, count, price, discount, path, selected service
 * and business identifiers) together with request-result fields (httpCode, msg, timestamp, data,
 * state). It can be passed between Android components as a Parcelable. Instances come from the
 * twelve-argument constructor or from a Parcel, and the result fields and several product fields
 * are filled only through setters or a parcel. Reading httpCode posts a re-login event as a side
 * effect whenever the code is 401 or 403.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.util.CheckUtils;

/**
 * 公共的数据
 */
public class StringBean implements Parcelable {
    private String name;
    private int cnt;
    private int price;

    /**
     * 商品折扣
     */
    private int discount;
    private String id;
    private String path;
    private int saleType;

    /**
     * The public constructor never sets clodiscount, so it stays 0 unless the bean was rebuilt
     * from a parcel that carried another value.
     */
    public int getClodiscount() {
        return clodiscount;
    }

    private int clodiscount;

    public String getSrvName() {
        return srvName;
    }

    public String getSrvId() {
        return srvId;
    }

    /**
     * The "" defaults are overwritten by the constructor with the srvName/srvId arguments, which
     * may be null.
     */
    private String srvName = "";
    private String srvId = "";

    public int getSaleType() {
        return saleType;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Static accessor for the same CREATOR used to unparcel StringBean.
     */
    public static Creator<StringBean> getCREATOR() {
        return CREATOR;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Reads 23 values in the exact order writeToParcel writes them; adding a field means appending
     * it in both methods at the same position.
     */
    protected StringBean(Parcel in) {
        this.name = in.readString();
        this.cnt = in.readInt();
        this.price = in.readInt();
        this.discount = in.readInt();
        this.id = in.readString();
        this.path = in.readString();
        this.saleType = in.readInt();
        this.clodiscount=in.readInt();
        this.srvName = in.readString();
        this.srvId = in.readString();
        this.mercBusinessId = in.readString();
        this.businessId = in.readString();
        this.businessName = in.readString();
        this.proTypeId = in.readString();
        this.serviceName = in.readString();
        this.proServiceId = in.readString();
        this.amt = in.readInt();
        this.totalAmount = in.readString();
        this.httpCode = in.readInt();
        this.msg = in.readString();
        this.timestamp = in.readLong();
        this.data = in.readString();
        // The flag travels as one byte; any nonzero byte reads back as true.
        this.state = in.readByte() != 0;
    }

    public String getData() {
        return data;
    }

    private String data;

    public int getHttpCode() {
        // Every call with 401 or 403 posts BatchEvent againlogin, so calling this getter twice on
        // such a bean posts the event twice; setHttpCode itself posts nothing.
        if (httpCode == 403 || httpCode==401) {
            //重新登录
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        }
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 状态
     */
    private boolean state;//0成功 1失败


    /**
     * httpcode
     */
    private int httpCode;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * 提示消息
     */
    private String msg;

    public String getName() {
        return name;
    }

    public int getAmt() {
        return amt;
    }

    public int getCnt() {
        return cnt;
    }

    public String getCnts() {
        // Decimal text of cnt, for example cnt 12 gives "12" and the default 0 gives "0".
        return String.valueOf(cnt);
    }

    public int getPrice() {
        return price;
    }

    /**
     * 商品绑定的业务
     */
    private String businessName;
    /**
     * 商品绑定的业务Id
     */
    private String proTypeId;
    /**
     * 商品绑定的业务id
     */
    private String businessId;
    /**
     * 商家Id
     */
    private String mercBusinessId;

    public String getServiceName() {
        return serviceName;
    }

    public String getProServiceId() {
        return proServiceId;
    }

    /**
     * 商品绑定的业务
     */
    private String serviceName;
    /**
     * 商品绑定的业务Id
     */
    private String proServiceId;


    private int amt;
    private String totalAmount;

    /**
     * Sets only the product and business fields; saleType, clodiscount, serviceName, proServiceId,
     * amt, totalAmount and all result fields keep their Java defaults (0, null, false).
     */
    public StringBean(String mercBusinessId, String businessId, String businessName, String proTypeId, String id, String path, String name, int cnt, int price, int discount, String srvName, String srvId) {
        this.mercBusinessId=mercBusinessId;
        this.businessId=businessId;
        this.businessName=businessName;
        this.proTypeId=proTypeId;
        this.id = id;
        // Only path goes through CheckUtils.isEmptyString at construction; the other strings are
        // stored as passed.
        this.path = CheckUtils.isEmptyString(path);
        this.name=name;
        this.cnt=cnt;
        this.price=price;
        this.discount=discount;
        this.srvName = srvName;
        this.srvId = srvId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getProTypeId() {
        return proTypeId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor item for item; the lists currently agree
        // on all 23 values.
        dest.writeString(this.name);
        dest.writeInt(this.cnt);
        dest.writeInt(this.price);
        dest.writeInt(this.discount);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeInt(this.saleType);
        dest.writeInt(this.clodiscount);
        dest.writeString(this.srvName);
        dest.writeString(this.srvId);
        dest.writeString(this.mercBusinessId);
        dest.writeString(this.businessId);
        dest.writeString(this.businessName);
        dest.writeString(this.proTypeId);
        dest.writeString(this.serviceName);
        dest.writeString(this.proServiceId);
        dest.writeInt(this.amt);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.httpCode);
        dest.writeString(this.msg);
        dest.writeLong(this.timestamp);
        dest.writeString(this.data);
        // Booleans go out as a single byte, 1 for true and 0 for false, and the reader turns it
        // back with != 0.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    public static final Creator<StringBean> CREATOR = new Creator<StringBean>() {
        @Override
        public StringBean createFromParcel(Parcel source) {
            return new StringBean(source);
        }

        @Override
        public StringBean[] newArray(int size) {
            return new StringBean[size];
        }
    };

}
