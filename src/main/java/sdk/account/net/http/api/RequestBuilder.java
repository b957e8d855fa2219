/*
 * Adapts the base account request builder to a second set of method names. Implementations supply
 * url, body, method and addInterceptor, and the base setters are default methods that forward to
 * them. Each returns this builder type, so chained calls stay on it. The listener and parser
 * setters only narrow their return type.
 */
package sdk.account.net.http.api;

import sdk.account.base.net.request.Parser;
import sdk.account.base.net.request.RequestListener;

/**
 * The account SDK's request builder under its loader's names; the account code's names
 * ({@code setUrl}, {@code setRequest}, {@code setTimeout} - the loader's method code, {@code setInterceptor}) hand on to them.
 */
public interface RequestBuilder<T> extends sdk.account.base.net.request.RequestBuilder<T> {
    RequestBuilder<T> url(String url);

    RequestBuilder<T> body(T body);

    RequestBuilder<T> method(int method);

    RequestBuilder<T> addInterceptor(Interceptor interceptor);

    @Override
    RequestBuilder<T> setListener(RequestListener listener);

    @Override
    RequestBuilder<T> setParser(Parser parser);

    @Override
    default RequestBuilder<T> setUrl(String url) {
        return url(url);
    }

    @Override
    default RequestBuilder<T> setRequest(T request) {
        return body(request);
    }

    @Override
    default RequestBuilder<T> setTimeout(int method) {
        return method(method);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    default RequestBuilder<T> setInterceptor(sdk.account.base.net.request.Interceptor interceptor) {
        // A null interceptor adds nothing, and the builder is returned as is so chaining
        // continues.
        if (interceptor == null) {
            return this;
        }
        // Wraps the base interceptor in this package's Interceptor type and forwards both hooks to
        // it with plain Object values, which is why raw and unchecked warnings are suppressed.
        return addInterceptor(new Interceptor() {
            @Override
            public Object onRequest(Object request) {
                return interceptor.onRequest(request);
            }

            @Override
            public Object onResponse(Object response) {
                return interceptor.onResponse(response);
            }
        });
    }
}
