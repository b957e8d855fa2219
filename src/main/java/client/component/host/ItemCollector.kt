package client.component.host

import trade.component.runtime.BaseComponentApplication

/** Gives the application delegates of every module, in the order they are called. */
interface ItemCollector {
    fun collect(): List<BaseComponentApplication>
}
