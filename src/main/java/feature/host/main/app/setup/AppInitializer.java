/*
 * Runs start-up setup in a fixed sequence: the settings are registered with ServiceProvider,
 * logging is then set up from those same settings, and status-bar padding is applied last from the
 * channel config.
 */
package feature.host.main.app.setup;

import platform.base.common.ui.StatusBarHelper;
import platform.base.common.settings.model.AppSettings;
import platform.base.common.settings.model.channel.ChannelConfig;

import library.runtime.core.service.ServiceProvider;

public final class AppInitializer {
    public void initialize(AppSettings settings, ChannelConfig config) {
        ServiceProvider.setupSettings(settings);
        ServiceProvider.setupLogging(settings);
        StatusBarHelper.applyStatusBarPadding(config);
    }
}
