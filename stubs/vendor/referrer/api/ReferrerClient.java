// Stand-in for the install-referrer SDK's client (vendor.referrer.api.ReferrerClient): no store service exists on
// this machine, so starting it records the start (locale and options) and reports no referrer: the install
// counts as organic.
package vendor.referrer.api;

import android.app.Application;

public final class ReferrerClient {
    private static volatile ReferrerOptions options;
    private static volatile String locale;

    private ReferrerClient() {
    }

    public static void start(Application application, String locale, boolean debug, ReferrerOptions options) {
        ReferrerClient.locale = locale;
        ReferrerClient.options = options;
    }

    public static boolean isStarted() {
        return options != null;
    }

    /** The install referrer; null, as no store reports one here. */
    public static String getReferrer() {
        return null;
    }
}
