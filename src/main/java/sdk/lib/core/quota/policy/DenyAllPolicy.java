/*
 * Implements Policy by answering false to all six limit checks, so under this policy no kind of
 * use is ever within its quota.
 */
package sdk.lib.core.quota.policy;

/** Strategy 2: every use is over its limit. */
public final class DenyAllPolicy implements Policy {
    @Override
    public boolean underSizeLimit() {
        return false;
    }

    @Override
    public boolean underTotalLimit() {
        return false;
    }

    @Override
    public boolean underRateLimit() {
        return false;
    }

    @Override
    public boolean underBurstLimit() {
        return false;
    }

    @Override
    public boolean underCountLimit() {
        return false;
    }

    @Override
    public boolean underTimeLimit() {
        return false;
    }
}
