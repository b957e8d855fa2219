package shared

import platform.base.common.settings.model.AppSettings

/** A module's settings, as the variant's registry takes them. */
typealias ModuleInfo = AppSettings
