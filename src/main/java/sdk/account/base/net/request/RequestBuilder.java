/*
 * Fluent builder contract: each setter returns a builder so calls can be chained, and build()
 * produces a RequestCall ready to execute.
 */
package sdk.account.base.net.request;

public interface RequestBuilder<REQUEST> {
    RequestCall build();

    RequestBuilder setInterceptor(Interceptor interceptor);

    RequestBuilder setListener(RequestListener requestListener);

    RequestBuilder setParser(Parser parser);

    RequestBuilder setRequest(REQUEST request);

    RequestBuilder setTimeout(int timeout);

    RequestBuilder setUrl(String url);
}
