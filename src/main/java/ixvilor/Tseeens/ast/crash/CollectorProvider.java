/*
 * Exposes the crash-collection settings that a host registers: an enabled flag, a channel, a key,
 * a version, config callbacks and BaseCollector instances, each read with a Context. Holder finds
 * the registered implementation in ServiceRegistry while holding the registry lock.
 * ConfigInitializer passes the provider's map callback and fallback on to CloudConfigs.
 */
package ixvilor.Tseeens.ast.crash;

import android.content.Context;

import java.util.List;
import java.util.concurrent.locks.Lock;

import sdk.cloud.config.CloudConfigs;

import org.hera.crash.BaseCollector;

import service.locator.core.registry.ServiceRegistry;

public interface CollectorProvider {

    /**
     * Interface fields are implicitly static, so callers reach the lookup as
     * CollectorProvider.INSTANCE.current().
     */
    public static final Holder INSTANCE = Holder.INSTANCE;

    public boolean isEnabled();

    public String getChannel(Context context);

    public String getKey(Context context);

    public CloudConfigs.MapCallback getConfigCallback(Context context);

    public List<BaseCollector> getCollectors(Context context);

    public CloudConfigs.ValueCallback2 getFallback(Context context);

    public String getVersion(Context context);

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        // Looks up the registered provider; null when none is registered.
        public final CollectorProvider current() {
            Lock lock = ServiceRegistry.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.getServices().get(CollectorProvider.class);
                // An entry stored under this class but of another type also yields null, because
                // the instanceof test fails.
                if (!(service instanceof CollectorProvider)) {
                    service = null;
                }
                return (CollectorProvider) service;
            } finally {
                lock.unlock();
            }
        }
    }
}
