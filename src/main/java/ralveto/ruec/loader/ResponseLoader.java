/*
 * Turns a framed response body into a typed value. The frame is a format byte that must match the
 * owner's, a 4-byte length, a 4-byte CRC32, then the payload. The payload is unwrapped by
 * XorInflaterStream keyed by the owner's wrapper byte and handed to decode. A non-success HTTP
 * status gives code -2 and every parse failure gives -3. The owner must be a BufferedRequest,
 * since both read paths cast it.
 */
package ralveto.ruec.loader;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import feature.host.main.app.setup.StringDecoder;

import support.io.core.impl.StreamCloser;
import sdk.base.core.AppSdk;
import ralveto.ruec.Response;
import ralveto.ruec.Tsea.XorInflaterStream;
import ralveto.ruec.base.BufferedRequest;
import sdk.net.stats.RequestStats;

import httpclient.HttpResponse;

import okio.BufferedSource;

public abstract class ResponseLoader<T> extends BaseHandler<T> {
    public Context context;

    public ResponseLoader(Context context) {
        this.context = context;
    }

    public abstract T decode(ByteBuffer input) throws IOException;

    public void onBeforeRead(BufferedSource input) {
    }

    @Override
    public void onUrl(String url) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = prefix + url;
    }

    public final Response<T> parseBytes(byte[] data) {
        byte wrapperByte = ((BufferedRequest) getOwner()).getWrapperType();
        XorInflaterStream input = new XorInflaterStream(new ByteArrayInputStream(data), wrapperByte);
        T value = null;
        try {
            byte[] decrypted = StreamCloser.readAll(input);
            ByteBuffer buffer = ByteBuffer.wrap(decrypted);
            value = decode(buffer);
        } catch (Exception error) {
            // A decode failure yields -3 with status 200 and the error attached, while a null
            // value yields -3 with no error.
            return new Response<>(-3, HttpURLConnection.HTTP_OK, error);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
        if (value != null) {
            return new Response<>(value);
        }
        return new Response<>(-3);
    }

    @Override
    public final Response<T> load(HttpResponse response) {
        if (response.isSuccessful()) {
            return readResponse(response);
        }
        return new Response<>(-2, response.getStatusCode());
    }

    public final Response<T> readResponse(HttpResponse response) {
        // This default is returned by every early exit and caught exception, and it carries the
        // real HTTP status.
        Response<T> result = new Response<>(-3, response.getStatusCode());
        BufferedSource input = response.getSource().openStream();
        try {
            // The hook runs before the format byte is read, so any bytes it consumes shift the
            // frame.
            onBeforeRead(input);
            byte wrapperByte = input.readByte();
            BufferedRequest request = (BufferedRequest) getOwner();
            if (wrapperByte != request.getFormatByte()) {
                return result;
            }
            int length = input.readInt();
            // readInt is signed and widens to long with sign extension, as does the (int) cast of
            // the CRC below, so a CRC of 0xFFFFFFFF is -1 on both sides and compares equal.
            long crcValue = input.readInt();
            // A negative length is rejected before any buffer is allocated.
            if (length < 0) {
                return result;
            }
            byte[] data = readBytes(input, length);
            // The 9 counts the header: 1 format byte, 4 length bytes and 4 CRC bytes. A 1000-byte
            // payload read in 500 ms gives 1009 / 500, truncated to 2 bytes per millisecond. An
            // elapsed time of 0 is treated as 1.
            long totalBytes = length + 9;
            long elapsed = System.currentTimeMillis() - response.getStartTime();
            int speed = (int) ((totalBytes * 1.0f) / Math.max(elapsed, 1));
            // Throughput is stored before the CRC check, so a body that fails the check is still
            // counted.
            RequestStats.storeInt(request.getContext(), request.url().toString(), speed);
            CRC32 crc = new CRC32();
            crc.update(data);
            if ((int) crc.getValue() != crcValue) {
                return result;
            }
            result = parseBytes(data);
            // parseBytes builds its Response without the real status, so the status is set here.
            result.httpStatus = response.getStatusCode();
            return result;
        } catch (Exception ignored) {
            return result;
        } finally {
            // The stream is only closed once more than 20 seconds have passed since the session start.
            if (System.currentTimeMillis() - AppSdk.getSessionStart() > 20000 && input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public final Context getContext() {
        return context;
    }

    private static byte[] readBytes(BufferedSource input, int length) throws IOException {
        // Chunks are at most 8192 bytes, and the last one is resized to what remains: length 20000
        // reads 8192, 8192, then 3616, and length 0 reads nothing. A short stream makes readFully
        // throw, which readResponse turns into -3.
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            if (count != chunk.length) {
                chunk = new byte[count];
            }
            input.readFully(chunk);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }
}
