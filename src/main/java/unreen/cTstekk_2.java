// Stands in for the renamed copy of Okio's Buffer; hands on to Okio.
package unreen;

import java.nio.charset.Charset;

import okio.Buffer;

public class cTstekk_2 {
    private final Buffer buffer;

    public cTstekk_2(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public cTstekk_2 clone() {
        return new cTstekk_2(buffer.clone());
    }

    /** readString */
    public String uPko(Charset charset) {
        return buffer.readString(charset);
    }

    public long size() {
        return buffer.size();
    }

    public void close() {
        buffer.close();
    }
}
