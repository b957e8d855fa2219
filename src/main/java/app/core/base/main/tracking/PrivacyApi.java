package app.core.base.main.tracking;

import feature.support.core.api.service.ChatLauncher;

/** The name the main module's bridge implements {@link ChatLauncher} under. */
public interface PrivacyApi extends ChatLauncher {
}
