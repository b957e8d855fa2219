/*
 * Event variant that can attach a value taken from TimedKeyRegistry under a fixed key and can
 * switch from auto to explicit flushing. withKey records a key in the registry. withSessionName
 * stores what the registry returns for a key. send dispatches with that value attached and with
 * actionId as the screen id.
 */
package sdk.analytics.core.event.model.builder;

import android.os.Bundle;

import ralveto.cache.store.TimedKeyRegistry;

import org.alex.analytics.Alex;

import feature.host.main.app.setup.StringDecoder;

/**
 * 数据事件话
 * Event that can switch to explicit flushing.
 */
public final class ManualEvent extends BaseEvent {

    public int actionId = 0;

    /**
     * The value -1 means unset; attachSessionId adds it only when it is zero or more.
     */
    public long sessionId = -1L;

    public ManualEvent(String eventName, int flushMode, boolean instant, boolean sync) {
        super(eventName, flushMode, instant, sync);
    }

    public ManualEvent withKey(String key) {
        TimedKeyRegistry.record(key);
        return this;
    }


    public ManualEvent send(int action, Bundle payload) {
        this.dispatch(
                action,
                attachSessionId(payload),
                actionId,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return this;
    }

    /**
     * A null bundle is replaced by a new one, so send always dispatches non-null extras.
     */
    public Bundle attachSessionId(Bundle bundle) {
        Bundle dest = bundle;
        if (dest == null) {
            dest = new Bundle();
        }
        if (sessionId >= 0) {
            dest.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        }
        return dest;
    }

    public ManualEvent withSessionName(String key) {
        long delta = TimedKeyRegistry.elapsedSince(key);
        sessionId = delta;
        return this;
    }

    /**
     * Only the AUTO mode is changed; any other mode is left as it is.
     */
    public ManualEvent setExplicitFlush() {
        if (flushMode == Alex.FlushBehavior.AUTO.ordinal()) {
            flushMode = Alex.FlushBehavior.EXPLICIT_ONLY.ordinal();
        }
        return this;
    }
}
