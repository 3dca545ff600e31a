/*
 * Posts ADD_COUNT, SUBTRACT_COUNT or CLEAR_ALL on the default EventBus, either with a payload or
 * with null data; the private constructor forces callers through the two static methods.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppChildEvent extends BaseEvent<ShoppChildEvent.Message> {

    public enum Message {
        ADD_COUNT, SUBTRACT_COUNT, CLEAR_ALL
    }

    private ShoppChildEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new ShoppChildEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppChildEvent(message, data));
    }
}
