package core.splash.business.delegate.api

import app.feature.splash.ui.screen.databinding.SplashViewBinding
import core.business.api.splash.delegate.CoreDelegate
import shell.base.ui.host.activity.callback.HostCallbacks

/** A core splash delegate that works on the splash views. */
interface SplashBusinessDelegate : CoreDelegate {
    fun onAttach(binding: SplashViewBinding)

    override fun onAttach(hostCallbacks: HostCallbacks) = onAttach(hostCallbacks.binding)
}
