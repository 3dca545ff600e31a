/*
 * One entry on the home screen grid: a display name, a drawable resource id and a message count.
 * Only the message count can change after construction.
 */
package com.welrozo.steward.bean;

/**
 * 首页功能项
 */
public class HomeBean {

    private String name;
    private int msgCount;
    private int drawable;

    public HomeBean(String name, int msgCount, int drawable) {
        this.name = name;
        this.msgCount = msgCount;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Lets a caller refresh the count shown on this entry without rebuilding it.
     */
    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getDrawable() {
        return drawable;
    }
}
