/*
 * Defines a call-service contract whose results come back either directly or through Kotlin
 * function callbacks. CallManagerLocator fetches the implementation from ServiceRegistry, and its
 * get() simply forwards to locate().
 */
package feature.support.core.api.service;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface CallManager {

    CallManager.CallManagerLocator locator = CallManager.CallManagerLocator.INSTANCE;

    boolean isReady();

    void init(Context context);

    /**
     * requireAll is passed through as given; the outcome arrives as a Boolean through the callback
     * rather than as a return value, so callers must act inside it.
     */
    void checkSession(Context context, boolean requireAll,
                      Function1<? super Boolean, Unit> callback);

    /**
     * The listener receives a Long and a String together in one call.
     */
    void loadPayDateTime(Function2<? super Long, ? super String, Unit> resultListener);

    boolean hasPrivilege();

    long getExpireTime();

    void showDialog(Context context, int type);

    void hideDialog(Context context, int type);

    void open(Activity activity);

    final class CallManagerLocator {

        public static final CallManagerLocator INSTANCE = new CallManagerLocator();

        public final CallManager get() {
            return locate();
        }

        // Looks up the registered implementation; logs and throws when none is registered.
        public final CallManager locate() {

            // Holding the registry lock only around the map read keeps the throw below outside the
            // critical section.
            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            CallManager result;
            try {
                Object service = ServiceRegistry.getServices().get(CallManager.class);
                result = service instanceof CallManager ? (CallManager) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = CallManager.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }
}
