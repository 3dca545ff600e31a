package com.welrozo.steward.bean;

import java.util.List;

/**
 * 我的消息（分页）
 */
public class MyMessageBean extends BaseBean<MyMessageBean> {

    /**
     * total : 12
     * pages : 1
     * list : []
     */
    private int total;
    private int pages;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
