/*
 * Holds one Tracker built when the class loads. Calling trackEvent stores true under a decoded key
 * in the shared preference store, so repeated calls leave the same stored state.
 */
package app.base.lib.common.util.helper;

import feature.host.main.app.setup.StringDecoder;
import app.base.lib.common.util.storage.PreferenceStore;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackerHolder {
    public static final Tracker INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new Tracker(null);
    }

    public static final class Tracker {

        public Tracker() {

        }

        /**
         * Takes a marker that is never read and only calls the no-argument constructor; the static
         * block passes null here.
         */
        public Tracker(DefaultConstructorMarker marker) {
            this();
        }

        public final void trackEvent() {
            PreferenceStore.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }
}
