package com.welrozo.steward.bean;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListBena extends BaseBean<BankCardListBena> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * accountName : 户名
         * accountNo : 卡号
         */
        private String accountName;
        private String accountNo;
        private boolean isCheck;//本地：是否选中

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
