/*
 * Starts the referrer client at app startup unless a collector provider exists and reports itself
 * disabled. It copies the SDK name, session id and feature flag from AppSdk into ReferrerOptions,
 * registers the app origin under a decoded key, and then starts the client with the device locale.
 * After the client starts, pending crash reports are sent through CrashReporter.
 */
package app.core.sdk.crash.install;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import ixvilor.Tseeens.ast.crash.CollectorProvider;
import app.modules.base.device.DeviceInfoService;
import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import sdk.crash.core.CrashReporter;
import sdk.base.core.AppSdk;

import vendor.referrer.api.OriginRegistry;
import vendor.referrer.api.ReferrerClient;
import vendor.referrer.api.ReferrerOptions;

public final class AttributionInitializer extends AbstractInitializer {

    public static final AttributionInitializer INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new AttributionInitializer();
    }

    @Override
    public void onInitialize(Application application) {
        CollectorProvider collectorProvider = CollectorProvider.INSTANCE.current();
        // 未提供收集器时默认启用
        boolean z = collectorProvider == null || collectorProvider.isEnabled();
        if (z) {
            ReferrerOptions config = new ReferrerOptions();
            String str = AppSdk.getSdkName();
            // stringPlus accepts a null SDK name and appends the text "null" instead of throwing.
            config.setSdkName(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str));
            config.setSessionId(AppSdk.getSessionId());
            config.setFeatureEnabled(AppSdk.isFeatureEnabled());
            String refer = AppSdk.getOrigin();
            OriginRegistry.register(application, StringDecoder.decode(new byte[]{}, new byte[]{}), refer);
            String locale = DeviceInfoService.LOCATOR.get().getLocale(application);
            // A null locale is replaced with an empty string, so start always receives a non-null
            // locale.
            ReferrerClient.start(application, locale == null ? "" : locale, false, config);
            // This runs only on the enabled branch, so a disabled collector also skips sending
            // pending crash reports here.
            CrashReporter.sendPending();
        }
    }
}
