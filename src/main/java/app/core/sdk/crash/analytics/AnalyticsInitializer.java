/*
 * Registers the analytics library at startup: onInitialize hands over the application and the
 * UserInfoProvider class, so the provider is given as a class rather than an instance.
 */
package app.core.sdk.crash.analytics;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;

import org.alex.analytics.Alex;

public final class AnalyticsInitializer extends AbstractInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    @Override
    public void onInitialize(Application application) {
        Alex.init(application, UserInfoProvider.class);
    }
}
