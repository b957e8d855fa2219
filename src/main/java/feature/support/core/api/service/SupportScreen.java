/*
 * Declares the support screen, which can be produced as a Fragment for embedding or shown directly
 * from an Activity, and a ScreenLocator singleton that fetches the implementation from
 * ServiceRegistry. Unlike the CallManager and SupportHost locators, ScreenLocator offers only
 * locate(), with no get() alias.
 */
package feature.support.core.api.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface SupportScreen {

    ScreenLocator locator = ScreenLocator.INSTANCE;

    Fragment createScreen(Context context);

    void show(Activity activity);

    final class ScreenLocator {

        public static final ScreenLocator INSTANCE = new ScreenLocator();

        // Looks up the registered implementation; logs and throws when none is registered.
        public final SupportScreen locate() {

            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            SupportScreen result;
            try {
                Object service = ServiceRegistry.getServices().get(SupportScreen.class);
                // An absent entry or one not implementing SupportScreen both produce null, leading
                // to ServiceNotFoundException once the lock is released.
                result = service instanceof SupportScreen ? (SupportScreen) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = SupportScreen.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }

    }
}
