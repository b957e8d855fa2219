/*
 * Wraps Guava's standard Base64 encoding, so callers encode and decode through one shared
 * BaseEncoding instance; decode rejects a null payload before it decodes anything.
 */
package sdk.core.base.support.net.util;

import com.google.common.io.BaseEncoding;

import feature.host.main.app.setup.StringDecoder;

public class BaseCodec {
    public static final BaseEncoding encoding = BaseEncoding.base64();

    public static byte[] decode(String payload) {
        Preconditions.requireNonNull(payload, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encoding.decode(payload);
    }

    public static String encode(byte[] payload) {
        return encoding.encode(payload);
    }
}
