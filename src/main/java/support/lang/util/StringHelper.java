package support.lang.util;

import android.text.TextUtils;

/** String comparisons. */
public final class StringHelper {
    private StringHelper() {
    }

    /** True when both are null or have the same characters. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
