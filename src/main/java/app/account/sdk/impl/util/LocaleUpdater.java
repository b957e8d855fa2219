package app.account.sdk.impl.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUpdater {
    private LocaleUpdater() {
    }

    /** Sets {@code locale} on the resources when it differs; true when it changed something. */
    public static boolean updateLocale(Resources resources, Locale locale) {
        if (resources == null || locale == null) {
            return false;
        }
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.locale)) {
            return false;
        }
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
