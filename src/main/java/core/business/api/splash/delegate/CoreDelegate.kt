package core.business.api.splash.delegate

import shell.base.ui.host.activity.callback.HostCallbacks

/** The splash work that runs once privacy consent is given. */
interface CoreDelegate {
    fun onAttach(hostCallbacks: HostCallbacks)

    fun onDestroy()
}
