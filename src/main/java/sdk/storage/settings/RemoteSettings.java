package sdk.storage.settings;

import android.content.Context;

import bridge.ConfigReader;

/** The stored remote settings; warmUp reads them off the main thread so later lookups find them in memory. */
public final class RemoteSettings {
    private RemoteSettings() {
    }

    public static void warmUp(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(ConfigReader.PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }
}
