// Stands in for the renamed copy of OkHttp's MediaType; hands on to OkHttp.
package tecc;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class eTce_2 {
    public final MediaType type;

    eTce_2(MediaType type) {
        this.type = type;
    }

    /** parse; null when the text is not a content type */
    public static eTce_2 uuoeuors(String text) {
        MediaType type = text == null ? null : MediaType.parse(text);
        return type == null ? null : new eTce_2(type);
    }

    /** charset(defaultValue) */
    public Charset Tseeens(Charset defaultValue) {
        return type.charset(defaultValue);
    }
}
