package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayEvent {

    public enum Message {
        PAY_SUCCEED, PAY_FINISG
    }

    private Message message;
    private Object data;

    public PayEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new PayEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new PayEvent(message, data));
    }
}
