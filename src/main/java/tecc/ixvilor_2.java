// Stands in for the renamed copy of OkHttp's Interceptor (and its Chain, "ast"); hands on to OkHttp.
package tecc;

import java.io.IOException;

public interface ixvilor_2 {
    /** intercept */
    tes rosrtca(ast chain) throws IOException;

    /** Interceptor.Chain */
    interface ast {
        /** request */
        rsoTk cTstekk();

        /** proceed */
        tes ast(rsoTk request) throws IOException;

        /** connection (null outside a network interceptor) */
        okhttp3.Connection ocn();
    }

    final class ChainAdapter implements ast {
        private final okhttp3.Interceptor.Chain chain;

        ChainAdapter(okhttp3.Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** The interceptor as OkHttp calls it. */
        public static okhttp3.Interceptor of(ixvilor_2 interceptor) {
            return chain -> interceptor.rosrtca(new ChainAdapter(chain)).response;
        }

        @Override
        public rsoTk cTstekk() {
            return new rsoTk(chain.request());
        }

        @Override
        public tes ast(rsoTk request) throws IOException {
            return new tes(chain.proceed(request.request));
        }

        @Override
        public okhttp3.Connection ocn() {
            return chain.connection();
        }
    }
}
