/*
 * Holds the host's settings and logging switch; each is set by its own setup call and is read-only
 * elsewhere.
 */
package library.runtime.core.service

import android.util.Log
import platform.base.common.settings.model.AppSettings

/** Holds the settings the host was initialized with. */
object ServiceProvider {
    @JvmStatic
    var settings: AppSettings? = null
        private set

    @JvmStatic
    var loggingEnabled: Boolean = false
        private set

    @JvmStatic
    fun setupSettings(settings: AppSettings) {
        this.settings = settings
    }

    @JvmStatic
    fun setupLogging(settings: AppSettings) {
        // Logging turns on only if the settings allow it and the tag is loggable at DEBUG.
        loggingEnabled = settings.loggingEnabled && Log.isLoggable("ServiceProvider", Log.DEBUG)
    }
}
