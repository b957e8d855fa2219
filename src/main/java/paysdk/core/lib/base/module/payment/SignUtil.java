/*
 * Produces the request signature and the random nonce used by OrderService.buildOrder. buildSign
 * joins the map's entries in key order, appends the SessionStore value, hashes the text with
 * digestHex and uppercases the hex.
 */
package paysdk.core.lib.base.module.payment;

import feature.host.main.app.setup.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.UUID;

/**
 * Generate sign
 */

public class SignUtil {
    /**
     * 生成签名
     */
    public static String buildSign(SortedMap<String, String> params) {

        StringBuffer sb = new StringBuffer();

        // 签名步骤一：按字典序排序参数
        Set es = params.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Entries with a null or empty value, or with either of two excluded keys, are left
            // out of the signed text.
            if (null != v && !"".equals(v)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(k)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(k)) {
                sb.append(k + StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The session value is read at call time, so OrderService.submitOrder must already have
        // set it for the signature to match the current channel.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + SessionStore.INSTANCE.getSessionValue());

        String sign = digestHex(sb.toString()).toUpperCase();

        return sign;

    }

    public static String digestHex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into a value from 0 to 255, and values
                // below 16 give one hex digit, so a prefix string is added before them. Example:
                // byte -1 becomes 255, which is written as ff; byte 10 becomes a, which gets the
                // prefix.
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    hexString.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Integer.toHexString(0xFF & messageDigest[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // An unknown algorithm name ends here, and the empty result becomes the signature in
        // buildSign.
        return "";
    }

    public static String generateNonce() {
        // replaceAll treats the pattern from StringDecoder as a regular expression, and the
        // matches are removed before uppercasing.
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").toUpperCase();
    }
}
