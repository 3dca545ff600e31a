/*
 * Posts the single WOKE_STATE message with no payload on the default EventBus, so subscribers get
 * null from getData.
 */
package com.welrozo.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class WorkEvent extends BaseEvent<WorkEvent.Message> {

    public enum Message {
        WOKE_STATE
    }

    private WorkEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new WorkEvent(message, null));
    }
}
