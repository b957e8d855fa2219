package http;

import java.util.LinkedHashMap;
import java.util.Map;

/** An account-server request as the interceptors see it; also a request built for {@link HttpClient}. */
public class HttpRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;

    public HttpRequest(String url) {
        this(url, "GET", new LinkedHashMap<>(), null);
    }

    HttpRequest(String url, String method, Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    /** Builds a request: a method (empty keeps the one the body implies), headers, the address and a body. */
    public static class RequestBuilder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private RequestBody body;

        public RequestBuilder method(String method) {
            if (method != null && !method.isEmpty()) {
                this.method = method;
            }
            return this;
        }

        public RequestBuilder header(String name, String value) {
            if (name != null && !name.isEmpty() && value != null) {
                headers.put(name, value);
            }
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder post(RequestBody body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url, method, headers, body);
        }
    }
}
