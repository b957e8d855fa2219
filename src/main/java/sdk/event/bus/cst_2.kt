package sdk.event.bus

import org.greenrobot.eventbus.EventBus

/** Renamed EventBus accessor: cst = EventBus.getDefault(). */
object cst_2 {
    @JvmStatic
    fun cst(): EventBus = EventBus.getDefault()
}
