package events.bus.core;

import org.greenrobot.eventbus.EventBus;

/** Posts the app's events: hands on to EventBus's default instance (the one EventHub registers with). */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
