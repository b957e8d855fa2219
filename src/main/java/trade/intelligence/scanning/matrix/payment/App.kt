/*
 * Plugs the payment module into the component host. It supplies a registrant that binds
 * DefaultPaymentService as the CallManager when that service is non-null. Account and login setup
 * wait until the user accepts the privacy agreement, and the other lifecycle hooks do nothing.
 */
package trade.intelligence.scanning.matrix.payment

import android.app.Application
import app.core.feature.main.account.sync.VipSyncManager
import app.main.core.module.feature.auth.AuthManager as LoginSdk
import feature.support.core.api.service.CallManager
import feature.host.main.app.setup.StringDecoder
import client.component.host.ComponentApp
import service.locator.core.registry.ServiceRegistry
import sdk.base.core.AppSdk
import trade.intelligence.scanning.matrix.payment.account.AccountConfig
import trade.intelligence.scanning.matrix.payment.internal.DefaultPaymentService
import trade.raptor.matrix.xal.fornax.FornaxManager

class App : ComponentApp {
    companion object {
        init {
            // Runs once when the App class is first initialised, and its result is discarded.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun provideServiceRegistrant(): (ServiceRegistry.() -> Unit)? = {
        DefaultPaymentService?.let {
            register(CallManager::class.java, it)
        }
    }

    override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isDebug: Boolean) {
    }

    override fun onCreate(application: Application, isMainProcess: Boolean, isDebug: Boolean) {
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {
    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        // Account setup, login SDK init and the VIP refresh run in that order, and only on
        // agreement, never from onCreate.
        AccountConfig.configure(application)

        LoginSdk.instance.initSdk()

        // The VIP refresh is skipped when FornaxManager reports the app context as blocked.
        if (!FornaxManager.instance.isBlocked(AppSdk.getContext())) {
            VipSyncManager.instance.requestRefresh(true)
        }
    }
}
