package bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cloud.CloudEvent;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sdk.config.core.bootstrap.BaseSwitchConfig;
import sdk.core.base.support.net.util.NetworkClient;

/**
 * The config bridge of the primary process: on its own looper it handles the events sent to it (network back,
 * start, explicit requests) by letting each switch module update and by fetching the config values.
 * <p>
 * The config server's address is a hidden string in this build (empty), so it is read from the system property
 * {@link #SERVER_PROPERTY}; without it every fetch fails as offline and the store keeps answering defaults. The
 * server answers a JSON object of key to value ("section/key" for a sectioned value).
 */
public final class ServiceBridge {
    public static final String SERVER_PROPERTY = "sdk.cloud.config.server";
    /** Fetches are at least this far apart. */
    private static final long MIN_FETCH_INTERVAL_MS = 60_000L;

    public final List<BaseSwitchConfig> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    private final Context context;
    private long lastFetch;

    public ServiceBridge(Looper looper, Context context) {
        this.handler = new Handler(looper);
        this.context = context;
    }

    public static void forward(ServiceBridge bridge, CloudEvent event) {
        if (bridge != null) {
            bridge.post(event, false);
        }
    }

    public Context getContext() {
        return context;
    }

    /** Handles the event on the bridge's looper; with {@code sync} right away when already on it. */
    public void post(final CloudEvent event, boolean sync) {
        if (event == null) {
            return;
        }
        if (sync && Looper.myLooper() == handler.getLooper()) {
            handle(event);
        } else {
            handler.post(() -> handle(event));
        }
    }

    void handle(CloudEvent event) {
        for (BaseSwitchConfig module : listeners) {
            module.update();
        }
        long now = System.currentTimeMillis();
        if (event != CloudEvent.CONFIG_REQUESTED && lastFetch != 0L && now - lastFetch < MIN_FETCH_INTERVAL_MS) {
            return;
        }
        lastFetch = now;
        fetch();
    }

    /** One fetch of the config values; false when offline or the server did not answer with values. */
    public boolean fetch() {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(server);
        } catch (IllegalArgumentException e) {
            return false;
        }
        String appKey = ServiceRegistrar.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            builder.header("X-App-Key", appKey);
        }
        try (Response response = NetworkClient.executeRequest(NetworkClient.getClient(), builder.build())) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            JSONObject json = new JSONObject(body.string());
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = json.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    fetched.put(key, String.valueOf(value));
                }
            }
            ConfigReader.put(fetched);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
