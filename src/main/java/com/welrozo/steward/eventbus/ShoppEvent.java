/*
 * Posts one of five shopping messages on the default EventBus, either with a payload or with null
 * data; the private constructor forces callers through the two static post methods.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppEvent extends BaseEvent<ShoppEvent.Message> {

    public enum Message {
        CHAGE_ADD_COUNT, ADD_COUNT, UPDATE_ADDRESS, STORE, FINISH
    }

    private ShoppEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new ShoppEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppEvent(message, data));
    }
}
