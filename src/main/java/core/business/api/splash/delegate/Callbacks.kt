package core.business.api.splash.delegate

import android.os.Bundle
import shell.base.ui.host.activity.HostActivity
import shell.base.ui.host.activity.callback.HostCallbacks
import trade.component.runtime.UserAttribution

/** The splash business logic the host activity forwards its lifecycle to. */
interface Callbacks {
    fun onCreate(hostCallbacks: HostCallbacks, state: Bundle?)

    fun onDestroy()

    /** Registered in the ServiceRegistry by the splash module; the host activity creates its callbacks with it. */
    interface Factory {
        fun create(host: HostActivity, attributionCallback: (UserAttribution) -> Unit): Callbacks
    }
}
