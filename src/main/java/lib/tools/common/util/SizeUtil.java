package lib.tools.common.util;

import android.content.res.Resources;

/** Size conversions by the display's density. */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
