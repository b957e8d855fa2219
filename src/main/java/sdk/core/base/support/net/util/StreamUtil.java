/*
 * Reads a stream fully into a byte array, either as is, after gzip decompression, or after raw
 * deflate decompression passed through text decoding. Each method returns null on any exception
 * and hands its streams to StreamCloser in finally.
 */
package sdk.core.base.support.net.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import feature.host.main.app.setup.StringDecoder;
import support.io.core.impl.StreamCloser;

public class StreamUtil {

    public static byte[] readAll(InputStream input) {
        ByteArrayOutputStream output = null;
        try {
            // available() only sets the initial capacity; the output grows as bytes are written.
            output = new ByteArrayOutputStream(input.available());
            int BUF_SIZE = 8000;
            byte[] buffer = new byte[BUF_SIZE];

            int count;
            // read blocks until at least one byte arrives or the stream ends, and -1 at the end
            // stops the copy.
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }

            output.flush();
            return output.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Only output is passed to a closer here; input is left to the caller.
            StreamCloser.close(null);
            StreamCloser.close(null);
            StreamCloser.closeOutput(output);
        }
    }

    public static byte[] gunzip(InputStream input) {
        ByteArrayOutputStream output = null;
        GZIPInputStream in = null;
        try {
            in = new GZIPInputStream(input);
            output = new ByteArrayOutputStream(in.available());
            int BUF_SIZE = 1024;
            byte[] buffer = new byte[BUF_SIZE];

            int count;
            while ((count = in.read(buffer, 0, BUF_SIZE)) != -1) {
                output.write(buffer, 0, count);
            }

            output.flush();
            return output.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Closing the GZIPInputStream also closes the wrapped caller input.
            StreamCloser.closeInput(in);
            StreamCloser.closeOutput(output);
        }
    }

    public static byte[] inflate(InputStream input) {
        InflaterInputStream in = null;
        BufferedReader reader = null;
        try {
            in = new InflaterInputStream(input, new Inflater(true));
            // The inflated bytes are decoded with the platform default charset and re-encoded with
            // the named charset below, so the result matches the inflated bytes only when both
            // charsets treat that content alike.
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();

            char[] chunk = new char[4096];
            int count;
            while ((count = reader.read(chunk)) != -1) {
                builder.append(chunk, 0, count);
            }

            String total = builder.toString();
            return total.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return null;
        } finally {
            StreamCloser.close(null);
            // Closing in also closes the caller's input; closing reader then closes the same chain
            // again, and a repeated close has no further effect on these streams.
            StreamCloser.closeInput(in);
            StreamCloser.closeReader(reader);
        }
    }
}
