// Stands in for the renamed copy of OkHttp's Request (and its Builder, "RequestBuilder") that the request layer
// uses; hands on to OkHttp.
package httpclient;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class HttpRequest {
    final Request request;
    private final RequestBody body;

    HttpRequest(Request request, RequestBody body) {
        this.request = request;
        this.body = body;
    }

    public RequestBody getBody() {
        return body;
    }

    /** Request.Builder */
    public static class RequestBuilder {
        private final Request.Builder builder = new Request.Builder();
        private HttpUrl url;
        private String path;
        private String method = "GET";
        private RequestBody body;

        public RequestBuilder setUrl(HttpUrl url) {
            this.url = url;
            return this;
        }

        /** The path under the address; an empty one keeps the address's own. */
        public RequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public HttpRequest build() {
            HttpUrl target = url;
            if (target != null && path != null && !path.isEmpty()) {
                target = target.newBuilder().encodedPath(path).build();
            }
            if (target != null) {
                builder.url(target);
            }
            builder.method(method, body);
            return new HttpRequest(builder.build(), body);
        }
    }
}
