/*
 * Posts NOSUPPORT or READCARD on the default EventBus, either with a payload or with null data;
 * the private constructor forces callers through the two static post methods.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ReadCardEvent extends BaseEvent<ReadCardEvent.Message> {

    public enum Message {
        NOSUPPORT, READCARD
    }

    private ReadCardEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new ReadCardEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ReadCardEvent(message, data));
    }
}
