package com.welrozo.steward.bean;

/**
 * 我的收益（余额收益）
 */
public class MyEarningBean extends BaseBean<MyEarningBean> {
}
