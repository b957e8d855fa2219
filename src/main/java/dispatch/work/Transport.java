package dispatch.work;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.data.records.EventRecord;

/**
 * The analytics event transport: events wait here until their stream is sent (TaskCenter.send). No collection
 * server is reached from this build, so a send takes the events off the queue and goes no further. At most
 * {@link #MAX_PENDING} events are kept; the oldest go first.
 */
public final class Transport {
    public static final int MAX_PENDING = 500;

    private static final Transport INSTANCE = new Transport();

    private final List<EventRecord> pending = new ArrayList<>();

    private Transport() {
    }

    public static Transport get() {
        return INSTANCE;
    }

    public void send(String namespace, int category, Bundle metadata, int type, int sessionStart, long elapsedTime,
                     boolean interval, boolean mainPropReq, String groupLabel, String properties) {
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            pending.add(new EventRecord(namespace, category, type, groupLabel, properties, metadata, elapsedTime,
                    interval, mainPropReq, sessionStart));
        }
    }

    /** The app's own streams: queued like the others. */
    public void sendTagged(String namespace, int category, Bundle metadata, int type, int sessionStart,
                           long elapsedTime, boolean interval, boolean mainPropReq, String groupLabel,
                           String properties) {
        send(namespace, category, metadata, type, sessionStart, elapsedTime, interval, mainPropReq, groupLabel,
                properties);
    }

    /** Takes the queued events of one stream off the queue, oldest first. */
    public List<EventRecord> drain(String namespace) {
        List<EventRecord> out = new ArrayList<>();
        synchronized (pending) {
            Iterator<EventRecord> it = pending.iterator();
            while (it.hasNext()) {
                EventRecord event = it.next();
                if (namespace.equals(event.namespace)) {
                    out.add(event);
                    it.remove();
                }
            }
        }
        return out;
    }
}
