/*
 * Holds one product entry (id, name, price, quantity, discounts, chosen service and owning
 * business identifiers) with its list of attached services, and carries it between Android
 * components as a Parcelable. The two public constructors fill the fields a caller knows up front;
 * the others come from setters or from the parcel constructor. writeToParcel and the protected
 * Parcel constructor must walk the fields in the same order, and the nested ServiceListBean list
 * goes through that class's own write/read pair. Equality and hashing use id alone, so collections
 * treat beans sharing an id as one entry whatever their count or price.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.steward.util.CheckUtils;

import java.util.List;

/**
 * 商品基本数据
 */
public class ShoppingBean extends BaseListBean<ShoppingBean> implements Parcelable {
    private int isCustomNum;
    private String code;
    /**
     * 0:代下单 1:自营
     */
    private int saleType=0;
    /**
     * Attached services, parcelled as a typed list; a null list is written as a null marker and
     * comes back as null rather than as an empty list.
     */
    private List<ServiceListBean> serviceList;
    /**
     * 商品折扣
     */
    private int discount;

    /**
     * 商品策略
     */
    private int saleDiscount;

    /**
     * 业务的条件 app显示
     */
    private String selectServiceName = "";
    /**
     * Both public constructors overwrite this "" default and selectServiceName's with whatever the
     * caller passes, including null, and the parcel constructor does the same with the value read
     * back.
     */
    private String selectServiceId = "";

