// Stands in for the renamed copy of OkHttp's Response; hands on to OkHttp.
package tecc;

import http.HttpResponse;
import okhttp3.Response;

public class tes extends HttpResponse {
    final Response response;

    tes(Response response) {
        super(response.headers().toMultimap(), response.body(), response.code());
        this.response = response;
    }

    /** body */
    public sTs ast() {
        return response.body() == null ? null : new sTs(response.body());
    }
}
