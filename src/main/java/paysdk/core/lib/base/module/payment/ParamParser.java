/*
 * Turns a delimited parameter string into a map that PayClient.payOrder reads.
 */
package paysdk.core.lib.base.module.payment;

import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Parse params
 */

public class ParamParser {
    /**
     * Parse params string and convert to map
     */
    public static Map<String, String> parseParams(String params) {
        Map<String, String> paramsMap;
        // Null or empty input returns null, not an empty map.
        if (TextUtils.isEmpty(params)) {
            return null;
        }else {
            paramsMap = new HashMap<>(0);
        }
        String[] paramsMap1 = params.split(StringDecoder.decode(new byte[]{55}, new byte[]{}));
        for (int i = 0; i < paramsMap1.length; i++) {
            // Both separators are treated as regular expressions by split.
            String[] param = paramsMap1[i].split(StringDecoder.decode(new byte[]{-122}, new byte[]{}));
            // Pieces without exactly two parts are dropped, and a repeated key keeps its last
            // value.
            if (param.length == 2) {
                paramsMap.put(param[0], param[1]);
            }
        }
        return paramsMap;
    }
}
