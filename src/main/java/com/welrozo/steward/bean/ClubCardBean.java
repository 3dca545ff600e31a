/*
 * Picker option: the picker shows the name through getPickerViewText, and the caller reads getId
 * for the chosen entry.
 */
package com.welrozo.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器的选项（名称 + id）
 */
public class ClubCardBean implements IPickerViewData {

    private String name;
    private String id;

    public ClubCardBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
