/*
 * Base for events that carry a prebuilt Bundle: send() gets the subclass's type id and passes it
 * with the bundle to one process-wide EventBuilder, which is created on first use from the device
 * service's context.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

import app.modules.base.device.ServiceLocator;
import feature.host.main.app.setup.StringDecoder;
import sdk.analytics.core.event.model.builder.EventBuilder;
import org.alex.analytics.Alex;

public abstract class AbstractSendable implements Sendable {
    /**
     * Volatile so that the double-checked locking in getEventBuilder gives other threads a fully
     * constructed builder.
     */
    public static volatile EventBuilder eventBuilder;

    public final Bundle bundle;

    public AbstractSendable(final Bundle bundle) {
        this.bundle = bundle;
    }

    // Lazily creates the shared builder with double-checked locking.
    public static EventBuilder getEventBuilder() {
        if (eventBuilder == null) {
            synchronized (AbstractSendable.class) {
                if (eventBuilder == null) {
                    eventBuilder = Alex.cst(ServiceLocator.getDeviceInfoService().getContext());
                }
            }
        }
        return eventBuilder;
    }

    public abstract int getTypeId();

    /**
     * Final, so subclasses supply only the type id and the event name.
     */
    @Override public final void send() {
        getEventName();
        int tid = getTypeId();
        getEventBuilder().withPayload(tid,bundle);
    }

    public abstract String getEventName();

    static {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
