/*
 * Posts an update message with a payload on the default EventBus; the private constructor leaves
 * postHasData as the only way to build one.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AppEvent extends BaseEvent<AppEvent.Message> {

    public enum Message {
        update
    }

    private AppEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new AppEvent(message, data));
    }
}
