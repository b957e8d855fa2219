package http;

/** An account-server request as the interceptors see it. */
public class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }
}
