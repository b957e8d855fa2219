package common.text.format;

import java.util.Locale;

public final class LogFormatter {
    private LogFormatter() {
    }

    /** {@code String.format} that never throws on a bad or empty pattern. */
    public static String format(String pattern, int value) {
        if (pattern == null || pattern.isEmpty()) {
            return String.valueOf(value);
        }
        try {
            return String.format(Locale.US, pattern, value);
        } catch (RuntimeException e) {
            return pattern + value;
        }
    }
}
