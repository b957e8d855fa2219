/*
 * Wraps an external library's Main API behind process-wide flags. init runs once while enabled: it
 * loads the library classes on the main thread, then initializes on a background thread. That
 * thread sets ready, applies the store config (which sets configured), and requests a query ID
 * whose callback caches any non-empty result. The other calls return null or -1 until the flags
 * they need are set, so events sent before ready and configured are dropped.
 */
package ralveto.tecc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.core.loader.LibraryLoader;

public class AnalyticsManager {

    public static String queryId;
    public static AtomicBoolean ready = new AtomicBoolean(false);
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean configured = new AtomicBoolean(false);
    /**
     * init, sendEvent, getQueryId, setData, applyConfig and fetchQueryId all return early while
     * this is false.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    public static void ensureLoaded() {
        // Throws when the calling thread has no Looper; init calls it only on the main thread.
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }
        // The class lookups force the library classes to load; a missing class is ignored.
        try {
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable t) {
        }
    }

    public static void init(final Context context, final String channel, final String appKey) {
        if (!enabled.get()) {
            return;
        }
        // Marked initialized before the work is scheduled, so a second init is a no-op even if the
        // first has not finished.
        if (initialized.getAndSet(true)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ensureLoaded();
            doInit(context, channel, appKey);
            return;
        }
        // Off the main thread, class loading and init are posted to run ahead of already queued
        // main-thread messages.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            public void run() {
                loadOnMain();
                initDeferred(context, channel, appKey);
            }
        });
    }

    public static AtomicBoolean getReady() {
        return ready;
    }

    public static String setQueryId(String str) {
        queryId = str;
        return str;
    }

    public static void doInit(final Context context, final String channel, final String appKey) {
        new Thread("") {
            public void run() {
                LibraryLoader.loadLibraryWithFallback(context, "");
                try {
                    Main.init(context, "");
                    // ready is set only after Main.init returns; an exception there leaves it
                    // false and is swallowed by the catch below.
                    getReady().set(true);
                    // Without both values the library is marked ready but never configured, so
                    // sendEvent keeps returning null.
                    if (!(appKey == null || channel == null)) {
                        applyConfig(context, appKey);
                        setData("", channel);
                        getQueryId(context, appKey, null, 1, new StatsListener() {
                            public void handler(String str) {
                                if (!TextUtils.isEmpty(str)) {
                                    setQueryId(str);
                                }
                            }
                        });
                    }
                } catch (Throwable th) {
                }
            }
        }.start();
    }

    public static void initDeferred(Context context, String channel, String appKey) {
        doInit(context, channel, appKey);
    }

    public static Map sendEvent(Context context, String event, String label, String key, StatsListener listener) {
        if (!enabled.get()) {
            return null;
        }
        // Needs both ready and configured; otherwise the event is dropped and null is returned.
        if (ready.get() && configured.get()) {
            return Main.onEvent(context, event, key, 1, listener);
        }
        return null;
    }

    public static Map getQueryId(Context context, String store, String pkgList, int type, StatsListener listener) {
        if (!enabled.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        if (ready.get()) {
            return Main.getQueryID(context, store, pkgList, type, listener);
        }
        return null;
    }

    public static void loadOnMain() {
        ensureLoaded();
    }

    public static int setData(String key, String value) {
        if (!enabled.get()) {
            return -1;
        }
        if (!initialized.get()) {
            return -1;
        }
        if (ready.get()) {
            return Main.setData(key, value);
        }
        return -1;
    }

    public static void applyConfig(Context context, String token) {
        if (!enabled.get()) {
            return;
        }
        if (!initialized.get()) {
            return;
        }
        Main.setConfig("store", token);
        Main.setConfig("pkglist", "1");
        configured.set(true);
    }

    public static String fetchQueryId(Context context, String store, String pkgList) {
        if (!enabled.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        if (!ready.get()) {
            return null;
        }
        // Calls the library only while no non-empty ID is cached; later calls return the cached
        // value.
        if (TextUtils.isEmpty(queryId)) {
            queryId = Main.getQueryID(context, store, pkgList);
        }
        return queryId;
    }
}
