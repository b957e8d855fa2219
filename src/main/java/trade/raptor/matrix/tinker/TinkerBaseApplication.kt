package trade.raptor.matrix.tinker

import android.app.Application
import android.content.Context
import android.content.Intent
import app.hotfix.core.TinkerEntry
import app.core.sdk.crash.attribution.UserAttributionProvider
import app.ui.base.PrivacyAgreement
import client.component.host.ComponentApp
import client.component.host.ItemCollector
import com.tencent.tinker.entry.ApplicationLike
import component.privacy.state.AttributionSource
import component.privacy.state.PrivacyStatus
import service.locator.core.registry.ServiceRegistry
import trade.component.runtime.BaseComponentApplication
import trade.component.runtime.RunAloneApplicationLifecycleDelegate
import trade.component.runtime.UserAttribution

/**
 * The application behind the hot-fix shell: it collects the modules' application delegates ([collect], in order)
 * and drives them, followed by its own hooks, through [RunAloneApplicationLifecycleDelegate]: on attach every
 * delegate registers its services and hears onBaseContextAttached; on create every delegate hears onCreate, then the
 * privacy and attribution hooks as consent and attribution arrive. Once the delegates have attached, it installs the
 * hot-fix SDK ([TinkerEntry.install]); once they are created, it starts the SDK's patch checks ([TinkerEntry.initOnce]).
 */
abstract class TinkerBaseApplication(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : ApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    /** The modules' application delegates, each a [ComponentApp] or a [BaseComponentApplication]. */
    abstract fun collect(): List<Any>

    /** The host's own service registrations, run after every module's. */
    open fun provideServiceRegistrant(): ((ServiceRegistry) -> Unit)? = null

    private val lifecycle by lazy { RunAloneApplicationLifecycleDelegate(Host()) }

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        lifecycle.attachBaseContext(base, application)
        TinkerEntry.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycle.initialize(application)
        TinkerEntry.initOnce()
    }

    /** The host as the lifecycle delegate sees it: its delegates, consent, attribution and its own registrations. */
    private inner class Host : BaseComponentApplication, PrivacyStatus, AttributionSource, ItemCollector {
        override fun collect(): List<BaseComponentApplication> = this@TinkerBaseApplication.collect().map {
            when (it) {
                is BaseComponentApplication -> it
                is ComponentApp -> ComponentAdapter(it)
                else -> throw IllegalArgumentException("not an application delegate: ${it.javaClass.name}")
            }
        }

        override fun isPrivacyAgreementAgreed(application: Application): Boolean =
            PrivacyAgreement.HOLDER.instance.isPrivacyAgreementAgreed(application)

        override fun getAttribution(application: Application): UserAttribution? =
            UserAttributionProvider.DEFAULT.provider.getAttributionFor(application)

        override fun provideServiceRegistrant(): ServiceRegistry.() -> Unit = {
            this@TinkerBaseApplication.provideServiceRegistrant()?.invoke(this)
        }
    }

    /** A module's [ComponentApp] seen as a [BaseComponentApplication]. */
    private class ComponentAdapter(private val app: ComponentApp) : BaseComponentApplication {
        override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isAfterPrivacyAgreement: Boolean) =
            app.onBaseContextAttached(application, isMainProcess, isAfterPrivacyAgreement)

        override fun onCreate(application: Application, isMainProcess: Boolean, isAfterPrivacyAgreement: Boolean) =
            app.onCreate(application, isMainProcess, isAfterPrivacyAgreement)

        override fun onAttributionComplete(application: Application, userAttribution: UserAttribution, hasInstallApp: Boolean) =
            app.onAttributionComplete(application, userAttribution, hasInstallApp)

        override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) =
            app.onPrivacyAgreementAgreed(application, isMainProcess)

        override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) =
            app.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess)

        override fun provideServiceRegistrant(): ServiceRegistry.() -> Unit = {
            app.provideServiceRegistrant()?.invoke(this)
        }
    }
}
