/*
 * Holds the headers, signature, token and enabled flag that an account-server answer left, for the
 * whole process, in the one instance getInstance returns. Each field is volatile on its own, so a
 * write on one thread is seen by later reads on other threads, but no lock keeps the fields of one
 * answer together.
 */
package ralveto.usraae.ast.ast.login;

import java.util.Map;

/** Values the last account-server answer carried (headers, signature, token). */
public final class RequestParams {
    private static final RequestParams INSTANCE = new RequestParams();

    private volatile Map<String, String> headers;
    private volatile String signature;
    private volatile String token;
    private volatile boolean enabled;

    public static RequestParams getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getToken() {
        return token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
