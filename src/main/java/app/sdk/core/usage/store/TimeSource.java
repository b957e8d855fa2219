package app.sdk.core.usage.store;

import java.util.Calendar;

/** The current day (local time, as yyyyMMdd): usage counts belong to one day. */
public final class TimeSource {
    private TimeSource() {
    }

    public static long now() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }
}
