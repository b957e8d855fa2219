// Stands in for the renamed copy of OkHttp's RequestBody; hands on to OkHttp.
package tecc;

import okhttp3.RequestBody;

public class ecreu {
    final RequestBody body;

    public ecreu(RequestBody body) {
        this.body = body;
    }
}
