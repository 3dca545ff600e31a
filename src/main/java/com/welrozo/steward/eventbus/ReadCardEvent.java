package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ReadCardEvent {

    public enum Message {
        NOSUPPORT, READCARD
    }

    private Message message;
    private Object data;

    public ReadCardEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new ReadCardEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ReadCardEvent(message, data));
    }
}
