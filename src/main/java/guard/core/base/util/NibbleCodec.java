package guard.core.base.util;

import feature.host.main.app.setup.StringDecoder;

/**
 * Decodes the SDK's nibble-swapped hidden strings. Like {@link StringDecoder}, it decodes nothing in this
 * checkout (the byte arrays are empty): every call gives the empty string.
 */
public final class NibbleCodec {
    private NibbleCodec() {
    }

    public static String toSwappedString(byte[] data) {
        return "";
    }
}
