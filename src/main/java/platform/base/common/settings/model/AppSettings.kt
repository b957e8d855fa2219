package platform.base.common.settings.model

/** Settings a module hands the host when it registers: whether it logs. */
open class AppSettings(val loggingEnabled: Boolean = false)
