package feature.config.remote.provider;

import android.content.Context;

import feature.support.core.api.service.SupportStrings;

/** The support texts that may come from remote config, and the locator of the registered SupportStrings. */
public interface ConfigProvider {

    StringsLocator stringsLocator = StringsLocator.INSTANCE;

    String getSummary(Context context);

    int getAppNameRes(Context context);

    String getButtonLabel(Context context);

    String getNote(Context context);

    String getExtra(Context context);

    final class StringsLocator {
        public static final StringsLocator INSTANCE = new StringsLocator();

        public SupportStrings get() {
            return SupportStrings.locator.locate();
        }
    }
}
