package sdk.net;

/** Which parts of the device, app and network state a request reports: one bit each. */
public final class Flags {
    public static final Flags NONE = new Flags(0L);

    private final long bits;

    public Flags(long bits) {
        this.bits = bits;
    }

    public boolean isSet(int bit) {
        return (bits & bit) == bit;
    }
}
