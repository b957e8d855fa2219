/*
 * Turns a byte array into a lowercase hex string and computes a message digest rendered in that
 * hex form; JsonRequester uses the digest to hash each request body.
 */
package sdk.core.base.support.net.util;

import java.security.MessageDigest;

import feature.host.main.app.setup.StringDecoder;

public class HashUtil {

    public static String toHex(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        int i = 0;
        for (i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so adding 256 maps -1 to 255 and keeps each value in 0..255
            // before it is formatted.
            int parVInt = bytes[i];
            if (parVInt < 0) {        //提升负数
                parVInt += 256;
            }

            // Values below 16 give only one digit from toHexString (for example, 10 gives "a"), so
            // the prefix string is appended before that digit.
            if (parVInt < 16) {
                buff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            buff.append(Integer.toHexString(parVInt));
        }

        return buff.toString();
    }

    public static String digestHex(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(data);
            byte[] hashBuf = digest.digest();
            return toHex(hashBuf);
        } catch (Exception e) {
            return null;
        }
    }
}
