package feature.host.main.app.setup;

import library.text.codec.impl.bytes.XorDecoder;

// Turns the encoded byte arrays used for string constants back into text.
public final class StringDecoder {
    public static final XorDecoder decoder = new XorDecoder();

    public static String decode(byte[] encryptedData, byte[] key) {
        return decoder.decode(encryptedData, key);
    }
}
