// Stands in for the renamed copy of OkHttp's OkHttpClient (and its Builder, "ast") that the account SDK's loader
// uses; hands on to OkHttp.
package tecc;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

/**
 * Wraps a built OkHttpClient; requests whose address did not parse carry no OkHttp request.
 */
public class uPko_2 {
    final OkHttpClient client;

    uPko_2(OkHttpClient client) {
        this.client = client;
    }

    /** newCall */
    public Ta_2 ocn(rsoTk request) {
        // Without an OkHttp request no call is made: the returned Ta_2 holds null and reports an
        // IOException to the callback on enqueue.
        return new Ta_2(request.request == null ? null : client.newCall(request.request), request);
    }

    /** OkHttpClient.Builder */
    public static class ast {
        /**
         * Each setter below passes its value to this builder and returns the same ast, so calls
         * chain; a second timeout, retry, dns or verifier call overrides the first.
         */
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** readTimeout */
        public ast askkr(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public ast traeros(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** connectTimeout */
        public ast cst(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** retryOnConnectionFailure */
        public ast ccrorktc(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        /** dns */
        public ast uuoeuors(okhttp3.Dns dns) {
            builder.dns(dns);
            return this;
        }

        /** addInterceptor */
        public ast ast(ixvilor_2 interceptor) {
            // Adapted through ChainAdapter; interceptors run in the order they were added.
            builder.addInterceptor(ixvilor_2.ChainAdapter.of(interceptor));
            return this;
        }

        /** hostnameVerifier */
        public ast erra(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        /** build */
        public uPko_2 ocn() {
            // Each call builds a separate client from the settings made so far.
            return new uPko_2(builder.build());
        }
    }
}
