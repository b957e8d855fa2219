/*
 * Payload types fill in fields, turn them into a Bundle and wrap it in an AbstractSendable whose
 * type id and event name delegate back to this payload.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

public abstract class PayloadBase {
    public abstract Bundle toBundle();

    public abstract int getTypeId();

    public abstract String getEventName();

    public final Sendable toSendable() {
        // The bundle is taken once here, so field changes made after this call do not reach the
        // returned event.
        Bundle bundle = toBundle();
        PayloadBase payload = this;
        return new AbstractSendable(bundle) {
            @Override public int getTypeId() {
                return payload.getTypeId();
            }

            @Override public String getEventName() {
                return payload.getEventName();
            }
        };
    }

    /** The event ready to send (same as toSendable()). */
    public final Sendable build() {
        return toSendable();
    }
}
