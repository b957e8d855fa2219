package core.ipc.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the binder of a named service: every registered {@link BinderProvider} is asked for the name, and the
 * first binder found is turned into the caller's interface by its {@link InterfaceFactory}.
 */
public final class ServiceFetcher {
    private static final List<BinderProvider> providers = new CopyOnWriteArrayList<>();

    private ServiceFetcher() {
    }

    /** Gives the binder of a named service, or null when it has none of that name. */
    public interface BinderProvider {
        IBinder findBinder(Context context, String name);
    }

    /** Turns a binder into the service's interface. */
    public interface InterfaceFactory {
        IInterface asInterface(IBinder binder);
    }

    public static void registerProvider(BinderProvider provider) {
        if (provider != null && !providers.contains(provider)) {
            providers.add(provider);
        }
    }

    /** The named service's interface, or null when no provider has it. */
    public static IInterface getService(Context context, String name, InterfaceFactory factory) {
        for (BinderProvider provider : providers) {
            IBinder binder = provider.findBinder(context, name);
            if (binder != null) {
                return factory.asInterface(binder);
            }
        }
        return null;
    }
}
