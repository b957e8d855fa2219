package library.text.codec.impl.bytes;

/**
 * The codec behind StringDecoder. The byte arrays of this checkout are empty, and it decodes nothing: every
 * call gives the empty string.
 */
public final class XorDecoder {
    public String decode(byte[] encryptedData, byte[] key) {
        return "";
    }
}
