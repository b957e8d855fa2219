/*
 * Abstract base that only passes its constructor arguments on to EventRecord, so the concrete
 * event types share one type.
 */
package sdk.analytics.core.event.model.builder;

import android.annotation.SuppressLint;

import sdk.analytics.core.event.model.EventRecord;

/**
 * 数据事件话
 * 核心事件类
 * Core event class
 */
@SuppressLint("LongLogTag")
public abstract class BaseEvent extends EventRecord {

    public BaseEvent(String eventName, int flushMode, boolean instant, boolean sync) {
        super(eventName, flushMode, instant, sync);
    }
}
