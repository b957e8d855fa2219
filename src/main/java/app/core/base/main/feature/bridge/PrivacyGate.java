/*
 * Implements PrivacyApi as a stateless singleton that forwards each call elsewhere. Starting a
 * chat goes to ActivityLauncher, the enabled flag is read from the shared FragmentProvider
 * instance, and changes to the flag are sent out through StateReceiver's broadcaster rather than
 * stored here.
 */
package app.core.base.main.feature.bridge;

import android.content.Context;
import android.content.Intent;

import app.client.main.core.common.ActivityLauncher;
import app.client.main.core.common.StateReceiver;
import app.feature.common.core.ui.provider.FragmentProvider;
import app.core.base.main.tracking.PrivacyApi;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PrivacyGate implements PrivacyApi {
    public static final PrivacyGate INSTANCE = new PrivacyGate();

    @Override
    public void startChat(Context context, Function1<? super Intent, Unit> callback) {
        ActivityLauncher.start(context, callback);
    }

    @Override
    public boolean isEnabled() {
        FragmentProvider provider = FragmentProvider.HOLDER.getInstance();
        Boolean valueBoolean;
        if (provider == null) {
            valueBoolean = null;
        } else {
            valueBoolean = Boolean.valueOf(provider.isEnabled());
        }
        // A missing provider leaves null here, and null is not equal to TRUE, so the method
        // reports false when no provider instance is registered.
        return Intrinsics.areEqual(valueBoolean, Boolean.TRUE);
    }

    @Override
    public void setEnabled(Context context, boolean enabled) {
        StateReceiver.broadcaster.sendState(context, enabled);
    }
}
