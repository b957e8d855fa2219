package sdk.lib.core.quota.config;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;

/**
 * The daily usage limits of the limit strategy, read from the remote config (keys are hidden strings); a limit
 * that was never fetched keeps its default.
 */
public final class PageCache {
    public static final int SIZE = 0;
    public static final int TOTAL = 1;
    public static final int RATE = 2;
    public static final int BURST = 3;
    public static final int COUNT = 4;
    public static final int TIME = 5;

    private static final int[] DEFAULTS = {10, 10, 10, 10, 10, 50};
    private static final PageCache INSTANCE = new PageCache();

    private final int[] limits = DEFAULTS.clone();
    private volatile boolean initialized;

    private PageCache() {
    }

    public static PageCache getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (!initialized) {
            refresh(0);
        }
    }

    /** Re-reads the limits (the argument names what asked for it; every limit is re-read). */
    public synchronized void refresh(int reason) {
        for (int i = 0; i < limits.length; i++) {
            String raw = AppSdk.getConfigValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(DEFAULTS[i]));
            int v = DEFAULTS[i];
            try {
                v = Integer.parseInt(raw.trim());
            } catch (RuntimeException ignored) {
            }
            limits[i] = v < 0 ? DEFAULTS[i] : v;
        }
        initialized = true;
    }

    public synchronized int getLimit(int kind) {
        return kind >= 0 && kind < limits.length ? limits[kind] : 0;
    }
}
