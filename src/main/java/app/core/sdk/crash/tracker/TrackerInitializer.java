/*
 * Starts the tracker SDK: onInitialize hands initTracker to TaskExecutor, and initTracker passes
 * the TrackerConfig class to AppInitializer.initialize. TrackerConfig answers host, user agent and
 * app key by wrapping the device token in decoded strings, each looked up through the global app
 * context on every call. Its typed settings delegate to the CloudConfigs reader, which is given
 * the caller's default.
 */
package app.core.sdk.crash.tracker;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import app.modules.base.device.DeviceInfoService;
import feature.host.main.app.setup.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import sdk.cloud.config.CloudConfigs;
import ralveto.secrcoau.AppInitializer;
import ralveto.secrcoau.DefaultConfigProvider;

import vendor.core.app.context.AppContext;

import worker.TaskExecutor;

public final class TrackerInitializer extends AbstractInitializer {

    public static final TrackerInitializer INSTANCE = new TrackerInitializer();

    public static final class TrackerConfig extends DefaultConfigProvider {
        @Override
        public String getHost() {
            String value = DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get());
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getUserAgent() {
            String value = DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get());
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getAppKey() {
            String value = DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get());
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getString(String key, String str) {
            String value = CloudConfigs.reader.getString(key, str);
            // checkNotNull throws NullPointerException when the reader yields null for this key
            // and default, so a null is never passed on to the caller.
            Intrinsics.checkNotNull(value);
            return value;
        }

        @Override
        public int getInt(String key, int defaultValue) {
            // Ints and longs are returned unchecked, and the caller's default goes straight to the
            // reader.
            return CloudConfigs.reader.getInt(key, defaultValue);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return CloudConfigs.reader.getLong(key, defaultValue);
        }
    }

    /**
     * Returns Unit.INSTANCE, which the lambda in onInitialize yields as its result.
     */
    public static final Unit initTracker(Application application) {
        AppInitializer.initialize(application, TrackerConfig.class);
        return Unit.INSTANCE;
    }

    @Override
    public void onInitialize(Application application) {
        // The application captured by the lambda is the one passed to onInitialize.
        TaskExecutor.execute(() -> initTracker(application));
    }
}
