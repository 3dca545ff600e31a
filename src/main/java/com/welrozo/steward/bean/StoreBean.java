/*
 * A store from the store list, also built locally as a tab on the add-clothes screen from a name
 * and a select flag. isCheck, select and enabled are local UI state, not server fields.
 */
package com.welrozo.steward.bean;

/**
 * 门店列表，也用作添加衣物时的页签（name + select）
 */
public class StoreBean extends BaseListBean<StoreBean> {

    /**
     * id : 门店id
     * name : 门店名称
     */
    private String id;
    private String name;
    private boolean isCheck;//本地：是否选中
    private boolean select;//本地：页签是否可进入
    private boolean enabled;//本地：页签是否可用

    public StoreBean() {
    }

    /**
     * Tab constructor: id stays null, and isCheck and enabled start false.
     */
    public StoreBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
