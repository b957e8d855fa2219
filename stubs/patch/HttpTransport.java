// Stand-in for the hot-fix SDK's patch download transport (patch.HttpTransport): there is no patch server, so
// preparing and starting it only mark it started.
package patch;

public final class HttpTransport {
    private static volatile boolean prepared;
    private static volatile boolean started;

    private HttpTransport() {
    }

    public static void prepare() {
        prepared = true;
    }

    public static void start() {
        prepared = true;
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
