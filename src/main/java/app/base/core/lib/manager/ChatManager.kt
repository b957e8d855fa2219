package app.base.core.lib.manager

import sdk.cloud.config.CloudConfigs

/**
 * Customer-chat switch. When chat is enabled the agreement prompt shows the single agreement link,
 * otherwise it adds the second one. Read from cloud config (off by default).
 */
class ChatManager private constructor() {
    val isEnabled: Boolean
        get() = CloudConfigs.reader.getInt("customer_chat_enabled", 0) == 1

    object locator {
        private val manager = ChatManager()

        @JvmStatic
        fun get(): ChatManager = manager
    }
}
