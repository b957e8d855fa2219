/*
 * Declares a service that supplies a channel string and an app key for a Context, fetched through
 * LOCATOR.get(). The lookup reads the shared ServiceRegistry map by this interface's class while
 * holding the registry lock, releases the lock in a finally block, and throws
 * ServiceNotFoundException with the class name when no IdProvider is registered.
 */
package app.modules.base.device;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

public interface IdProvider {

    final class IdProviderLocator {

        public static final IdProviderLocator INSTANCE = new IdProviderLocator();

        public final IdProvider get() {
            Lock lock = ServiceRegistry.Store.lock();
            lock.lock();
            IdProvider provider;
            try {
                Object service = ServiceRegistry.Store.services().get(IdProvider.class);
                if (!(service instanceof IdProvider)) {
                    service = null;
                }
                provider = (IdProvider) service;
            } finally {
                lock.unlock();
            }
            // Each call repeats the lookup and nothing is cached, so a later registration is
            // picked up.
            if (provider == null) {
                String name = IdProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }
            return provider;
        }
    }

    IdProviderLocator LOCATOR = IdProviderLocator.INSTANCE;

    String getChannel(Context context);

    String getAppKey(Context context);
}
