/*
 * Staff profile from the login response. Only account and alias have setters, so every other field
 * keeps the value it was built with.
 */
package com.welrozo.steward.bean;

/**
 * 登录返回的员工信息
 */
public class LoginBean extends BaseBean<LoginBean> {

    /**
     * accessToken : 登录凭证，之后的请求都带上
     * account : 员工账号（也作为签名用的account）
     * name : 员工姓名
     * imgPath : 头像
     * phone : 手机号
     * alias : 推送别名
     * role : 13 物流人员，其它为取送/门店人员
     */
    private String accessToken;
    private String account;
    private String name;
    private String imgPath;
    private String phone;
    private String alias;
    /**
     * Role 13 marks logistics staff. Any other value, including the int default 0, counts as
     * pickup or store staff.
     */
    private int role;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the imgPath field, even though the getter has a different name.
     */
    public String getHeadImg() {
        return imgPath;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRole() {
        return role;
    }
}
