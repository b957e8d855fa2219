/*
 * Builds a CrashConfig for the application, adds each collector the current CollectorProvider
 * returns, then calls CrashReporter.init with that config. The collectors are added to the config
 * before init is called.
 */
package app.core.sdk.crash.report;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import ixvilor.Tseeens.ast.crash.CollectorProvider;
import feature.host.main.app.setup.StringDecoder;

import sdk.crash.core.CrashReporter;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;

public final class CrashInitializer extends AbstractInitializer {

    public static final CrashInitializer INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new CrashInitializer();
    }

    @Override
    public void onInitialize(Application application) {
        HeraCrashConfig config = new CrashConfig(application);
        CollectorProvider collectorProvider = CollectorProvider.INSTANCE.current();
        Iterable<BaseCollector> collectors = collectorProvider == null ? null : collectorProvider.getCollectors(application);
        // With no provider, or a null collection, no extra collectors are added and init still
        // runs.
        if (collectors != null) {
            for (BaseCollector collector : collectors) {
                config.addCollector(collector);
            }
        }
        CrashReporter.init(application, config);
    }
}
