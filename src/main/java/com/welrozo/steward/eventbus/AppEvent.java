package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AppEvent {

    public enum Message {
        update
    }

    private Message message;
    private Object data;

    public AppEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new AppEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new AppEvent(message, data));
    }
}
