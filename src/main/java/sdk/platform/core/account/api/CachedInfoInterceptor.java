/*
 * Acts as an Interceptor over HttpRequest and HttpResponse that leaves traffic as it is: onRequest
 * and onResponse return their argument unchanged, and the constructor stores nothing from its
 * context.
 */
package sdk.platform.core.account.api;

import android.content.Context;

import http.HttpRequest;
import http.HttpResponse;
import sdk.account.base.net.request.Interceptor;

/** Account request interceptor; passes request and answer through unchanged. */
public class CachedInfoInterceptor implements Interceptor<HttpRequest, HttpResponse> {
    public CachedInfoInterceptor(Context context) {
    }

    @Override
    public HttpRequest onRequest(HttpRequest request) {
        return request;
    }

    @Override
    public HttpResponse onResponse(HttpResponse response) {
        return response;
    }
}
