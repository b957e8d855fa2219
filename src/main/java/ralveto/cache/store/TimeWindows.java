/*
 * Static checks of elapsed milliseconds against fixed windows, plus one check of time since
 * install.
 */
package ralveto.cache.store;

import android.content.Context;

public class TimeWindows {

    public static boolean isWithinTwoHours(long elapsedMS) {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms; the bound is exclusive, so exactly two hours gives
        // false.
        return (elapsedMS < (2 * 60 * 60 * 1000));
    }

    public static boolean isWithinOneMinute(long elapsedMS) {
        return (elapsedMS < (1 * 60 * 1000));
    }

    public static boolean isWithinFiveMinutes(long elapsedMS) {
        return (elapsedMS < (5 * 60 * 1000));
    }

    public static boolean isWithinThirtyMinutes(Context context) {
        // An install time later than now gives a negative value and so returns true.
        long appElapsed = System.currentTimeMillis() - PackageInfoHelper.getInstallTime(context);
        //if app elapsed is less then 30 minutes
        return (appElapsed < (30 * 60 * 1000));
    }
}
