// Stands in for the renamed copy of Okio's BufferedSource that the request layer reads answers from; hands on to Okio.
package buffer;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public class StreamSource implements Closeable {
    private final BufferedSource source;

    public StreamSource(BufferedSource source) {
        this.source = source;
    }

    public byte readByte() throws IOException {
        return source.readByte();
    }

    public int readInt() throws IOException {
        return source.readInt();
    }

    public void readFully(byte[] sink) throws IOException {
        source.readFully(sink);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
