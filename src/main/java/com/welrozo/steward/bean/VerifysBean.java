package com.welrozo.steward.bean;

/**
 * 校验账号
 */
public class VerifysBean extends BaseBean<VerifysBean> {
}
