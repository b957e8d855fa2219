package text.codec.core.base.impl;

import feature.host.main.app.setup.StringDecoder;

/** Decodes the tag SDK's hidden strings, with the same codec as {@link StringDecoder}. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
