// Stands in for the renamed copy of Okio's BufferedSink; hands on to Okio.
package unreen;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

public class Ta_2 {
    private final BufferedSink sink;

    public Ta_2(BufferedSink sink) {
        this.sink = sink;
    }

    /** outputStream */
    public OutputStream saeerr() {
        return sink.outputStream();
    }

    /** getBuffer */
    public cTstekk_2 ocn() {
        return new cTstekk_2(sink.getBuffer());
    }

    public void writeByte(int b) throws IOException {
        sink.writeByte(b);
    }

    public void writeInt(int i) throws IOException {
        sink.writeInt(i);
    }

    public void write(byte[] source) throws IOException {
        sink.write(source);
    }

    public void flush() throws IOException {
        sink.flush();
    }
}
