// Stand-in for the "Hera" crash SDK's configuration (org.hera.crash.HeraCrashConfig): the app's crash config
// with the collectors added to it and the report's description.
package org.hera.crash;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashConfig;
import app.crash.core.collector.CrashInfoCollector;

public abstract class HeraCrashConfig extends CrashConfig {
    private final List<BaseCollector> collectors = new ArrayList<>();

    public void addCollector(BaseCollector collector) {
        if (collector != null) {
            collectors.add(collector);
        }
    }

    @Override
    public List<BaseCollector> getCollectors() {
        return collectors;
    }

    /** The report's description (app and device facts). */
    public abstract String getDescription();

    /** The flags sent with a report: debug or release. */
    public static String getExtraFlags(CrashConfig config) {
        return config.isLoggingEnabled() ? "debug" : "release";
    }

    /** The free text sent with a report: the config's description. */
    public static String getExtraData(CrashConfig config) {
        return config instanceof HeraCrashConfig ? ((HeraCrashConfig) config).getDescription() : null;
    }

    public static String getProcessName(CrashInfoCollector.CrashInfoProvider provider) {
        return provider == null ? null : provider.getProcessName();
    }

    public static String getExtraInfo(CrashInfoCollector.CrashInfoProvider provider) {
        return provider == null ? null : provider.getExtraInfo();
    }
}
