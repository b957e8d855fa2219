package feature.core.api.service;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;
import service.locator.core.registry.ServiceRegistry;
import trade.component.runtime.UserAttribution;

/** The cached install attribution and the time the splash waits for it; the host app registers the implementation. */
public interface AttributionProvider {
    Locator LOCATOR = new Locator();

    /** The cached attribution, or null while none has been decided. */
    UserAttribution getAttribution();

    /** How long the splash waits for the attribution, in milliseconds. */
    long getElapsedMillis();

    final class Locator {
        public AttributionProvider get() {
            Lock lock = ServiceRegistry.getLock();
            lock.lock();
            Object service;
            try {
                service = ServiceRegistry.getServiceMap().get(AttributionProvider.class);
            } finally {
                lock.unlock();
            }
            if (!(service instanceof AttributionProvider)) {
                throw new ServiceNotFoundException(AttributionProvider.class.getName());
            }
            return (AttributionProvider) service;
        }
    }
}
