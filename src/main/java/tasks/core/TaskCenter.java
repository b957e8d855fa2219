package tasks.core;

import java.util.List;

import dispatch.work.Transport;
import model.data.records.EventRecord;

/** Sends an analytics stream: its queued events leave the queue (no collection server is reached from this build). */
public final class TaskCenter {
    private static final TaskCenter INSTANCE = new TaskCenter();

    private TaskCenter() {
    }

    public static TaskCenter getInstance() {
        return INSTANCE;
    }

    /** Sends the queued events of the named stream; returns how many left the queue. */
    public int send(String eventName) {
        List<EventRecord> events = Transport.get().drain(eventName);
        return events.size();
    }
}
