/*
 * Declares a service that reports a UserAttribution and an elapsed time in milliseconds, plus a
 * locator that fetches the registered implementation from the shared ServiceRegistry store.
 * Callers go through LOCATOR.get(), which looks the service up under the registry lock on every
 * call and throws ServiceNotFoundException when nothing of the right type is registered, so an
 * implementation must be registered before the first get().
 */
package app.modules.base.device;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public interface AttributionProvider {

    final class AttributionServiceLocator {

        public static final AttributionServiceLocator INSTANCE = new AttributionServiceLocator();

        public final AttributionProvider get() {
            Lock lock = ServiceRegistry.Store.lock();
            lock.lock();
            AttributionProvider provider;
            try {
                Object service = ServiceRegistry.Store.services().get(AttributionProvider.class);
                // An entry of another type is treated the same as a missing one.
                if (!(service instanceof AttributionProvider)) {
                    service = null;
                }
                provider = (AttributionProvider) service;
            } finally {
                lock.unlock();
            }
            if (provider == null) {
                String name = AttributionProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }
            return provider;
        }
    }

    AttributionServiceLocator LOCATOR = AttributionServiceLocator.INSTANCE;

    UserAttribution getAttribution();

    long getElapsedMillis();
}
