/*
 * Posts an unselect message with a payload on the default EventBus; the private constructor leaves
 * postHasData as the only way to build one.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AddClothingEvent extends BaseEvent<AddClothingEvent.Message> {

    public enum Message {
        unselect
    }

    private AddClothingEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new AddClothingEvent(message, data));
    }
}
