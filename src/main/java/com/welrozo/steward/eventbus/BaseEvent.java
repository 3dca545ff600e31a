/*
 * Pairs an immutable message tag with an untyped payload; the package-private constructor means
 * only event classes in this package create them.
 */
package com.welrozo.steward.eventbus;

/**
 * 事件基类：消息类型和附带的数据
 */
public class BaseEvent<M> {

    private M message;
    private Object data;

    BaseEvent(M message, Object data) {
        this.message = message;
        this.data = data;
    }

    public M getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
