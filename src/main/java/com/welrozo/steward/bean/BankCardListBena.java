/*
 * Response whose data holds a list of bank accounts. Each account has a holder name, a number and
 * a local selection flag.
 */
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

    public static class ListBean {
        /**
         * accountName : 户名
         * accountNo : 卡号
         */
        private String accountName;
        private String accountNo;
        /**
         * Local flag that starts false on each parsed item until setCheck changes it.
         */
        private boolean isCheck;//本地：是否选中

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
