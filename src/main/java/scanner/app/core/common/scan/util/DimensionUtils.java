/*
 * Converts dp values to whole pixels using the display metrics of a context that is taken once
 * from AppSdk when the class loads, so AppSdk must supply a context before the first call.
 */
package scanner.app.core.common.scan.util;

import android.content.Context;
import android.util.TypedValue;

import sdk.base.core.AppSdk;

/**
 * 单位转换工具类。
 */
public final class DimensionUtils {

    public static final Context context = AppSdk.getContext();

    /**
     * 单位转换，将dp转换为像素。
     * @param dp dp值
     * @return 像素值
     */
    public static final int dpToPx(final float dp) {
        // The cast truncates toward zero: 10 dp at density 2.75 gives 27.5 and returns 27.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 单位转换，将dp转换为像素。
     * @param dp dp值
     * @return 像素值
     */
    public static final int dpToPx(final int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()));
    }
}
