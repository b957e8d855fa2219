/*
 * Holds one reflected handler with its event type, priority and sticky flag, and defines equality
 * for such entries.
 */
package sdk.event.bus;

import java.lang.reflect.Method;

/** A subscriber's event-handling method: the method, the event type it takes, its priority and stickiness. */
public final class SubscriberMethod {
    public final Method method;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        SubscriberMethod that = (SubscriberMethod) other;
        // Priority and sticky are ignored, so entries that differ only in them count as
        // duplicates.
        return method.equals(that.method) && eventType == that.eventType;
    }

    @Override
    public int hashCode() {
        // Hashing the method alone stays consistent with equals, since equal entries share a
        // method.
        return method.hashCode();
    }
}
