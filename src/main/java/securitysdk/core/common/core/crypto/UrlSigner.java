/*
 * Encrypts and decrypts strings with AES-CBC under a key string, and getKey builds such a key from
 * the device's build fingerprint and device name. keySpec hashes the key string with SHA-256 and
 * keeps the first 16 bytes as an AES-128 key. encrypt puts a random 16-byte IV in front of the
 * cipher text and Base64-encodes the result without line breaks; decrypt splits the same layout
 * back apart. Both return null on null input or on any failure instead of throwing.
 */
package securitysdk.core.common.core.crypto;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES encryption of stored values with a key bound to this device (Base64 of IV + cipher text). */
public final class UrlSigner {
    private UrlSigner() {
    }

    /**
     * Stable across calls on one build. When the fingerprint changes, the derived key changes, and
     * earlier values no longer decrypt to their text.
     */
    public static String getKey() {
        return Build.FINGERPRINT + "/" + Build.DEVICE;
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Truncating the 32-byte digest to 16 bytes selects AES-128.
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String encrypt(String key, String plain) {
        if (key == null || plain == null) {
            return null;
        }
        try {
            // A fresh random IV per call means encrypting the same text twice gives different
            // outputs. The IV is stored in front of the cipher text because decrypt needs it.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout: the IV fills bytes 0 to 15 and the cipher text follows. For example, 5 bytes
            // of text pad to one 16-byte block, giving 32 bytes in all and 44 Base64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, String encoded) {
        if (key == null || encoded == null) {
            return null;
        }
        try {
            byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
            // At least one cipher block must follow the IV. Input of 16 bytes or fewer cannot hold
            // one, so it yields null before any decryption.
            if (all.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(Arrays.copyOf(all, 16)));
            // A wrong key or altered data usually fails the padding check and ends in the catch as
            // null.
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
