/*
 * Adds the headers held in RequestParams to an outgoing request. One overload takes the httpclient
 * builder and the other takes OkHttp's, and each reads the current header map on every call.
 */
package ralveto.ruec;

import android.content.Context;

import java.util.Map;

import httpclient.HttpRequest;
import okhttp3.Request;
import ralveto.usraae.ast.ast.login.RequestParams;

/** Copies the headers the last account-server answer carried (kept in {@link RequestParams}) onto a request. */
public final class HeaderCopier {
    private HeaderCopier() {
    }

    public static void copyTo(Context context, HttpRequest.RequestBuilder builder) {
        Map<String, String> headers = RequestParams.getInstance().getHeaders();
        // With no stored headers, the builder is left unchanged.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
    }

    public static void copyTo(Context context, Request.Builder builder) {
        Map<String, String> headers = RequestParams.getInstance().getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // OkHttp's addHeader appends rather than replaces, so a name already set on the
                // builder ends up with both values.
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
    }
}
