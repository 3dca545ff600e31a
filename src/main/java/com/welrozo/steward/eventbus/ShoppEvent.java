package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppEvent {

    public enum Message {
        CHAGE_ADD_COUNT, ADD_COUNT, UPDATE_ADDRESS, STORE, FINISH
    }

    private Message message;
    private Object data;

    public ShoppEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new ShoppEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppEvent(message, data));
    }
}
