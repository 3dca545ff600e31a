/*
 * Common response envelope. Reading its status code also triggers the re-login flow.
 */
package com.welrozo.steward.bean;

import com.welrozo.steward.eventbus.BatchEvent;

/**
 * 接口返回的公共数据 {httpCode,msg,data}
 * 子类一般把自己作为data：X extends BaseBean&lt;X&gt;
 */
public class BaseBean<T> {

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
    private T data;

    public int getHttpCode() {
        // Each read of a 401 or 403 code posts a re-login event, so reading it more than once for
        // one response posts the event more than once.
        if (httpCode == 403 || httpCode == 401) {
            //重新登录
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        }
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
