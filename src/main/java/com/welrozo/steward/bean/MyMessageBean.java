/*
 * One page of messages, typed through BasePageBean with ListBean as the row type.
 */
package com.welrozo.steward.bean;

/**
 * 我的消息（分页）
 */
public class MyMessageBean extends BasePageBean<MyMessageBean, MyMessageBean.ListBean> {

    /**
     * One message row. Title and isRead have setters, so a row can change in place. For example,
     * setIsRead(1) turns an unread row into a read one without reloading the page.
     */
    public static class ListBean {
        /**
         * id : 消息id
         * title : 标题
         * content : 内容
         * isRead : 0 未读 1 已读
         */
        private int id;
        private String title;
        private String content;
        private int isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
