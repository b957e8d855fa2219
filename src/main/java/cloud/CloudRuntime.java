package cloud;

/** The config runtime: started once by the bootstrap, remembers when (wall clock, 0 before). */
public final class CloudRuntime {
    private static volatile long startTime;

    private CloudRuntime() {
    }

    public static void start() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
    }

    public static long getStartTime() {
        return startTime;
    }
}
