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
    public MediaType rPP() {
        return body.contentType();
    }

    /** bytes */
    public byte[] cTstekk() throws IOException {
        return body.bytes();
    }
}
