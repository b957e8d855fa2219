// Stand-in for the JiGuang JVerification SDK (carrier one-tap phone login), which no package registry serves.
// It never reaches a carrier or JiGuang: init and pre-login answer at once that one-tap login is not available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    /** The code the real SDK gives for a successful init; the stand-in never gives it. */
    public static final int CODE_INIT_SUCCESS = 8000;
    /** Init result: one-tap login is not available. */
    public static final int CODE_INIT_UNAVAILABLE = 8004;
    /** Pre-login result: no number can be fetched, one-tap login is not available. */
    public static final int CODE_PRELOGIN_UNAVAILABLE = 7001;

    /** Login result: no token can be fetched. */
    public static final int CODE_LOGIN_UNAVAILABLE = 6001;

    private static final String UNAVAILABLE = "one-tap login not available";

    private static volatile boolean debugMode;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_INIT_UNAVAILABLE, UNAVAILABLE);
        }
    }

    public static void preLogin(Context context, int timeoutMillis, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_PRELOGIN_UNAVAILABLE, UNAVAILABLE);
        }
    }

    /** Custom auth-page UI; the stand-in shows no auth page, so the config is only kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /** One-tap login: not available here, the listener gets the failure code at once (no page is shown). */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        if (listener != null) {
            listener.onResult(CODE_LOGIN_UNAVAILABLE, UNAVAILABLE, null);
        }
    }
}
