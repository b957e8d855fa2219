/*
 * A static facade over CloudBootstrap.INSTANCE for remote config: typed reads with caller-supplied
 * defaults, registering names to track, registering value and map callbacks, and opening bundled
 * asset streams through AssetStore. A single shared Reader performs the calls, and the static
 * helpers at the bottom forward to it. Each Reader method only delegates, apart from null-callback
 * guards and a copy of the fetch key array.
 */
package sdk.cloud.config;

import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import sdk.base.core.AppSdk;
import sdk.config.core.bootstrap.CloudBootstrap;

import assets.AssetStore;

import org.cloud.library.AbstractCloudConfig;

public final class CloudConfigs {
    /**
     * Created at class load and shared by every static helper, so the facade itself holds no
     * per-caller state.
     */
    public static final Reader reader = new Reader(null);

    public interface ReadyCallback {
        void onFailure();

        void onReady();
    }

    public interface MapCallback {
        void onMap(String prefix, Map<String, String> map);
    }

    public interface ValueCallback2 {
        void onValue(String key);
    }

    public static final class Reader {
        /**
         * Marker constructor that only delegates to the no-arg constructor.
         */
        public Reader(DefaultConstructorMarker constructor_marker) {
            this();
        }

        public Reader() {
        }

        public final void init(AbstractCloudConfig config) {
            // The elapsedRealtime result is discarded here and in the other getters, so it has no
            // effect on the returned value.
            SystemClock.elapsedRealtime();
            CloudBootstrap.INSTANCE.init(config);
        }

        public final String getString(String key, String defaultValue) {
            SystemClock.elapsedRealtime();
            // The default is passed through to CloudBootstrap, which decides when it applies.
            return CloudBootstrap.INSTANCE.resolveString(key, defaultValue);
        }

        public final String getStringWithDefault(String scene, String suffix, String defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudBootstrap.INSTANCE.getStringWithDefault(scene, suffix, defaultValue);
        }

        public final int getInt(String key, int defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudBootstrap.INSTANCE.resolveInt(key, defaultValue);
        }

        public final long getLong(String key, long defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudBootstrap.INSTANCE.resolveLong(key, defaultValue);
        }

        public final void fetch(String... keys) {
            // The varargs array is copied before it is handed on, so later changes to the caller's
            // array do not reach CloudBootstrap; a null array throws on keys.length.
            CloudBootstrap.INSTANCE.addTrackedNames(Arrays.copyOf(keys, keys.length));
        }

        public final void fetchValues(ValueCallback2 callback, String... keys) {
            // A null callback makes the call a silent no-op with nothing registered; the keys
            // array is passed on without copying.
            if (callback == null) {
                return;
            }
            CloudBootstrap.INSTANCE.registerValueCallback(callback, keys);
        }

        public final void requestMaps(MapCallback callback, String... prefixes) {
            // As in fetchValues, a null callback registers nothing and returns quietly.
            if (callback == null) {
                return;
            }
            SystemClock.elapsedRealtime();
            CloudBootstrap.INSTANCE.registerMapCallback(callback, prefixes);
        }

        public final InputStream openStream(String key) {
            // Always opens through the SDK's global context, so it needs no Context argument.
            return AssetStore.open(AppSdk.getContext(), key);
        }
    }

    /**
     * Static shortcut to the shared reader; a null callback is ignored in the same way.
     */
    public static final void fetchKeys(ValueCallback2 callback, String... keys) {
        reader.fetchValues(callback, keys);
    }

    public static final InputStream openStream(String key) {
        return reader.openStream(key);
    }

    public static final int getInt(String key, int defaultValue) {
        return reader.getInt(key, defaultValue);
    }
}
