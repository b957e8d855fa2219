/*
 * Declares the session lifecycle that an implementation provides, plus a locator that fetches the
 * registered implementation from ServiceRegistry. The locator reads the registry map under the
 * registry's lock. When no SessionService is registered it reports the failure and throws
 * ServiceNotFoundException.
 */
package app.client.main.core.common;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

import lang.internal.util.Diagnostics;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

public interface SessionService {
    /**
     * Interface fields are implicitly static final, so every caller shares this one locator.
     */
    SessionServiceLocator locator = SessionServiceLocator.locator;

    void prepareSession(Context context);
    void initSession(Context context);
    void warmUpSession(Context context);
    void resumeSession(Context context);
    void pauseSession(Context context);
    void refreshSession(Context context);
    void clearSession(Context context);
    void reportResult(ResultType resultType);

    String getSessionToken(Context context);

    void endSession(Context context);

    final class SessionServiceLocator {

        public static final SessionServiceLocator locator = new SessionServiceLocator();

        public final SessionService get() {
            Lock lock = ServiceRegistry.getLock();
            lock.lock();
            SessionService svc;
            try {
                Object raw = ServiceRegistry.getServices().get(SessionService.class);
                // An absent entry and an entry of the wrong type both yield null here.
                svc = raw instanceof SessionService ? (SessionService) raw : null;
            } finally {
                lock.unlock();
            }
            // The lock is released before the failure path runs, so reporting and throwing never
            // happen while it is held.
            if (svc != null) return svc;

            String name = SessionService.class.getName();
            Diagnostics.report(name,StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw new ServiceNotFoundException(name);
        }
    }
}
