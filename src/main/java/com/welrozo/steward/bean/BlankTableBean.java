/*
 * Bank dictionary response whose data is a list of these, each an id and a display name.
 */
package com.welrozo.steward.bean;

/**
 * 银行字典
 */
public class BlankTableBean extends BaseListBean<BlankTableBean> {

    /**
     * id : 银行id
     * name : 银行名称
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
