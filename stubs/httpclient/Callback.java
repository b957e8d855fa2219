// Stands in for the renamed copy of OkHttp's Callback that the request layer uses.
package httpclient;

import java.io.IOException;

public interface Callback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
