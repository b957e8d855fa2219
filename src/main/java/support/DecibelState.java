package support;

/** The decibel meter's smoothed reading: the last value and the step towards the next one. */
public final class DecibelState {
    private DecibelState() {
    }

    public static float lastDb;
    public static float step;
    public static float currentDb;
}
