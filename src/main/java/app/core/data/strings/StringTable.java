package app.core.data.strings;

/** Whether strings are looked up in the remote string table; off unless switched on. */
public final class StringTable {
    private static volatile boolean enabled;

    private StringTable() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
