package lang.jvm.internal;

/** Reads a textual flag of the billing backend: true when the value equals the expected one. */
public final class FlagParser {
    private FlagParser() {
    }

    public static boolean isTrue(String value, String expected) {
        return value != null && value.equals(expected);
    }
}
