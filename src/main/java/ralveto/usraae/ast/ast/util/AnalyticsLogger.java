/*
 * Turns account login outcomes into bundles keyed login_type, with code and message added for
 * errors. Each bundle goes through logEvent under the same fixed event id, so a receiver tells
 * events apart only by what the bundle holds.
 */
package ralveto.usraae.ast.ast.util;

import android.os.Bundle;

import sdk.base.core.AppSdk;

/** Account SDK analytics: events go to the app's event pipeline (AppSdk.sendEvent). */
public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private static final int ACCOUNT_EVENT = 67244149;

    private AnalyticsLogger() {
    }

    public static void logEvent(Bundle bundle) {
        AppSdk.sendEvent("account", ACCOUNT_EVENT, bundle);
    }

    public static void sendStatusEvent(int loginType) {
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", loginType);
        logEvent(bundle);
    }

    public static void sendErrorEvent(int loginType, int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", loginType);
        bundle.putInt("code", code);
        bundle.putString("message", message);
        logEvent(bundle);
    }

    public static void sendFailedEvent(int loginType, int code, String message) {
        // Failures send exactly the error bundle, so nothing in the event shows which of the two
        // methods was called.
        sendErrorEvent(loginType, code, message);
    }
}
