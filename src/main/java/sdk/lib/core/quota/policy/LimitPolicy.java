/*
 * Implements Policy by comparing UsageStats counters with the limits PageCache holds, one counter
 * per limit kind. Each check is strictly less-than, so a limit of 10 allows counts 0 through 9.
 */
package sdk.lib.core.quota.policy;

import app.sdk.core.usage.UsageStats;
import sdk.lib.core.quota.config.PageCache;

/** Strategy 1: each kind of use is under its limit while today's count is below the configured daily limit. */
public final class LimitPolicy implements Policy {
    private static boolean under(int count, int kind) {
        // A limit of 0, which PageCache also returns for an unknown kind, makes every check false.
        return count < PageCache.getInstance().getLimit(kind);
    }

    @Override
    public boolean underSizeLimit() {
        return under(UsageStats.getInstance().getCountOne(), PageCache.SIZE);
    }

    @Override
    public boolean underTotalLimit() {
        return under(UsageStats.getInstance().getCountTwo(), PageCache.TOTAL);
    }

    @Override
    public boolean underRateLimit() {
        return under(UsageStats.getInstance().getCountThree(), PageCache.RATE);
    }

    @Override
    public boolean underBurstLimit() {
        return under(UsageStats.getInstance().getCountFour(), PageCache.BURST);
    }

    @Override
    public boolean underCountLimit() {
        return under(UsageStats.getInstance().getCountFive(), PageCache.COUNT);
    }

    @Override
    public boolean underTimeLimit() {
        // The time limit applies to the sum of all five counters; for example, counts 3, 4, 2, 1
        // and 5 total 15, which is under a limit of 50.
        int total = UsageStats.getInstance().getCountOne() + UsageStats.getInstance().getCountTwo()
                + UsageStats.getInstance().getCountThree() + UsageStats.getInstance().getCountFour()
                + UsageStats.getInstance().getCountFive();
        return under(total, PageCache.TIME);
    }
}
