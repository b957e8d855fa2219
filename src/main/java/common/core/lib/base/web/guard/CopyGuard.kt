package common.core.lib.base.web.guard

import sdk.cloud.config.CloudConfigs

/** Cloud switch that blocks copying text out of the web pages (off by default). */
object CopyGuard {
    @JvmStatic
    fun isEnabled(): Boolean = CloudConfigs.reader.getInt("web_copy_blocked", 0) == 1
}
