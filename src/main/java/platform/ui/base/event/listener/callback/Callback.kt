package platform.ui.base.event.listener.callback

import platform.base.common.settings.model.channel.ChannelConfig

/** The page layout a module registers with its settings. */
typealias Callback = ChannelConfig
