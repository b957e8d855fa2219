package component.privacy.state

import android.app.Application
import trade.component.runtime.UserAttribution

/** The install attribution cached on this device, or null while none has been decided. */
interface AttributionSource {
    fun getAttribution(application: Application): UserAttribution?
}
