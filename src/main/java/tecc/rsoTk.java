// Stands in for the renamed copy of OkHttp's Request (and its Builder, "ast"); hands on to OkHttp.
package tecc;

import http.HttpRequest;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class rsoTk extends HttpRequest {
    /** The request, or null when its address is not a web address. */
    final Request request;

    rsoTk(Request request) {
        super(request.url().toString());
        this.request = request;
    }

    private rsoTk(String url) {
        super(url);
        this.request = null;
    }

    /** Request.Builder */
    public static class ast {
        private final Request.Builder builder = new Request.Builder();
        private String url = "";

        /** url */
        public ast Tsea(String url) {
            this.url = url == null ? "" : url;
            HttpUrl parsed = HttpUrl.parse(this.url);
            if (parsed != null) {
                builder.url(parsed);
            }
            return this;
        }

        /** post */
        public ast nTn(ecreu body) {
            builder.post(body.body);
            return this;
        }

        /** get */
        public ast Tseeens() {
            builder.get();
            return this;
        }

        /** build */
        public rsoTk ocn() {
            return HttpUrl.parse(url) == null ? new rsoTk(url) : new rsoTk(builder.build());
        }
    }
}
