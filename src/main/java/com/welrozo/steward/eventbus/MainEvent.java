/*
 * Posts UN_BUNDLE or START_WORK on the default EventBus, either with a payload or with null data;
 * the private constructor forces callers through the two static post methods.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class MainEvent extends BaseEvent<MainEvent.Message> {

    public enum Message {
        UN_BUNDLE, START_WORK
    }

    private MainEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new MainEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new MainEvent(message, data));
    }
}
