package scanner.app.core.base.util

import app.feature.common.core.component.EventLogger

/** Logs the event [name] with no further fields. */
fun logEventDefaults(name: String) {
    EventLogger.logEvent(name, null, null, null, null, null, null, null, null, null, null, null)
}
