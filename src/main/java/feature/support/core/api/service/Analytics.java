/*
 * Declares the analytics hooks the support feature reports through, paired with a singleton
 * locator that fetches the implementation from the shared ServiceRegistry. Callers reach it as
 * Analytics.locator.locate() and then call the open/close, session, page and result events; the
 * locator keeps no state of its own beyond the registry lookup.
 */
package feature.support.core.api.service;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

public interface Analytics {

    Analytics.AnalyticsLocator locator = Analytics.AnalyticsLocator.INSTANCE;

    void onSupportOpened(Context context);

    void onSupportClosed(Context context);

    void onSessionStarted(Context context);

    void onSessionEnded(Context context);

    void onPageViewed(Context context);

    void onPageExited(Context context);

    void logResult(Context context, ResultType matchType, String matchId);

    final class AnalyticsLocator {

        public static final AnalyticsLocator INSTANCE = new AnalyticsLocator();

        // Looks up the registered implementation; logs and throws when none is registered.
        public final Analytics locate() {

            // Only the map read runs under the registry lock, and the finally block releases it
            // even if the lookup throws.
            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            Analytics result;
            try {
                Object service = ServiceRegistry.getServices().get(Analytics.class);
                // A missing entry and an entry of another type both become null and end in
                // ServiceNotFoundException.
                result = service instanceof Analytics ? (Analytics) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = Analytics.class.getName();
                // getName() never returns null, so this check passes, and the thrown exception
                // carries the interface's fully qualified name.
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }
}
