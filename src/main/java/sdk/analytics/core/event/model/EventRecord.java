/*
 * Holds an event's name and delivery options, and sends each dispatch to RequestDispatcher along
 * with a timestamp. The fields are public and mutable, so subclasses can change the flush mode
 * before dispatching.
 */
package sdk.analytics.core.event.model;

import android.annotation.SuppressLint;
import android.os.Bundle;

import ralveto.cache.store.RequestDispatcher;
import app.sdk.core.config.ConfigRegistry;

/**
 * 数据事件话
 * 核心事件模型
 * Core event model
 */
@SuppressLint("LongLogTag")
public class EventRecord {
    public String eventName;
    public int flushMode;
    public boolean instant;
    public boolean sync;

    public EventRecord(String eventName, int flushMode, boolean instant, boolean sync) {
        this.eventName = eventName;
        this.flushMode = flushMode;
        this.instant = instant;
        this.sync = sync;
    }

    /**
     * Drops the event silently when ConfigRegistry has no legacy context.
     */
    public final void dispatch(int type, Bundle extras, int screenId, String authType, String qopFlag) {
        if (ConfigRegistry.getLegacyContext() == null) {
            return;
        }
        // The clone means later puts or removes on the caller's bundle do not change the queued
        // extras.
        Bundle saved = (extras != null)
                ? (Bundle) extras.clone()
                : null;
        // The timestamp is taken when dispatch is called, not when the request is later processed.
        long occurred = System.currentTimeMillis();
        RequestDispatcher.enqueue(eventName,
                type,
                screenId,
                authType,
                qopFlag,
                saved,
                occurred,
                instant,
                sync,
                flushMode);
    }
}
