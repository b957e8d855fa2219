/*
 * Holds the process-wide value that SignUtil appends to every signature. OrderService sets it from
 * the config's channel before building a request.
 */
package paysdk.core.lib.base.module.payment;

public final class SessionStore {
    public static String sessionValue = "";

    public static final SessionStore INSTANCE = new SessionStore();

    public final void setOrderId(String orderId) {
        // no-op
    }

    public final void setSessionValue(String sessionValue) {
        this.sessionValue = sessionValue;
    }

    public final String getSessionValue() {
        return sessionValue;
    }

    public final void setToken(String token) {
        // no-op
    }
}
