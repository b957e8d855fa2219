/*
 * Partial StatsInfo that answers most fields from AppSdk. getSecret and getBuild are left to
 * subclasses, and the final methods cannot be overridden.
 */
package sdk.stats.core;

import java.util.List;

import sdk.base.core.AppSdk;

public abstract class BaseStats implements StatsInfo {
    @Override
    public final boolean isAllowed() {
        return AppSdk.isFeatureEnabled();
    }
    @Override
    public final String getSessionId() {
        return AppSdk.getSessionId();
    }
    @Override
    public String getAppId() {
        // Empty unless a subclass overrides it.
        return "";
    }
    @Override
    public final int getLimit() {
        // Returns AppSdk's version code under the limit name.
        return AppSdk.getVersionCode();
    }
    @Override
    public String getVersionName() {
        // Shares its source with getChannel: both return AppSdk.getSdkName().
        return AppSdk.getSdkName();
    }
    @Override
    public String getOrigin() {
        return AppSdk.getOrigin();
    }
    @Override
    public String getChannel() {
        return AppSdk.getSdkName();
    }
    @Override
    public String getAppKey() {
        return AppSdk.getAppId2();
    }
    @Override
    public List<String> getTags() {
        return AppSdk.getPackageNames();
    }
}
