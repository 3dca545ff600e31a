package com.welrozo.steward.bean;

import com.welrozo.steward.eventbus.BatchEvent;

import java.util.List;

/**
 * 接口返回的公共数据，data为数组 {httpCode,msg,data:[]}
 */
public class BaseListBean<T> {

    /**
     * httpcode
     */
    private int httpCode;

    /**
     * 提示消息
     */
    private String msg;

    /**
     * 数据
     */
    private List<T> data;

    public int getHttpCode() {
        if (httpCode == 403 || httpCode == 401) {
            //重新登录
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        }
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
