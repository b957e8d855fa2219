/*
 * Implements Policy by answering true from all six limit checks. A caller consulting it never sees
 * a size, total, rate, burst, count or time limit reached.
 */
package app.sdk.core.usage.policy;

import sdk.lib.core.quota.policy.Policy;

/** Strategy 0 (the default): no limits. */
public final class AllowAllPolicy implements Policy {
    @Override
    public boolean underSizeLimit() {
        return true;
    }

    @Override
    public boolean underTotalLimit() {
        return true;
    }

    @Override
    public boolean underRateLimit() {
        return true;
    }

    @Override
    public boolean underBurstLimit() {
        return true;
    }

    @Override
    public boolean underCountLimit() {
        return true;
    }

    @Override
    public boolean underTimeLimit() {
        return true;
    }
}
