package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class BatchEvent {

    public enum Message {
        Msgcount, againlogin
    }

    private Message message;
    private Object data;

    public BatchEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new BatchEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new BatchEvent(message, data));
    }
}
