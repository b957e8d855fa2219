package lib.common.util;

/** Joins a per-type entry with the value shared by all types (an empty part leaves the other as it is). */
public final class TextResolver {
    private TextResolver() {
    }

    public static String resolve(String entry, String shared) {
        return (entry == null ? "" : entry) + (shared == null ? "" : shared);
    }
}
