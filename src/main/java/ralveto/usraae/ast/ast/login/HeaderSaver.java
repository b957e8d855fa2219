/*
 * Response interceptor that extracts headers from the raw response headers with
 * RequestSigner.parseHeaders and stores them in RequestParams. Parsers in this package can then
 * read them from there. It changes nothing on the request side.
 */
package ralveto.usraae.ast.ast.login;

import android.content.Context;

import java.util.Map;

import sdk.account.core.auth.util.RequestSigner;
import sdk.account.base.net.request.Interceptor;

import http.HttpRequest;
import http.HttpResponse;

public class HeaderSaver implements Interceptor<HttpRequest, HttpResponse> {

    public HeaderSaver(Context context) {
        context.getApplicationContext();
    }

    @Override
    public HttpRequest onRequest(HttpRequest request) {
        return null;

    }

    @Override
    public HttpResponse onResponse(HttpResponse response) {
        Map<String, String> headers = RequestSigner.parseHeaders(response.getRawHeaders());
        // A null parse result leaves any headers stored earlier in place.
        if (headers != null) {
            RequestParams.getInstance().setHeaders(headers);
        }
        return null;
    }
}
