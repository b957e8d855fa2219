// Stands in for the renamed copy of Okio's Okio (sinks over streams); hands on to Okio.
package unreen;

import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

public final class eatksne_2 {
    private eatksne_2() {
    }

    /** sink */
    public static Sink Tseeens(OutputStream out) {
        return Okio.sink(out);
    }

    /** buffer */
    public static Ta_2 ast(Sink sink) {
        return new Ta_2(Okio.buffer(sink));
    }
}
