// Stands in for the renamed copy of OkHttp's ResponseBody that the request layer uses; hands on to OkHttp.
package httpclient;

import java.io.InputStream;

import okio.BufferedSource;

public class ResponseBody {
    private final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public InputStream byteStream() {
        return body.byteStream();
    }

    /** source */
    public BufferedSource openStream() {
        return body.source();
    }

    public void close() {
        body.close();
    }
}
