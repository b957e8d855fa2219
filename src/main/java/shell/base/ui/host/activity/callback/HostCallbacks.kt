package shell.base.ui.host.activity.callback

import app.feature.splash.ui.screen.databinding.SplashViewBinding

/** What the splash host activity hands to its business delegates: the splash views it shows. */
interface HostCallbacks {
    val binding: SplashViewBinding
}
