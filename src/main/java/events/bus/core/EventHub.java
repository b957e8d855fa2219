package events.bus.core;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: hands on to EventBus's default instance. */
public final class EventHub {
    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
