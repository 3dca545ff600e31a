/*
 * Business entry used to drop duplicates when an order is placed: two entries are the same when
 * both businessId and businessName match. equals and hashCode read the same two fields and treat
 * nulls the same way, so equal entries always share a hash code, which HashSet relies on.
 */
package com.welrozo.steward.bean;

/**
 * 下单时去除重复的业务（放入HashSet，按业务id和名称判断相同）
 */
public class RepetitionBean {

    private String businessName;
    private String businessId;

    public RepetitionBean(String businessName, String businessId) {
        this.businessName = businessName;
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessId() {
        return businessId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RepetitionBean)) return false;
        RepetitionBean that = (RepetitionBean) o;
        // Two nulls in the same field count as equal. A null against a non-null value never does.
        return (businessId == null ? that.businessId == null : businessId.equals(that.businessId))
                && (businessName == null ? that.businessName == null : businessName.equals(that.businessName));
    }

    @Override
    public int hashCode() {
        // Example: id "1" with a null name gives "1".hashCode() = 49, then 31 * 49 + 0 = 1519.
        // Both fields null gives 0.
        int result = businessId != null ? businessId.hashCode() : 0;
        result = 31 * result + (businessName != null ? businessName.hashCode() : 0);
        return result;
    }
}
