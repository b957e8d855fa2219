package sdk.lib.core.quota.policy;

/** A usage-quota policy: whether each kind of use is still under its limit. */
public interface Policy {
    boolean underSizeLimit();

    boolean underTotalLimit();

    boolean underRateLimit();

    boolean underBurstLimit();

    boolean underCountLimit();

    boolean underTimeLimit();
}
