/*
 * Posts a Msgcount or againlogin message with no payload on the default EventBus, so subscribers
 * get null from getData.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class BatchEvent extends BaseEvent<BatchEvent.Message> {

    public enum Message {
        Msgcount, againlogin
    }

    private BatchEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new BatchEvent(message, null));
    }
}
