package org.adoto.xut.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.sdk.core.config.ConfigRegistry;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sdk.base.core.AppSdk;
import sdk.config.store.RemoteConfig;
import sdk.core.base.support.net.util.NetworkClient;
import sdk.core.tag.AppInfo;

/**
 * The user-tag SDK: uploads the app's tag data and keeps what the tag server answers (the user tag, its status)
 * in the default {@link RemoteConfig} store, where {@code UserTagManager} reads it.
 * <p>
 * The tag server's address is a hidden string in this build (empty), so it is read from the system property
 * {@link #SERVER_PROPERTY}; without it every upload fails as offline and the stored values stay as they were.
 */
public final class TagCore {
    public static final String SERVER_PROPERTY = "sdk.tag.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final TagCore INSTANCE = new TagCore();

    private volatile ExecutorService executor;
    private volatile AppInfo appInfo;

    private TagCore() {
    }

    public static TagCore getInstance() {
        return INSTANCE;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public void init(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    private ExecutorService executor() {
        ExecutorService e = executor;
        if (e == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
                e = executor;
            }
        }
        return e;
    }

    /** Schedules an upload now: {@link sdk.core.tag.work.TagWorkScheduler} runs it on its handler thread. */
    public void submitWork(final String name, final Data data) {
        sdk.core.tag.work.TagWorkScheduler.scheduleUpload(data, 0L);
    }

    /** One upload; true when the server took it and its answer was stored. */
    public boolean upload(String name, Data data) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (TextUtils.isEmpty(server) || ConfigRegistry.getLegacyContext() == null) {
            return false;
        }
        Context context = AppSdk.getContext();
        if (context == null) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            if (!TextUtils.isEmpty(name)) {
                body.put("work", name);
            }
            if (data != null) {
                for (Map.Entry<String, Object> e : data.getKeyValueMap().entrySet()) {
                    if (!TextUtils.isEmpty(e.getKey())) {
                        body.put(e.getKey(), e.getValue());
                    }
                }
            }
            AppInfo info = appInfo;
            if (info != null) {
                body.put("appId", info.getAppId());
                body.put("appKey", info.getAppKey());
            }
            Request request = new Request.Builder().url(server).post(RequestBody.create(body.toString(), JSON)).build();
            try (Response response = NetworkClient.executeRequest(NetworkClient.getClient(), request)) {
                ResponseBody rb = response.body();
                if (!response.isSuccessful() || rb == null) {
                    return false;
                }
                JSONObject answer = new JSONObject(rb.string());
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> it = answer.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object v = answer.opt(key);
                    if (v != null && v != JSONObject.NULL) {
                        values.put(key, String.valueOf(v));
                    }
                }
                RemoteConfig.putAllRemote(context, null, values);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
