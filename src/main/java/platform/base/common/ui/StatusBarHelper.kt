package platform.base.common.ui

import platform.base.common.settings.model.channel.ChannelConfig

/** Whether pages pad their content below the status bar, as the registered channel config says. */
object StatusBarHelper {
    @JvmStatic
    var statusBarPadding: Boolean = true
        private set

    @JvmStatic
    fun applyStatusBarPadding(config: ChannelConfig) {
        statusBarPadding = config.statusBarPadding
    }
}
