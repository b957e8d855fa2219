package platform.base.common.settings.model.channel

/** How a registered module's pages lay out under the status bar. */
open class ChannelConfig(val statusBarPadding: Boolean = true)
