/*
 * Copies one event parameter into dstBundle using the Bundle setter that matches the value's
 * runtime type. Types are tested in a fixed order: string, Integer, Long, Double, Float, boolean,
 * ArrayList. A value that matches none of them is not copied; it is reported through
 * BundleUtils.reportIgnored with 0 and its key.
 */
package sdk.stats.core.store.bundle.params;

import android.os.Bundle;

import java.util.ArrayList;

import ralveto.cache.store.BundleUtils;

/** Copies one parameter of an event bundle into another bundle by its type; a value of another type is left out. */
public final class ParamCopier {
    private ParamCopier() {
    }

    public static void copyParam(String key, Object value, Bundle dstBundle, Bundle srcBundle) {
        if (BundleUtils.isString(value)) {
            dstBundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            dstBundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            dstBundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            dstBundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            dstBundle.putFloat(key, (Float) value);
        } else if (BundleUtils.isBoolean(value)) {
            dstBundle.putBoolean(key, (Boolean) value);
        } else if (BundleUtils.isArrayList(value)) {
            // The list is stored through putSerializable, so a reader gets it back with
            // getSerializable rather than a typed list getter.
            dstBundle.putSerializable(key, (ArrayList<?>) value);
        } else {
            BundleUtils.reportIgnored(0, key);
        }
    }
}
