package securitysdk.core.common.core.util;

/** Null-safe emptiness checks of the security helpers. */
public final class TextCheck {
    private TextCheck() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
