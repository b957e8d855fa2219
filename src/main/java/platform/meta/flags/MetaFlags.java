package platform.meta.flags;

/** Whether the monitor reads the app's manifest meta-data flags. */
public final class MetaFlags {
    private static volatile boolean enabled = true;

    private MetaFlags() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
