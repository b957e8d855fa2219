/*
 * Describes what the host app provides to the support feature: a record-backed provider, a
 * Fragment to embed, text resolved by key, and app identity values that take a Context.
 * SupportHostLocator finds the registered implementation in ServiceRegistry, and its get()
 * forwards to locate().
 */
package feature.support.core.api.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

import accountkit.sdk.internal.core.record.RecordEntry;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface SupportHost {

    SupportHostLocator locator = SupportHostLocator.INSTANCE;

    RecordEntry getSupportProvider();

    Fragment createFragment(Context context);

    String resolveText(Context context, String key);

    String getAppId(Context context);

    String getSignature(Context context);

    final class SupportHostLocator {

        public static final SupportHostLocator INSTANCE = new SupportHostLocator();

        public final SupportHost get() {
            return locate();
        }

        // Looks up the registered implementation; logs and throws when none is registered.
        public final SupportHost locate() {

            // Only the map read happens under the registry lock, and unlocking in finally keeps
            // the lock from staying held if the lookup throws.
            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            SupportHost result;
            try {
                Object service = ServiceRegistry.getServices().get(SupportHost.class);
                result = service instanceof SupportHost ? (SupportHost) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = SupportHost.class.getName();
                // getName() is non-null, so this check does not fire, and the exception is then
                // raised with the fully qualified interface name.
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }
}
