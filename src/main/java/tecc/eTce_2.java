// Stands in for the renamed copy of OkHttp's MediaType; hands on to OkHttp.
package tecc;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class eTce_2 {
    final MediaType type;

    eTce_2(MediaType type) {
        this.type = type;
    }

    /** charset(defaultValue) */
    public Charset Tseeens(Charset defaultValue) {
        return type.charset(defaultValue);
    }
}
