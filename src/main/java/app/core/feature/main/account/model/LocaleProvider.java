package app.core.feature.main.account.model;

import java.util.Locale;

/** The locale the account information is reported in: the device's. */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
