package sdk.account.net.http.api;

import java.io.IOException;

/** Sees each request of the account SDK's loader before it is sent (a non-null result replaces it) and its answer. */
public interface Interceptor<E, T> {
    E onRequest(E request) throws IOException;

    T onResponse(T response) throws IOException;
}
