/*
 * Declares a service that computes a UserAttribution for a given Context, reachable through
 * LOCATOR.get(). The locator reads the shared ServiceRegistry map under its lock and fails with
 * ServiceNotFoundException, carrying this interface's class name, when no AttributionQuery is
 * registered.
 */
package app.modules.base.device;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public interface AttributionQuery {

    final class AttributionQueryLocator {

        public static final AttributionQueryLocator INSTANCE = new AttributionQueryLocator();

        public final AttributionQuery get() {
            Lock lock = ServiceRegistry.Store.lock();
            lock.lock();
            AttributionQuery query;
            try {
                Object service = ServiceRegistry.Store.services().get(AttributionQuery.class);
                if (!(service instanceof AttributionQuery)) {
                    service = null;
                }
                query = (AttributionQuery) service;
            } finally {
                // Unlocking in finally keeps the registry lock from staying held if the map lookup
                // throws.
                lock.unlock();
            }
            // The throw happens after the lock is released, so a missing service does not block
            // other lookups.
            if (query == null) {
                String name = AttributionQuery.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }
            return query;
        }
    }

    AttributionQueryLocator LOCATOR = AttributionQueryLocator.INSTANCE;

    UserAttribution getAttributionFor(Context context);
}
