/*
 * Forwards every read and skip straight to the wrapped stream and adds each call's returned count
 * to bytesRead, keeping a running total.
 */
package sdk.core.base.support.net.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

    public long bytesRead = 0;
    public InputStream source;

    public CountingInputStream(InputStream in) {
        super(in);
        source = in;
    }

    @Override
    public int read() throws IOException {
        // The single-byte form adds one per call, whatever value comes back.
        int b = source.read();
        bytesRead++;
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int n = source.read(b);
        bytesRead += n;
        return n;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = source.read(b, off, len);
        bytesRead += n;
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = source.skip(n);
        bytesRead += skipped;
        return skipped;
    }
}
