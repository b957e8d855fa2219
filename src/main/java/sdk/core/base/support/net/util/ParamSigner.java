/*
 * Produces and checks signatures over a parameter map: one entry is removed, the rest are joined
 * as key, separator, value, separator in the map's iteration order, the trailing separator is cut,
 * and RsaSigner signs or verifies that string with AppConstants.charset. Signer and verifier must
 * pass maps that iterate in the same order for the strings to match.
 */
package sdk.core.base.support.net.util;

import java.util.Map;

import config.constant.AppConstants;
import feature.host.main.app.setup.StringDecoder;

public class ParamSigner {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Cuts at the last occurrence wherever it sits, so stripSuffix("abXYcd", "XY") returns "ab";
     * buildQuery calls it only after an endsWith check.
     */
    public static String stripSuffix(String target, String suffix) {
        if (isEmpty(target) || isEmpty(suffix)) {
            return target;
        } else {
            int index = target.lastIndexOf(suffix);
            if (index == -1) return target;
            else return target.substring(0, index);
        }
    }

    public static String signParams(Map<String, String> params, String key) {
        // The removal changes the caller's map.
        params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return RsaSigner.signString(buildQuery(params), AppConstants.charset, key);
    }

    public static boolean verifyParams(Map<String, String> params, String key, String sign) {
        params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return RsaSigner.verifyString(buildQuery(params), AppConstants.charset, key, sign);
    }
    
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String buildQuery(Map<String, String> params) {
        // An empty map gives an empty string, which signString rejects with
        // IllegalArgumentException; a null value is appended as the text null.
        if (params == null) return "";
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append(param.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(param.getValue());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String query = sb.toString();
        if (query.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) query = stripSuffix(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return query;
    }
}
