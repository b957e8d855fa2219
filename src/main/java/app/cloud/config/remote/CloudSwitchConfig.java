/*
 * Fetches one integer switch value per config tag from a remote service and records the outcome.
 * fetchConfig builds a ServiceProvider from a ConfigRequest and a ConfigSource and enqueues it.
 * The callback either saves the returned value and marks the config updated, or saves -1 and sends
 * a switch broadcast with the response code and elapsed time. The inherited fetching flag is set
 * to false on every exit path, including when CloudBootstrap is inactive. resolveChannel picks a
 * channel name from a chain of sources and moves to the next source whenever one gives an empty
 * string.
 */
package app.cloud.config.remote;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import sdk.base.core.AppSdk;
import ralveto.ruec.ServiceProvider;
import ralveto.ruec.Response;
import ralveto.ruec.ResponseCallback;
import sdk.cloud.config.BroadcastSender;
import sdk.config.core.bootstrap.BaseSwitchConfig;
import sdk.config.core.bootstrap.CloudBootstrap;

import shared.Branding;
import shared.CacheTimes;
import shared.ConfigRequest;
import shared.ConfigSource;
import shared.ConfigStore;
import shared.PrefsReader;

import org.cloud.library.AbstractCloudConfig;

public final class CloudSwitchConfig extends BaseSwitchConfig {

    /**
     * Marker type; the byte constructor only delegates to the no-argument one, and the static tag
     * field is built through it.
     */
    public static final class ConfigTag {
        public ConfigTag() {}

        public ConfigTag(byte b) {
            this();
        }
    }

    /**
     * Key returned by getConfigKey, decoded once for each instance when it is constructed.
     */
    public final String configKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final ConfigTag tag = new ConfigTag((byte) 0);

    public CloudSwitchConfig(Context context) {
        super(context);
        StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static final void notifyUpdated(CloudSwitchConfig config) {
        config.markUpdated();
    }

    /**
     * Sends a switch broadcast for this config carrying a fixed 0 and false, then the given
     * response code and the elapsed milliseconds.
     */
    public static final void reportFailure(CloudSwitchConfig config, BaseSwitchConfig.BaseConfigTag configTag, int code, long elapsedMs) {
        BroadcastSender.sendSwitchBroadcast(config.getContext(), config, 0, false, code, elapsedMs);
    }

    public static final void finishFetching(CloudSwitchConfig config) {
        config.fetching = false;
    }

    @Override // sdk.config.core.bootstrap.BaseSwitchConfig
    public final long getCacheTtl() {
        CacheTimes cacheTimes = CacheTimes.DEFAULT;
        // Looks the duration up in CacheTimes under a decoded key, with 600000 ms (10 minutes) as
        // the default.
        return CacheTimes.getDuration(getContext(), StringDecoder.decode(new byte[0], new byte[0]), 600000L);
    }

    @Override // sdk.config.core.bootstrap.BaseSwitchConfig
    public final boolean isEnabled() {
        CloudBootstrap cloudBootstrap = CloudBootstrap.INSTANCE;
        return CloudBootstrap.INSTANCE.isActive();
    }

    @Override // sdk.config.core.bootstrap.BaseSwitchConfig
    public final String getConfigKey() {
        return this.configKey;
    }

    @Override // sdk.config.core.bootstrap.BaseSwitchConfig
    public final void fetchConfig(BaseSwitchConfig.BaseConfigTag baseConfigTag) {
        CloudBootstrap cloudBootstrap = CloudBootstrap.INSTANCE;
        // When bootstrap is inactive no request is made, but fetching is still set to false, as on
        // every other exit path.
        if (!CloudBootstrap.INSTANCE.isActive()) {
            this.fetching = false;
            return;
        }
        Context context = getContext();
        ServiceProvider networkRequest = new ServiceProvider(context, new ConfigRequest(context, this, baseConfigTag), new ConfigSource(context, baseConfigTag));
        // Start time is taken before enqueue so handleResult can report how long the request took;
        // a request started at 5000 and failing at 5750 reports 750 ms.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        networkRequest.enqueue(new ResponseCallback<Integer>() {

            @Override // ralveto.ruec.ResponseCallback
            public final void onSuccess(Response<Integer> response) {
                // The code is checked first, so the body is only cast and read when the code is 0.
                // Code 0 with body 3 saves 3 and marks the config updated; code 0 with body -2, or
                // any nonzero code, goes to handleResult, which saves -1.
                if (response.code != 0 || Intrinsics.compare(((Number) response.body).intValue(), 0) < 0) {
                    handleResult(response);
                } else {
                    ConfigStore configStore = ConfigStore.INSTANCE;
                    ConfigStore.save(baseConfigTag, ((Number) response.body).intValue());
                    CloudSwitchConfig.this.markUpdated();
                }
                // Cleared after either branch, so the flag ends false whichever way the response
                // went.
                CloudSwitchConfig.this.fetching = false;
            }

            @Override // ralveto.ruec.ResponseCallback
            public final void onFailure(Exception e) {
                // A failed request takes the same path as a rejected response, using a Response
                // built from -1.
                handleResult(new Response<>(-1));
                CloudSwitchConfig.this.fetching = false;
            }

            public final void handleResult(Response<Integer> response) {
                // Reports first, then saves -1 for this tag.
                CloudSwitchConfig.reportFailure(CloudSwitchConfig.this, baseConfigTag, response.code, SystemClock.elapsedRealtime() - elapsedRealtime);
                ConfigStore configStore = ConfigStore.INSTANCE;
                ConfigStore.save(baseConfigTag, -1);
            }
        });
    }

    @Override // sdk.config.core.bootstrap.BaseSwitchConfig
    public final String resolveChannel() {
        CloudBootstrap cloudBootstrap = CloudBootstrap.INSTANCE;
        // Sources are tried in order: the bootstrap config's rosrtca() value, a preference string
        // under a decoded key, the config's Ta() value, then a branding name. A null or empty
        // string at any step moves on to the next; with a config whose rosrtca() is empty and no
        // stored preference, a non-empty Ta() is returned.
        AbstractCloudConfig config = CloudBootstrap.INSTANCE.getConfig();
        if (config != null) {
            String channel = config.rosrtca();
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        }
        PrefsReader prefsReader = PrefsReader.DEFAULT;
        String string = PrefsReader.getString(StringDecoder.decode(new byte[0], new byte[0]), null);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        if (config != null) {
            String defaultChannel = config.Ta();
            if (!TextUtils.isEmpty(defaultChannel)) {
                return defaultChannel;
            }
        }
        // This last step checks no strings: the primary name is used once AppSdk is initialized,
        // otherwise the fallback name, and either is returned as it is.
        if (AppSdk.isInitialized()) {
            Branding.Provider provider = ((Branding.Provider) null).instance;
            return provider.getPrimaryName();
        }
        Branding.Provider fallbackProvider = ((Branding.Provider) null).instance;
        return fallbackProvider.getFallbackName();
    }
}
