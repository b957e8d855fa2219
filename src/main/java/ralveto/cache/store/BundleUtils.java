/*
 * Classifies bundle parameter values by their boxed Java type and copies every entry of one Bundle
 * into another, handing each key to ParamCopier along with both bundles.
 */
package ralveto.cache.store;

import android.os.Bundle;

import java.util.ArrayList;

import sdk.stats.core.store.bundle.params.ParamCopier;
import feature.host.main.app.setup.StringDecoder;

public class BundleUtils {
    public static boolean isString(Object parameterValue)
    {
        return parameterValue instanceof String;
    }
    public static boolean isArrayList(Object parameterValue)
    {
        return parameterValue instanceof ArrayList<?>;
    }
    /**
     * Only Integer and Long count as integral, so Short and Byte values give false here; Double
     * and Float are left to isFloatingPoint.
     */
    public static boolean isIntegral(Object parameterValue)
    {
        return parameterValue instanceof Integer
                || parameterValue instanceof Long;
    }

    public static boolean isFloatingPoint(Object parameterValue)
    {
        return parameterValue instanceof Double
                || parameterValue instanceof Float;
    }

    public static boolean isBoolean(Object parameterValue)
    {
        return parameterValue instanceof Boolean;
    }

    public static void copyBundle(Bundle dstBundle, Bundle srcBundle) {
        // Walks the source's key set; ParamCopier decides what is written to the destination for
        // each key and with which type.
        for (String key :  srcBundle.keySet()) {
            ParamCopier.copyParam(key,srcBundle.get(key),dstBundle,srcBundle);
        }
    }

    public static void reportIgnored(int parameterType, String key) {

    }

    static {
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
