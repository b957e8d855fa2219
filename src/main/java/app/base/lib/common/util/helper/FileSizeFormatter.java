/*
 * Turns a byte count into short readable text by picking bytes, kilobytes, megabytes or gigabytes
 * from fixed thresholds, dividing by powers of 1024, trimming decimals by magnitude and adding a
 * decoded suffix. The boolean flag picks one of two suffix sets for each unit.
 */
package app.base.lib.common.util.helper;

import android.os.Build;

import feature.host.main.app.setup.StringDecoder;

public class FileSizeFormatter {

    public static String formatBytes(long bytes) {
        return formatSize(bytes, false);
    }

    /**
     * Format the file size, scaled to a fitting unit.
     *
     *
     * @param bytes     the file size in byte.
     * @param altFormat picks the alternative suffix string.
     */
    public static String formatSize(long bytes, boolean altFormat) {
        String text;
        // Thresholds: below 10 the raw count is shown, below 10240 it is kilobytes, below
        // 1048576000 (1000 × 1024 × 1024) it is megabytes, else gigabytes. For 5000 bytes, 5000 /
        // 1024 = 4.8828 and formatDecimal gives "4.88".
        if (bytes < 10) {
            text = altFormat ? bytes + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (bytes < 10240) {
            float result = toKilobytes(bytes);
            text = altFormat ? formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (bytes < 1048576000) {
            float result = toMegabytes(bytes);
            text = altFormat ? formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            float result = toGigabytes(bytes);
            text = altFormat ? formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : formatDecimal(result) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return text;
    }

    /**
     * Convert bytes to kilobytes.
     */
    public static final float toKilobytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1024f;
    }

    /**
     * Convert bytes to megabytes.
     */
    public static float toMegabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / (1024f * 1024f);
    }

    public static float toGigabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / (1024f * 1024f * 1024f);
    }

    /**
     * Values of 100 or more are cut to an int, not rounded; values from 10 up keep one decimal and
     * smaller ones keep two. For example, 1.9073 becomes round(190.73) = 191, then 191 / 100 =
     * 1.91, and a whole result such as 5 prints as "5.0".
     */
    public static String formatDecimal(float number) {
        String text;
        if (number >= 100) {
            text = String.valueOf((int) number);
        } else if (number >= 10) {
            text = String.valueOf(Math.round(number * 10) / 10F);
        } else {
            text = String.valueOf(Math.round(number * 100) / 100F);
        }

        return text;
    }

}
