// Stands in for the renamed copy of Okio's BufferedSource; hands on to Okio.
package unreen;

import java.io.IOException;

import okio.BufferedSource;

public class uuoeuors_2 {
    private final BufferedSource source;

    public uuoeuors_2(BufferedSource source) {
        this.source = source;
    }

    public boolean request(long byteCount) throws IOException {
        return source.request(byteCount);
    }

    /** getBuffer */
    public cTstekk_2 ocn() {
        return new cTstekk_2(source.getBuffer());
    }
}
