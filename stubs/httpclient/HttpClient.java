// Stands in for the renamed copy of OkHttp's OkHttpClient (and its Builder, "ClientBuilder") that the request layer
// (ralveto.ruec.ServiceProvider) uses; hands on to OkHttp.
package httpclient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import tecc.ixvilor_2;

public class HttpClient {
    final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(client.newCall(request.request));
    }

    public Dns dns() {
        return client.dns();
    }

    public ClientBuilder newBuilder() {
        return new ClientBuilder(client.newBuilder());
    }

    /** OkHttpClient.Builder */
    public static class ClientBuilder {
        private final OkHttpClient.Builder builder;

        public ClientBuilder() {
            this(new OkHttpClient.Builder());
        }

        ClientBuilder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        /** retryOnConnectionFailure */
        public ClientBuilder setRetryOnFailure(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        public ClientBuilder setDispatcher(Dispatcher dispatcher) {
            builder.dispatcher(dispatcher);
            return this;
        }

        public ClientBuilder setConnectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder setReadTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder setConnectionPool(ConnectionPool pool) {
            builder.connectionPool(pool);
            return this;
        }

        public ClientBuilder setHostnameVerifier(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        public ClientBuilder setFollowSslRedirects(boolean follow) {
            builder.followSslRedirects(follow);
            return this;
        }

        public ClientBuilder setProtocols(List<Protocol> protocols) {
            builder.protocols(protocols);
            return this;
        }

        public ClientBuilder setDns(Dns dns) {
            builder.dns(dns);
            return this;
        }

        public ClientBuilder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** addNetworkInterceptor: the request's own channel sees each exchange on its connection. */
        public ClientBuilder channel(ixvilor_2 channel) {
            builder.addNetworkInterceptor(ixvilor_2.ChainAdapter.of(channel));
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
