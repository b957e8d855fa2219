package app.core.base.main.feature;

import app.client.main.core.common.SessionService;

/** The name the main module's bridge implements {@link SessionService} under. */
public interface ScanSession extends SessionService {
}
