package support.crash.core.match;

/** Tells the report files that hold the report's key apart: their names end in ".key". */
public final class KeyMatcher {
    private KeyMatcher() {
    }

    public static boolean matchesKey(String name) {
        return name != null && name.endsWith(".key");
    }
}
