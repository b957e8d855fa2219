/*
 * Wraps an OkHttpClient. Callers build an HttpRequest, get a Call from newCall, and run it
 * synchronously with execute, which returns an HttpResponse of headers, body and status code.
 * ClientBuilder collects timeout, retry and redirect settings on an OkHttp builder and produces
 * the client. Call is an inner class, so each Call uses the client of the HttpClient that created
 * it.
 */
package http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A small HTTP client handing on to OkHttp. */
public class HttpClient {
    protected final OkHttpClient client;

    protected HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(HttpRequest request) {
        return new Call(request);
    }

    /** One request, run with {@link #execute()}. */
    public final class Call {
        private final HttpRequest request;

        Call(HttpRequest request) {
            this.request = request;
        }

        public HttpResponse execute() throws IOException {
            // OkHttp's builder throws IllegalArgumentException unless the url is a valid http or
            // https address.
            Request.Builder builder = new Request.Builder().url(request.url);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                // header replaces any earlier value with the same name.
                builder.header(header.getKey(), header.getValue());
            }
            okhttp3.RequestBody body = null;
            if (request.body != null) {
                // A null content type leaves the body without a Content-Type.
                body = okhttp3.RequestBody.create(request.body.content,
                        request.body.contentType == null ? null : request.body.contentType.mediaType);
            }
            // OkHttp throws IllegalArgumentException for a POST without a body and for a GET with
            // one.
            builder.method(request.method, body);
            // execute blocks the calling thread until the response headers arrive.
            Response response = client.newCall(builder.build()).execute();
            // The response body is passed on without being closed, so whoever consumes the
            // HttpResponse must close it.
            return new HttpResponse(response.headers().toMultimap(), response.body(), response.code());
        }
    }

    public static class ClientBuilder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public ClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder retryOnFailure(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        /**
         * Only forwards to retryOnFailure.
         */
        public ClientBuilder retryOnConnectionFailure(boolean retry) {
            return retryOnFailure(retry);
        }

        public ClientBuilder followRedirects(boolean follow) {
            builder.followRedirects(follow);
            return this;
        }

        /**
         * Each build creates a new OkHttpClient from the collected settings.
         */
        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
