/*
 * Holds the settings a RequestBuilder collects for one request. Subclasses fill the public fields
 * through their setters, and the loader reads them back when it runs.
 */
package sdk.account.net.http;

import java.util.List;

import sdk.account.net.http.api.Interceptor;
import sdk.account.base.net.request.Parser;
import sdk.account.net.http.api.RequestBuilder;
import sdk.account.base.net.request.RequestCall;
import sdk.account.base.net.request.RequestListener;

public abstract class BaseRequestBuilder<T> implements RequestBuilder<T> {

    public T body;
    public int method;
    public RequestListener listener;
    public Parser parser;
    public String url;
    public RequestCall factory;
    public List<Interceptor> interceptors;

    /**
     * factory is the object that build() hands back.
     */
    public BaseRequestBuilder(RequestCall factory) {
        this.factory = factory;
    }
}
