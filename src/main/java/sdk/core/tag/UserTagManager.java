/*
 * Static entry point over TagCore for a user tag and a status code, both read through
 * getRemoteValue from one remote config store and cached in static fields. init hands the AppInfo
 * to TagCore and, once the SDK is initialized, reads the tag after six seconds. getTag parses a
 * JSON value and caches only a non-empty result. getStatus prefers a cached or device-stored 0 or
 * 1 and otherwise falls back to the remote value. The first getStatus call also schedules a single
 * uploadTag one second later, which submits work through TagCore.
 */
package sdk.core.tag;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.adoto.xut.core.TagCore;
import org.json.JSONObject;

import sdk.base.core.AppSdk;
import sdk.base.common.device.DeviceIdStore;
import sdk.config.store.RemoteConfig;
import androidx.work.Data;
import tasks.TaskCallback;
import tasks.TaskExecutor;
import text.codec.core.base.impl.StringCodec;

public class UserTagManager {
    public static final String KEY_TAG = new String(StringCodec.decode(new byte[]{}, new byte[]{}));
    /**
     * Empty means the tag is not resolved yet; getTag stores only non-empty values here, so a
     * failed lookup is retried on the next call.
     */
    public static String cachedTag = "";
    /**
     * Starts at statusDefault; getStatus treats it as a valid cache only when it holds
     * statusNormal or statusAccept0.
     */
    public static int cachedStatus = -2;
    /**
     * Guards the one-time upload scheduling in getStatus; it is set before the feature check, so a
     * disabled feature still counts as handled.
     */
    public static boolean fetchScheduled = false;

    public static void setExecutor(ExecutorService executor) {
        TagCore.getInstance().setExecutor(executor);
    }

    public static void init(AppInfo appInfo) {
        System.currentTimeMillis();
        TagCore.getInstance().init(appInfo);
        if (AppSdk.isInitialized()) {
            // The 6000 ms delayed read discards its return value; its only effect is to fill
            // cachedTag.
            TaskExecutor.withDelay(6000L).run(new TaskCallback<Void, Object>() {

                @Override
                public Object execute(TaskExecutor<Void> voidTaskExecutor) {
                    getTag();
                    return null;
                }
            }, TaskExecutor.NO_PARAM);
        }
    }

    public static String getTag() {
        if (!TextUtils.isEmpty(cachedTag)) {
            return cachedTag;
        }
        String result = "";
        // Because the default is empty, a missing remote value skips parsing and the method
        // returns an empty string.
        String res = getRemoteValue(StringCodec.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(res)) {
            // Malformed JSON is swallowed and leaves result empty, so nothing is cached and the
            // next call tries again.
            try {
                result = new JSONObject(res).optString(StringCodec.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignore) {
            }
            if (!TextUtils.isEmpty(result)) {
                cachedTag = result;
            }
        }
        return result;
    }

    public static void uploadTag() {
        final Data tagCallback = new Data.Builder().
                putLong(StringCodec.decode(new byte[]{}, new byte[]{}), 0L).
                putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}))
                .build();
        // Submits the Data built above to TagCore under a fixed work name; its long field starts
        // at 0.
        TagCore.getInstance().submitWork(StringCodec.decode(new byte[]{}, new byte[]{}), tagCallback);
    }

    public static int getStatus() {
        int status = statusDefault;
        // Example: a cachedStatus of 1 is returned at once without asking DeviceIdStore; -2 or any
        // other value falls through to the lookups.
        if (statusNormal == cachedStatus || statusAccept0 == cachedStatus) {
            status = cachedStatus;
        } else {
            int s = DeviceIdStore.getStatus();
            if (statusNormal == s || statusAccept0 == s) {
                cachedStatus = s;
                status = s;
            } else {
                String key = "";  // 首次默认为 -2
                // The default is "" + status, which is "-2" at this point, so an absent remote
                // value is passed through as "-2", parsed back to -2 and cached.
                String statusStr = getRemoteValue(AppConstants.KEY_NAME, key + status);
                if (!TextUtils.isEmpty(statusStr)) {
                    try {
                        // A non-numeric string leaves status at -2, which is cached anyway; later
                        // calls still re-read both sources, because only 0 or 1 short-circuits
                        // them.
                        status = Integer.parseInt(statusStr);
                    } catch (NumberFormatException ignore) {
                    }
                    cachedStatus = status;
                }
            }
        }
        // 只在首次调用时安排一次延迟上传
        if (!fetchScheduled) {
            fetchScheduled = true;
            // The flag is already set, so when the feature is off no upload is ever scheduled
            // while this class stays loaded.
            if (AppSdk.isFeatureEnabled()) {
                TaskExecutor.withDelay(1000L).run(new TaskCallback<Void, Object>() {

                    @Override
                    public Object execute(TaskExecutor<Void> voidTaskExecutor) {
                        uploadTag();
                        return null;
                    }
                }, TaskExecutor.NO_PARAM);
            }
        }
        return status;
    }

    public static final int statusNormal = 1;
    public static final int statusAccept0 = 0;
    public static final int statusDefault = -2;

    public static String getRemoteValue(String key, String defVal) {
        // Every lookup goes to the same remote config namespace, and defVal is passed straight
        // through.
        return RemoteConfig.getStringRemote(AppSdk.getContext(), StringCodec.decode(new byte[]{}, new byte[]{}), key, defVal);
    }

    /**
     * Returns all entries of that same namespace as a map.
     */
    public static Map<String, ?> getConfigMap() {
        return RemoteConfig.getAllRemote(AppSdk.getContext(),
                StringCodec.decode(new byte[]{}, new byte[]{}));
    }
}
