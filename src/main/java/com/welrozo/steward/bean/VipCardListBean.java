/*
 * Membership card level entry for a picker. The picker displays the name through
 * getPickerViewText, and getId identifies the chosen level.
 */
package com.welrozo.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 会员卡等级列表
 */
public class VipCardListBean extends BaseListBean<VipCardListBean> implements IPickerViewData {

    /**
     * id : 会员卡id
     * name : 金卡
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
