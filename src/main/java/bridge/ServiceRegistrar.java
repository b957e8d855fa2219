package bridge;

/** Remembers the app key the config requests are made for. */
public final class ServiceRegistrar {
    private static volatile String appKey = "";

    private ServiceRegistrar() {
    }

    public static void register(String key) {
        appKey = key == null ? "" : key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
