package dispatch.filter;

import android.os.Bundle;

import ralveto.cache.store.SamplingState;

/** Lets an event through while the analytics sampling switch is on. */
public final class EventFilter {
    private EventFilter() {
    }

    public static boolean accepts(int category, Bundle metadata) {
        return SamplingState.isEnabled();
    }
}
