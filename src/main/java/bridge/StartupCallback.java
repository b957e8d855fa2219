package bridge;

import android.content.Context;
import android.os.Bundle;

import app.sdk.core.config.ConfigRegistry;
import cloud.CloudEvent;
import sdk.config.core.bootstrap.CloudBootstrap;

/** Registered with the SDK at start: each SDK callback asks the bridge for fresh config. */
public final class StartupCallback implements ConfigRegistry.Callback {
    @Override
    public void onReceive(Bundle bundle, Context context) {
        CloudBootstrap.INSTANCE.dispatchEvent(CloudEvent.STARTUP);
    }
}
