/*
 * Splash-screen delegate that reports the time since App start and then gates the core splash
 * logic on privacy agreement. If agreement is already stored, it starts
 * SplashCoreBusinessDelegateImpl at once. Otherwise it shows the agreement dialog: agreeing stores
 * the choice, notifies listeners and starts the core delegate, while declining stores the refusal
 * and finishes the host. onDestroy is forwarded to the core delegate only if one was started.
 */
package trade.raptor.matrix.splash.business

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock

import core.app.lifecycle.ChangeNotifier
import app.core.stats.crash.event.AltPayloadBundle
import app.core.stats.crash.event.PayloadBundle
import core.business.api.splash.delegate.Callbacks
import core.business.api.splash.delegate.CoreDelegate
import feature.host.main.app.setup.StringDecoder

import shell.base.ui.host.activity.HostActivity
import shell.base.ui.host.activity.callback.HostCallbacks
import app.ui.base.PrivacyAgreement
import shell.base.ui.privacy.PrivacyAgreementDialog

import trade.component.runtime.UserAttribution

public open class DefaultSplashActivityBusinessDelegate(
    private val host: HostActivity,
    private val attributionCallback: (UserAttribution) -> Unit
): Callbacks {

    /**
     * Lazy, so host.applicationContext is not read during construction.
     */
    private val applicationContext: Context by lazy { host.applicationContext }
    /**
     * Built on first use. The first lambda is the agree path and the second is the decline path;
     * each one sends its own analytics event before acting.
     */
    private val privacyAgreementDialog by lazy {
        PrivacyAgreementDialog.Factory.get().create(host, {
            AltPayloadBundle().apply {
                category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                toSendable().send()
            }

            // Agreement is persisted and listeners are notified before the core delegate starts.
            PrivacyAgreement.get().setAgreed(applicationContext)
            ChangeNotifier.notifyChanged()

            startCoreDelegate()
        }, {
            AltPayloadBundle().apply {
                category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                toSendable().send()
            }

            PrivacyAgreement.get().setNotAgreed(applicationContext)

            // The core delegate is never created on this path, so onDestroy finds coreDelegate
            // null.
            host.finish()
        })
    }

    private var coreDelegate: CoreDelegate? = null
    /**
     * Set in onCreate; startCoreDelegate reads it, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostCallbacks: HostCallbacks

    override fun onCreate(hostCallbacks: HostCallbacks, state: Bundle?) {
        this.hostCallbacks = hostCallbacks

        PayloadBundle().apply {
            category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Milliseconds since App.onBaseContextAttached, for example 3500 − 1000 = 2500.
            duration = (SystemClock.elapsedRealtime() - App.startTime).toInt()
            toSendable().send()
        }

        if (PrivacyAgreement.get().isPrivacyAgreementAgreed(applicationContext)) {
            startCoreDelegate()
        } else if (!privacyAgreementDialog.isShowing) {
            privacyAgreementDialog.setOnDismissCallback { _: DialogInterface ->
                PayloadBundle().apply {
                    category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    toSendable().send()
                }
            }
            privacyAgreementDialog.show()
        }
    }

    /**
     * This is a no-op when the core delegate was never started.
     */
    override fun onDestroy() {
        coreDelegate?.onDestroy()
    }

    /**
     * Each call builds a fresh delegate and overwrites coreDelegate, so onDestroy reaches only the
     * latest one.
     */
    private fun startCoreDelegate() {
        val delegate: CoreDelegate = SplashCoreBusinessDelegateImpl(
            host,
            attributionCallback
        )
        coreDelegate = delegate
        delegate.onAttach(hostCallbacks)
    }

    public companion object Factory : Callbacks.Factory {

        init {
            // Decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Reached through the registry entry that App.provideServiceRegistrant stores under
         * Callbacks.Factory; each call returns a new delegate.
         */
        override fun create(host: HostActivity, attributionCallback: (UserAttribution) -> Unit): Callbacks {
            return DefaultSplashActivityBusinessDelegate(host, attributionCallback)
        }
    }
}
