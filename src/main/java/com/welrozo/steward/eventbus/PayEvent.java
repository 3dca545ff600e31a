/*
 * Posts PAY_SUCCEED or PAY_FINISG on the default EventBus, either with a payload or with null
 * data; the private constructor forces callers through the two static post methods.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayEvent extends BaseEvent<PayEvent.Message> {

    public enum Message {
        PAY_SUCCEED, PAY_FINISG
    }

    private PayEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new PayEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new PayEvent(message, data));
    }
}
