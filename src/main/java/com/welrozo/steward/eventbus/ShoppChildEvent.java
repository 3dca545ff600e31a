package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppChildEvent {

    public enum Message {
        ADD_COUNT, SUBTRACT_COUNT, CLEAR_ALL
    }

    private Message message;
    private Object data;

    public ShoppChildEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new ShoppChildEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppChildEvent(message, data));
    }
}
