package com.welrozo.steward.bean;

/**
 * 支付/充值相关返回：二维码地址、流水号、支付状态
 */
public class BalanceBean extends BaseBean<BalanceBean> {

    /**
     * codeUrl : 扫码支付的二维码内容
     * seq : 交易流水号，查询支付状态用
     * status : -1 失败 0 支付中 1 成功
     * balance : 会员储值余额（分）
     */
    private String codeUrl;
    private String seq;
    private int status;
    private int balance;

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public int getBalance() {
        return balance;
    }
}
