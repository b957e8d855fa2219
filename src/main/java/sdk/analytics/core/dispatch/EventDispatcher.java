package sdk.analytics.core.dispatch;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The analytics event queue: events wait here until their stream is sent (TaskCenter.send). No collection server
 * is reached from this build, so a send takes the events off the queue and goes no further. At most
 * {@link #MAX_PENDING} events are kept; the oldest go first.
 */
public final class EventDispatcher {
    public static final int MAX_PENDING = 500;

    /** One queued event. */
    public static final class Event {
        public final String eventName;
        public final int type;
        public final int screenId;
        public final String authType;
        public final String qopFlag;
        public final Bundle extras;
        public final long occurred;
        public final boolean instant;
        public final boolean sync;
        public final int flushMode;

        Event(String eventName, int type, int screenId, String authType, String qopFlag, Bundle extras,
              long occurred, boolean instant, boolean sync, int flushMode) {
            this.eventName = eventName;
            this.type = type;
            this.screenId = screenId;
            this.authType = authType;
            this.qopFlag = qopFlag;
            this.extras = extras;
            this.occurred = occurred;
            this.instant = instant;
            this.sync = sync;
            this.flushMode = flushMode;
        }
    }

    private static final List<Event> pending = new ArrayList<>();

    private EventDispatcher() {
    }

    public static void enqueue(String eventName, int type, int screenId, String authType, String qopFlag,
                               Bundle extras, long occurred, boolean instant, boolean sync, int flushMode) {
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            pending.add(new Event(eventName, type, screenId, authType, qopFlag, extras, occurred, instant, sync,
                    flushMode));
        }
    }

    /** Takes the queued events of one stream off the queue, oldest first. */
    public static List<Event> drain(String eventName) {
        List<Event> out = new ArrayList<>();
        synchronized (pending) {
            Iterator<Event> it = pending.iterator();
            while (it.hasNext()) {
                Event event = it.next();
                if (eventName.equals(event.eventName)) {
                    out.add(event);
                    it.remove();
                }
            }
        }
        return out;
    }

    /** A copy of every queued event, oldest first. */
    public static List<Event> pending() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }
}
