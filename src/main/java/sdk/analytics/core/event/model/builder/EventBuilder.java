/*
 * Creates named events with the auto flush mode and sends them at once through dispatch, or turns
 * them into a ManualEvent for further setup. withType and withPayload each dispatch immediately
 * with screen id 0 and fixed decoded strings, and return this so calls can be chained. sendAsync
 * passes a name to TaskCenter on the shared executor.
 */
package sdk.analytics.core.event.model.builder;

import android.os.Bundle;
import android.text.TextUtils;

import org.alex.analytics.Alex;

import feature.host.main.app.setup.StringDecoder;
import tasks.core.TaskCenter;
import tasks.core.TaskExecutors;

/**
 * 数据事件话
 * 核心事件构建器
 * Core event builder
 */
public class EventBuilder extends BaseEvent {

    public EventBuilder(String eventName, int flushMode, boolean instant, boolean sync) {
        super(eventName, flushMode, instant, sync);
    }

    /**
     * Defaults are instant false and sync true.
     */
    public static EventBuilder createNamed(String eventName) {
        return create(
                eventName,
                false,
                true);
    }

    /**
     * A null or empty name throws IllegalArgumentException. The flush mode is always the AUTO
     * ordinal.
     */
    public static EventBuilder create(String eventName, boolean instant, boolean sync) {
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return new EventBuilder(eventName,
                Alex.FlushBehavior.AUTO.ordinal(),
                instant,
                sync);
    }

    public static EventBuilder createDefault() {
        return create(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false,
                true);
    }


    /**
     * Passes null extras, so dispatch has nothing to clone.
     */
    public EventBuilder withType(int action) {
        this.dispatch(
                action,
                null,
                0,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return this;
    }


    public EventBuilder withPayload(int action, Bundle msg) {
        this.dispatch(
                action,
                msg,
                0,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return this;
    }

    /**
     * Copies the current field values. Later changes to the ManualEvent, such as its flush mode,
     * do not affect this builder.
     */
    public ManualEvent build() {
        return new ManualEvent(
                eventName,
                flushMode,
                instant,
                sync);
    }

    public void sendAsync(String eventName) {
        // The parameter shadows the field, so the name checked and sent is the argument, not this
        // builder's eventName. Null, empty and two decoded names are skipped.
        if (eventName == null || "".equals(eventName)
                || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(eventName)
                || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(eventName)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                TaskCenter.getInstance().send(eventName);
            }
        };
        // Returns before the send runs, because the work happens on the executor's thread.
        TaskExecutors.executor.execute(task);
    }
}
