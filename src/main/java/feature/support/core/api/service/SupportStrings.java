/*
 * Supplies the support screen's display text, a phone number, a URL and a layout resource id, each
 * resolved per Context, and extends ConfigProvider so the same object also acts as a config
 * provider. SupportStringsLocator fetches the implementation from ServiceRegistry, and
 * StringsAccess.getStrings() wraps that call.
 */
package feature.support.core.api.service;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.config.remote.provider.ConfigProvider;
import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface SupportStrings extends ConfigProvider {

    SupportStrings.SupportStringsLocator locator = SupportStrings.SupportStringsLocator.INSTANCE;

    String getTitle(Context context);

    String getMessage(Context context);

    String getHint(Context context);

    String getFooter(Context context);

    /**
     * Unlike its neighbours, this returns an int layout resource id rather than a String.
     */
    int getLayoutRes(Context context);

    String getDescription(Context context);

    String getPhone(Context context);

    String getUrl(Context context);

    final class SupportStringsLocator {

        public static final SupportStringsLocator INSTANCE = new SupportStringsLocator();

        // Looks up the registered implementation; logs and throws when none is registered.
        public final SupportStrings locate() {

            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            SupportStrings result;
            try {
                Object service = ServiceRegistry.getServices().get(SupportStrings.class);
                // Missing or mistyped entries turn into null here and end in
                // ServiceNotFoundException carrying the interface name.
                result = service instanceof SupportStrings ? (SupportStrings) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = SupportStrings.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }
}
