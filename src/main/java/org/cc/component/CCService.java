package org.cc.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.sdk.core.config.ConfigRegistry;
import sdk.base.core.AppSdk;

/**
 * Hands an intent from a secondary process to the primary one: sent as a broadcast inside the app's own package.
 * An intent without an action (hidden action names are empty in this build) has nowhere to go and is dropped.
 */
public final class CCService {
    private CCService() {
    }

    public static void dispatch(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction()) || ConfigRegistry.getLegacyContext() == null) {
            return;
        }
        Context context = AppSdk.getContext();
        if (context == null) {
            return;
        }
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
