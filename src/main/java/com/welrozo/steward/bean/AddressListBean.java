package com.welrozo.steward.bean;

/**
 * 用户地址列表，data为SearchUserBean.AddressListBean数组
 */
public class AddressListBean extends BaseListBean<SearchUserBean.AddressListBean> {
}
