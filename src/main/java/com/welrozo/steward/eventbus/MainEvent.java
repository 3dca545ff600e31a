package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class MainEvent {

    public enum Message {
        UN_BUNDLE, START_WORK
    }

    private Message message;
    private Object data;

    public MainEvent(Message message, Object data) {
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
        EventBus.getDefault().post(new MainEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new MainEvent(message, data));
    }
}
