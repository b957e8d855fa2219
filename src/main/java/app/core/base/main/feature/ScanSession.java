package app.core.base.main.feature;

import core.module.common.base.service.SessionService;

/** The name the main module's bridge implements {@link SessionService} under. */
public interface ScanSession extends SessionService {
}
