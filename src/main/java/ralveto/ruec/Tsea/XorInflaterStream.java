package ralveto.ruec.Tsea;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Reads an answer body written the way the requests write theirs: raw-deflated, then each byte XOR-ed with the
 * wrapper byte. Undoes the XOR, then inflates.
 */
public class XorInflaterStream extends InflaterInputStream {

    public XorInflaterStream(InputStream in, byte key) {
        super(new XorInputStream(in, key), new Inflater(true));
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            inf.end();
        }
    }

    static final class XorInputStream extends FilterInputStream {
        private final byte key;

        XorInputStream(InputStream in, byte key) {
            super(in);
            this.key = key;
        }

        @Override
        public int read() throws IOException {
            int b = in.read();
            return b < 0 ? b : (b ^ key) & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = in.read(b, off, len);
            for (int i = 0; i < n; i++) {
                b[off + i] ^= key;
            }
            return n;
        }
    }
}
