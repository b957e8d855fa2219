/*
 * Contract for the session, origin, channel, app, version, tag and allowed values a stats report
 * needs.
 */
package sdk.stats.core;

import java.util.List;

public interface StatsInfo {
	String getSessionId();
	String getOrigin();
	String getChannel();
	String getAppId();
	String getAppKey();
	String getSecret();
	String getBuild();
	String getVersionName();
	int getLimit();
	boolean isAllowed();
	List<String> getTags();
}
