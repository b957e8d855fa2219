package sdk.config.core.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A remote switch module held by the config bridge: it fetches its own config when enabled, not fetching already,
 * and its cached value is older than {@link #getCacheTtl()}.
 */
public abstract class BaseSwitchConfig {
    private static final String PREFS_NAME = "cloud_switch_updates";

    /** Identifies one fetch of a module. */
    public static class BaseConfigTag {
    }

    private final Context context;
    public volatile boolean fetching;

    public BaseSwitchConfig(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public abstract long getCacheTtl();

    public abstract boolean isEnabled();

    public abstract String getConfigKey();

    public abstract void fetchConfig(BaseConfigTag tag);

    public abstract String resolveChannel();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Records that the module's config was just updated. */
    public void markUpdated() {
        if (context != null) {
            prefs().edit().putLong(getClass().getName(), System.currentTimeMillis()).apply();
        }
    }

    public long getLastUpdate() {
        return context == null ? 0L : prefs().getLong(getClass().getName(), 0L);
    }

    /** Starts a fetch when one is due. */
    public void update() {
        if (context == null || fetching || !isEnabled()) {
            return;
        }
        long age = System.currentTimeMillis() - getLastUpdate();
        if (age >= 0 && age < getCacheTtl()) {
            return;
        }
        fetching = true;
        fetchConfig(new BaseConfigTag());
    }
}
