/*
 * Declares a dialog abstraction with show, a visibility check and listener setters, plus a Factory
 * that builds one for a ComponentActivity from confirm and cancel callbacks. The Factory
 * implementation is looked up at run time by Holder.getFactory, from the ServiceRegistry map keyed
 * by Factory.class under the registry's lock.
 */
package app.ui.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import service.locator.core.registry.ServiceRegistry;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quiver.trade.service.registrant.ServiceNotFoundException;

public interface Dialog2 {

    void show();

    boolean isShowing();

    void setOnShowListener2(DialogInterface.OnShowListener listener);

    void setOnDismissCallback(DialogInterface.OnDismissListener listener);

    interface Factory {
        Holder HOLDER = Holder.INSTANCE;

        Dialog2 create(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel);

        final class Holder {
            public static final Holder INSTANCE = new Holder();

            // Looks up the registered factory and fails when none is registered
            public final Factory getFactory() {
                Lock lock = ServiceRegistry.getLock();
                lock.lock();
                Factory factory;
                try {
                    Object service = ServiceRegistry.getServices().get(Factory.class);
                    // An entry that is present but is not a Factory is treated the same as a
                    // missing one.
                    factory = (Factory) (!(service instanceof Factory) ? null : service);
                } finally {
                    lock.unlock();
                }
                // This check runs after the finally block, so the registry lock is already
                // released when ServiceNotFoundException is thrown.
                if (factory == null) {
                    String name = Factory.class.getName();
                    throw new ServiceNotFoundException(name);
                }
                return factory;
            }
        }
    }
}
