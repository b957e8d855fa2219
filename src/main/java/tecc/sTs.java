// Stands in for the renamed copy of OkHttp's ResponseBody; hands on to OkHttp.
package tecc;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class sTs {
    final ResponseBody body;

    sTs(ResponseBody body) {
        this.body = body;
    }

    /** source */
    public okio.BufferedSource eTce() {
        return body.source();
    }

    /** contentType */
    public eTce_2 rPP() {
        MediaType type = body.contentType();
        return type == null ? null : new eTce_2(type);
    }

    /** bytes */
    public byte[] cTstekk() throws IOException {
        return body.bytes();
    }
}
