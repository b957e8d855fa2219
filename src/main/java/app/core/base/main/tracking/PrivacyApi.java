package app.core.base.main.tracking;

import core.module.common.base.privacy.PrivacyService;

/** The name the main module's bridge implements {@link PrivacyService} under. */
public interface PrivacyApi extends PrivacyService {
}
