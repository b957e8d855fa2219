package common.core.module.transport

import android.app.Application
import app.core.sdk.crash.tracker.TrackerInitializer
import client.component.host.ComponentApp
import ixvilor.Tseeens.ast.crash.lookup.ConfigInitializer

/**
 * Application-level delegate of the transport module: after the privacy agreement it starts the cloud config
 * (fetch, callbacks, re-fetch on a network change) and the tracker that reads its settings from it.
 */
class TransportAppDelegate : ComponentApp {
    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        ConfigInitializer.INSTANCE.initialize(application)
        TrackerInitializer.INSTANCE.initialize(application)
    }
}
