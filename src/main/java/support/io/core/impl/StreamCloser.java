/*
 * Closes streams without letting an IOException out, and reads a stream to its end. Every close
 * method hands on to closeOutputQuietly, which skips null and swallows only IOException, so a
 * runtime error from close still propagates.
 */
package support.io.core.impl;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Closes streams, ignoring the errors of closing. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    public static void close(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    public static void closeInput(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    public static void closeOutput(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    public static void closeReader(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    /** Reads the stream to its end. */
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Each read fills at most 4096 bytes and gives -1 at the end, so 10000 bytes arriving in
        // full reads come as 4096, 4096 and 1808; the input is left open.
        for (int count; (count = input.read(buffer)) != -1; ) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    public static void closeOutputQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