    /**
     * Leaves mercBusinessId, typeId, businessId and businessName null and saleType at 0; use the
     * longer constructor or the setters when those values matter.
     */
    public ShoppingBean(String id, int count, String name, String imgPath, int price, int saleDiscount, String selectServiceName, String selectServiceId) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.imgPath = imgPath;
        this.price = price;
        this.saleDiscount = saleDiscount;
        this.selectServiceName = selectServiceName;
        this.selectServiceId = selectServiceId;
    }

    /**
     * Same as the shorter constructor, but also sets the four business and type identifiers, so
     * the bean carries which business and type it belongs to.
     */
    public ShoppingBean(String mercBusinessId, String typeId,String businessId, String businessName, String id, int count, String name, String imgPath, int price, int saleDiscount, String selectServiceName, String selectServiceId) {
        this.mercBusinessId=mercBusinessId;
        this.typeId=typeId;
        this.businessId=businessId;
        this.businessName=businessName;
        this.id = id;
        this.count = count;
        this.name = name;
        this.imgPath = imgPath;
        this.price = price;
        this.saleDiscount = saleDiscount;
        this.selectServiceName = selectServiceName;
        this.selectServiceId = selectServiceId;
    }

    /**
     * The getters for this field, selectServiceName and name return the result of
     * CheckUtils.isEmptyString instead of the raw field, while the setters store the value
     * unchanged, so the getter may not return exactly what was set.
     */
    public String getSelectServiceId() {
        return CheckUtils.isEmptyString(selectServiceId);
    }

    public void setSelectServiceId(String selectServiceId) {
        this.selectServiceId = selectServiceId;
    }

    public String getSelectServiceName() {
        return CheckUtils.isEmptyString(selectServiceName);
    }

    public void setSelectServiceName(String selectServiceName) {
        this.selectServiceName = selectServiceName;
    }

    public void setMercBusinessId(String mercBusinessId) {
        this.mercBusinessId = mercBusinessId;
    }

    /**
     * 商品绑定的业务id
     */
    private String businessId;
    /**
     * 商品绑定的业务
     */
    private String businessName;
    /**
     * 商家Id
     */
    private String mercBusinessId;

    /**
     * The quantity is not part of equals or hashCode, so changing it does not move the bean inside
     * a HashSet or HashMap.
     */
    private int count;
    private int cityId;
    private int storeId;
    /**
     * 商品序号
     */
    private int sortNo;
    private int unit;
    private String firstWord;
    private int price;
    private String imgPath;
    private String name;
    private String typeId;
    private String id;
    private String unitText;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public void setIsCustomNum(int isCustomNum) {
        this.isCustomNum = isCustomNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getDiscount() {
        return discount;
    }

    public int getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(int saleDiscount) {
        this.saleDiscount = saleDiscount;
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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Like the selected-service getters, this goes through CheckUtils.isEmptyString; the parcel
     * writes the raw name field, not this getter's result.
     */
    public String getName() {
        return CheckUtils.isEmptyString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id decides equality; price, count, discounts and the chosen service are
        // ignored, so two beans with id "7" and counts 1 and 3 compare equal.
        ShoppingBean bean= (ShoppingBean) o;
        return this.id.equals(bean.id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps equal beans in the same hash bucket;
        // id must be set before the bean is hashed or compared.
        return this.id.hashCode();
    }

    /**
     * One service that can be attached to a product. It has its own nine-field parcel format and
     * is written element by element when the outer bean parcels serviceList.
     */
    public static class ServiceListBean implements Parcelable {
        private String code;
        private String firstWord;
        private int sortNo;
        private int productId;
        private int price;
        private String name;
        private  String id;
        private int relId;
        private int businessId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFirstWord() {
            return firstWord;
        }

        public void setFirstWord(String firstWord) {
            this.firstWord = firstWord;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRelId() {
            return relId;
        }

        public void setRelId(int relId) {
            this.relId = relId;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        /**
         * Lets callers build an instance and fill it through setters, apart from the Parcel
         * constructor.
         */
        public ServiceListBean(){

        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (code, firstWord, sortNo, productId, price, name, id, relId,
            // businessId) is the contract the Parcel constructor below reads back; inserting or
            // reordering a field must be mirrored there.
            dest.writeString(this.code);
            dest.writeString(this.firstWord);
            dest.writeInt(this.sortNo);
            dest.writeInt(this.productId);
            dest.writeInt(this.price);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeInt(this.relId);
            dest.writeInt(this.businessId);
        }

        /**
         * Reads the nine values in exactly the order writeToParcel wrote them; a mismatch shifts
         * every later value into the wrong field instead of raising an error.
         */
        protected ServiceListBean(Parcel in) {
            this.code = in.readString();
            this.firstWord = in.readString();
            this.sortNo = in.readInt();
            this.productId = in.readInt();
            this.price = in.readInt();
            this.name = in.readString();
            this.id = in.readString();
            this.relId = in.readInt();
            this.businessId = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR when unparcelling, and the outer bean passes
         * it to createTypedArrayList to rebuild serviceList.
         */
        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel source) {
                return new ServiceListBean(source);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                // Returns an array of nulls; the framework fills the slots itself.
                return new ServiceListBean[size];
            }
        };
    }

    /**
     * 商品绑定的业务Id
     */
    private String proTypeId;

    @Override
    public int describeContents() {
        // Zero because nothing parcelled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 24 values; the Parcel constructor reads them back in the same order, and any
        // change to this list must be made in both places.
        dest.writeInt(this.isCustomNum);
        dest.writeString(this.code);
        dest.writeInt(this.saleType);
        // writeTypedList calls ServiceListBean.writeToParcel for each element, so that class's
        // field order is nested inside this one.
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.discount);
        dest.writeInt(this.cityId);
        dest.writeInt(this.storeId);
        dest.writeInt(this.sortNo);
        dest.writeInt(this.unit);
        dest.writeString(this.firstWord);
        dest.writeInt(this.price);
        // saleDiscount sits between price and imgPath; the reader takes it in the same position.
        dest.writeInt(this.saleDiscount);

        dest.writeString(this.imgPath);
        dest.writeString(this.name);
        dest.writeString(this.typeId);
        dest.writeString(this.id);
        dest.writeString(this.unitText);
        dest.writeInt(this.count);
        dest.writeString(this.businessName);
        dest.writeString(this.businessId);
        dest.writeString(this.mercBusinessId);
        dest.writeString(this.selectServiceName);
        dest.writeString(this.selectServiceId);
        // proTypeId is written last, so its value only survives through the parcel.
        dest.writeString(this.proTypeId);
    }

    /**
     * Rebuilds every field from the parcel in writeToParcel's order; the defaults of saleType and
     * the selected-service strings are replaced by whatever was written.
     */
    protected ShoppingBean(Parcel in) {
        super();
        this.isCustomNum = in.readInt();
        this.code = in.readString();
        this.saleType = in.readInt();
        // Rebuilds the nested list with ServiceListBean.CREATOR; a list written as null comes back
        // null.
        this.serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
        this.discount = in.readInt();
        this.cityId = in.readInt();
        this.storeId = in.readInt();
        this.sortNo = in.readInt();
        this.unit = in.readInt();
        this.firstWord = in.readString();
        this.price = in.readInt();
        this.saleDiscount = in.readInt();
        this.imgPath = in.readString();
        this.name = in.readString();
        this.typeId = in.readString();
        this.id = in.readString();
        this.unitText = in.readString();
        this.count = in.readInt();
        this.businessName = in.readString();
        this.businessId = in.readString();
        this.mercBusinessId = in.readString();
        this.selectServiceName = in.readString();
        this.selectServiceId = in.readString();
        this.proTypeId = in.readString();
    }

    /**
     * Required by Android to recreate the bean from a Parcel, for example when it is passed in an
     * Intent or Bundle.
     */
    public static final Creator<ShoppingBean> CREATOR = new Creator<ShoppingBean>() {
        @Override
        public ShoppingBean createFromParcel(Parcel source) {
            return new ShoppingBean(source);
        }

        @Override
        public ShoppingBean[] newArray(int size) {
            // The array starts full of nulls; the framework fills it.
            return new ShoppingBean[size];
        }
    };
}
