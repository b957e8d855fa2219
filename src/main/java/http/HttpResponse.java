/*
 * Wraps an account-server answer for the interceptors: the raw header lists, an optional OkHttp
 * body and a status code. The shorter constructors chain down, filling in a null body and then
 * code 200, so an answer built from headers alone counts as successful.
 */
package http;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/** An account-server answer as the interceptors see it. */
public class HttpResponse {
    private final Map<String, List<String>> rawHeaders;
    private final ResponseBody body;
    private final int code;

    public HttpResponse(Map<String, List<String>> rawHeaders) {
        this(rawHeaders, null);
    }

    public HttpResponse(Map<String, List<String>> rawHeaders, ResponseBody body) {
        this(rawHeaders, body, 200);
    }

    public HttpResponse(Map<String, List<String>> rawHeaders, ResponseBody body, int code) {
        this.rawHeaders = rawHeaders;
        this.body = body;
        this.code = code;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 204 gives true, while 199 and 300 give false.
        return code >= 200 && code < 300;
    }

    public void close() {
        if (body != null) {
            body.close();
        }
    }

    public Map<String, List<String>> getRawHeaders() {
        return rawHeaders;
    }

    /** The answer's body (null when the answer was read already). */
    public ResponseBody body() {
        return body;
    }
}
