package trade.raptor.matrix.xal

import android.app.Application
import client.component.host.ComponentApp
import sdk.base.core.AppSdk

/**
 * Application-level delegate of the shared SDK layer, the first one the host calls: it attaches the SDK to the
 * application, so that every later delegate and screen can read the app's context and package facts from AppSdk.
 */
class App : ComponentApp {
    override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isPrivacyAgreed: Boolean) {
        AppSdk.attach(application)
    }
}
