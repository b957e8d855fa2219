/*
 * Produces a request body by deflating the bytes from buildBody through an XorOutputStream built
 * with the wrapper-type byte, then framing the result with a format byte, the compressed length, a
 * CRC32 and optional subclass headers. Subclasses that return true from shouldBuffer get the whole
 * frame rendered once in prepare. That lets contentLength report its size, and later writeBody
 * calls just copy the stored bytes. Otherwise each writeBody call rebuilds and recompresses the
 * body, and contentLength stays -1. So prepare must run before the body is sent if buffering is
 * wanted.
 */
package ralveto.ruec.base;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import guard.core.base.util.AppPackageInfo;
import ralveto.ruec.ServiceProvider;
import ralveto.ruec.ProgressReporter;
import support.io.core.impl.StreamCloser;
import ralveto.ruec.Tsea.XorOutputStream;

import okhttp3.MediaType;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;
import org.zeus.ZeusRequestCancelledException;
import org.zeus.exception.ZeusRequestBuildFailException;

import feature.host.main.app.setup.StringDecoder;

public abstract class BufferedRequest extends RequestBase {
    /**
     * Holds the fully framed body once prepare has run with buffering on; while it is null, every
     * writeBody call generates the frame afresh.
     */
    public ByteArrayOutputStream buffer;
    public final Context context;
    public final String url;
    /**
     * True only while prepare's own writeBody call runs, which sends that call down the generating
     * path instead of copying the still-empty buffer into itself.
     */
    public boolean isSending = false;
    /**
     * Stays -1 until prepare stores the buffered frame length, so unbuffered requests report an
     * unknown length.
     */
    public long size = -1;

    public abstract byte[] buildBody() throws JSONException;

    public abstract byte getFormatByte();

    public abstract byte getWrapperType();

    public BufferedRequest(Context ctx, String url) {
        this.context = ctx;
        this.url = url;
    }

    /**
     * Only failures while writing the stream become a null result, which writeBody turns into
     * ZeusRequestBuildFailException; a JSONException from buildBody is thrown before the try and
     * reaches the caller.
     */
    public final byte[] compressBody() throws JSONException {
        byte[] content = buildBody();
        byte wrapper = getWrapperType();
        // Level 9 is the strongest compression, and nowrap true emits raw deflate data with no
        // zlib header or Adler-32 trailer.
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream defOut = new DeflaterOutputStream(new XorOutputStream(raw, wrapper), deflater);
        try {
            defOut.write(content);
            defOut.flush();
            // finish writes the final deflate block; without it the output would be cut short and
            // unreadable.
            defOut.finish();
            return raw.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            StreamCloser.closeQuietly(defOut);
            // Closing a DeflaterOutputStream does not end a Deflater that was passed in, so end is
            // called here to release its native memory.
            deflater.end();
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The default of false means the body is streamed and recompressed on every send.
     */
    public boolean shouldBuffer() {
        return false;
    }

    @Override
    public void prepare() throws IOException {
        if (!shouldBuffer()) {
            return;
        }
        this.isSending = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        this.buffer = baos;
        BufferedSink transport = Okio.buffer(Okio.sink(baos));
        try {
            // writeBody throws IOException without declaring it; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            writeBody(transport);
        } catch (IOException e) {
            // Cancellation is rethrown unchanged so callers can tell it apart from a build
            // failure; any other IOException is wrapped with its message.
            if (e instanceof ZeusRequestCancelledException) {
                throw e;
            }
            throw new ZeusRequestBuildFailException(e.getMessage());
        }
        this.isSending = false;
        // size mirrors the frame just buffered, e.g. 109 bytes for a 100-byte compressed payload
        // with no optional headers.
        this.size = this.buffer.size();
    }

    @Override
    public long contentLength() {
        return this.size;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeBody(BufferedSink transport) {
        try {
            // Replay path: copies the stored frame, so repeated sends reuse one compression pass.
            if (!this.isSending && this.buffer != null) {
                this.buffer.writeTo(transport.outputStream());
                return;
            }
            byte[] content2 = compressBody();
            if (content2 == null) {
                throw new ZeusRequestBuildFailException(StringDecoder.decode(new byte[0], new byte[0]));
            }
            CRC32 checksum = new CRC32();
            checksum.update(content2);
            // CRC32 yields an unsigned 32-bit value in a long; the cast keeps those 32 bits for
            // writeInt.
            int crc = (int) checksum.getValue();
            writeHeaders(transport);
            // Frame order is subclass headers, format byte, optional zero byte, payload length,
            // CRC, optional package header, extra bytes, then payload; with no optional parts a
            // 100-byte payload makes 1 + 4 + 4 + 100 = 109 bytes.
            transport.writeByte(getFormatByte());
            if (hasExtraByte()) {
                transport.writeByte(0);
            }
            transport.writeInt(content2.length);
            transport.writeInt(crc);
            if (hasChecksum()) {
                writeChecksumHeader(transport);
            }
            writeExtra(transport);
            transport.write(content2);
            // Counts only the bytes still held in the sink's buffer before flush; that count goes
            // with the request URL to the listener's progress reporter when both exist.
            long total = transport.getBuffer().size();
            ServiceProvider req = getListener();
            if (req != null) {
                ProgressReporter reporter = req.getProgressReporter();
                if (reporter != null) {
                    reporter.onProgress(url().toString(), total);
                }
            }
            transport.flush();
        } catch (Throwable th) {
            // Lets checked exceptions leave a method that declares none, without wrapping them.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public boolean hasChecksum() {
        return false;
    }

    public boolean hasExtraByte() {
        return false;
    }

    public void writeHeaders(BufferedSink transport) {
    }

    public void writeExtra(BufferedSink transport) {
    }

    /**
     * Adds eight bytes: the CRC32 of the package name's bytes in the platform default charset,
     * then the app version code as an int. An IOException from the writes is dropped, so a partial
     * header can remain in the frame.
     */
    public final void writeChecksumHeader(BufferedSink transport) {
        try {
            // the writes may throw IOException without declaring it; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            CRC32 crc = new CRC32();
            crc.update(getContext().getPackageName().getBytes());
            transport.writeInt((int) crc.getValue());
            transport.writeInt(AppPackageInfo.getVersionCode(getContext()));
        } catch (IOException e) {
        }
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
