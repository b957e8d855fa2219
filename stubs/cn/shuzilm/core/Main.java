// Stand-in for the shuzilm device-id SDK (cn.shuzilm.core.Main): no native library or server exists here, so
// the "query id" is a random id made once per process; events and data are kept in memory and answered
// with the query id; config values are kept.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Main {
    private static final Map<String, String> config = new ConcurrentHashMap<>();
    private static final Map<String, String> data = new ConcurrentHashMap<>();
    private static volatile String queryId;
    private static volatile boolean initialized;

    private Main() {
    }

    public static void init(Context context, String key) {
        initialized = true;
    }

    public static void setConfig(String key, String value) {
        if (key != null && value != null) {
            config.put(key, value);
        }
    }

    public static int setData(String key, String value) {
        if (key == null || value == null) {
            return -1;
        }
        data.put(key, value);
        return 0;
    }

    public static synchronized String getQueryID(Context context, String store, String pkgList) {
        if (queryId == null) {
            queryId = UUID.randomUUID().toString();
        }
        return queryId;
    }

    public static Map<String, String> getQueryID(Context context, String store, String pkgList, int type, Listener listener) {
        String id = getQueryID(context, store, pkgList);
        if (listener != null) {
            listener.handler(id);
        }
        Map<String, String> result = new HashMap<>();
        result.put("id", id);
        return result;
    }

    public static Map<String, String> onEvent(Context context, String event, String key, int type, Listener listener) {
        return getQueryID(context, event, key, type, listener);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
