/*
 * A business type together with the garment categories under it. Each entry has its own id, a
 * merchant business id and a list of TypeListBean categories. Only the categories implement
 * Parcelable, so a category can go into a Bundle or Intent on its own while the outer bean cannot.
 * The id and name fields have setters on both levels.
 */
package com.welrozo.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 全部业务及业务下的衣物分类
 */
public class businessWholeBean extends BaseListBean<businessWholeBean> {

    /**
     * id : 业务id
     * name : 洗衣
     * mercBusinessId : 商家业务id
     * typeList : [{"id":"1","businessId":"1","name":"上衣"}]
     */
    private String id;
    private String name;
    private String mercBusinessId;
    private List<TypeListBean> typeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean implements Parcelable {
        /**
         * id : 分类id
         * businessId : 业务id
         * name : 上衣
         */
        private String id;
        private String businessId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinessId() {
            return businessId;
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
            // Writes the strings in the order id, businessId, name. The Parcel constructor reads
            // them back in this order, so swapping two lines here without the same swap there
            // exchanges their values silently.
            dest.writeString(this.id);
            dest.writeString(this.businessId);
            dest.writeString(this.name);
        }

        public TypeListBean() {
        }

        protected TypeListBean(Parcel in) {
            this.id = in.readString();
            this.businessId = in.readString();
            this.name = in.readString();
        }

        /**
         * Android uses this public static field named CREATOR to rebuild a TypeListBean from a
         * Parcel, so it must keep that name.
         */
        public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
            @Override
            public TypeListBean createFromParcel(Parcel source) {
                return new TypeListBean(source);
            }

            @Override
            public TypeListBean[] newArray(int size) {
                return new TypeListBean[size];
            }
        };
    }
}
