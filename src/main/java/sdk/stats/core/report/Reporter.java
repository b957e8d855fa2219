package sdk.stats.core.report;

import sdk.features.stats.analytics.Analytics;

/** Reports the SDK's own numbered conditions (e.g. an oversized record file) as analytics events. */
public final class Reporter {
    private Reporter() {
    }

    public static void logCodeEvent(int code) {
        Analytics.logEvent(code, null, false);
    }
}
