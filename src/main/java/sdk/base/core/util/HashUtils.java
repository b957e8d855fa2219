/*
 * Computes an MD5 hash of a string's UTF-8 bytes and formats it as 32 lower-case hex characters.
 */
package sdk.base.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex digests of text. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The MD5 digest of the UTF-8 text, in lower-case hex. */
    public static String digestStringHex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first, and masking with 0xf drops
                // the sign, so a byte of -1 yields "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
