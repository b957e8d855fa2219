/*
 * Fans out application lifecycle callbacks from one host application to a list of its collected
 * components plus the host, and drives the privacy-agreement and attribution startup flow.
 * attachBaseContext first runs service registration for every entry, then the base-context
 * callback. initialize then calls onCreate. It either fires the agreement and attribution
 * callbacks at once or registers listeners that fire them later. Privacy status and attribution
 * lookups are delegated to the host. The list is built lazily on first use and shared by every
 * broadcast, so entries are always visited in the same order, host last.
 */
package trade.component.runtime

import android.app.Application
import android.content.Context

import component.privacy.state.AgreementObservable
import client.component.host.AttributionNotifier
import client.component.host.AttributionOnceRunner
import component.privacy.state.AttributionSource
import client.component.host.ItemCollector
import component.privacy.state.PrivacyStatus
import client.component.host.SingleShotInitializer

import platform.process.info.util.ProcessInfo

import service.locator.core.registry.ServiceRegistry

/**
 * The type bounds make the host collectible as well as a source of privacy status and attribution,
 * which lets the delegate forward those two interfaces to it with `by application`.
 */
internal class RunAloneApplicationLifecycleDelegate<T>(val application: T) : BaseComponentApplication,
    PrivacyStatus by application, AttributionSource by application
        where T : BaseComponentApplication, T : PrivacyStatus, T : AttributionSource, T : ItemCollector {

    // Collected components followed by the host application itself.
    private val applications: List<BaseComponentApplication> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lazy with SYNCHRONIZED, so collect() runs once even if two threads hit a callback
        // together.
        application.collect() + application
    }

    override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isPrivacyAgreed: Boolean) {
        applications.forEach {
            it.onBaseContextAttached(application, isMainProcess, isPrivacyAgreed)
        }
    }

    override fun onCreate(application: Application, isMainProcess: Boolean, isPrivacyAgreed: Boolean) {
        applications.forEach {
            it.onCreate(application, isMainProcess, isPrivacyAgreed)
        }
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application: Application,
        isMainProcess: Boolean
    ) {
        applications.forEach {
            it.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess)
        }
    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        applications.forEach {
            it.onPrivacyAgreementAgreed(application, isMainProcess)
        }
    }

    override fun onAttributionComplete(
        application: Application,
        attribution: UserAttribution,
        isMainProcess: Boolean
    ) {
        applications.forEach {
            it.onAttributionComplete(application, attribution, isMainProcess)
        }
    }

    override fun provideServiceRegistrant(): ServiceRegistrant {
        // The returned lambda asks each entry for its registrant only when invoked and calls it
        // with the same registry, so every entry registers into one shared registry.
        return {
            applications.forEach { application ->
                application.provideServiceRegistrant()(it)
            }
        }
    }

    fun initialize(application: Application) {
        onCreate(application, ProcessInfo.isMainProcess(), isPrivacyAgreementAgreed(application))
        if (isPrivacyAgreementAgreed(application)) {
            // Both the immediate path here and the agreement listener below go through the same
            // runOnce runner.
            SingleShotInitializer.instance.runOnce {
                onPrivacyAgreementAgreed(application, ProcessInfo.isMainProcess())
            }
            // A cached attribution is delivered now. Null means none is known yet, so a listener
            // waits for it.
            getAttribution(application)?.let { attribution ->
                AttributionOnceRunner.instance.runOnceWithAttribution(attribution) {
                    //如果已经缓存了归因结果，且已同意隐私协议，就可以走到这里
                    onAttributionComplete(application, it, ProcessInfo.isMainProcess())
                }
            } ?: run {
                //attribution为null，则需要注册归因完成的监听
                observeUserAttribution(application)
            }
        } else {
            AgreementObservable.instance.addListener(object : AgreementObservable.Listener2 {
                override fun onChanged(observable: AgreementObservable) {
                    // The listener unregisters itself on its first notification before running the
                    // agreement callback.
                    observable.deleteObserver(this)
                    SingleShotInitializer.instance.runOnce {
                        onPrivacyAgreementAgreed(application, ProcessInfo.isMainProcess())
                    }
                }
            })
            // Attribution listening starts here without waiting for the user to agree.
            observeUserAttribution(application)
            // The disagreed callback runs only after both listeners are registered.
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, ProcessInfo.isMainProcess())
        }
    }

    fun observeUserAttribution(application: Application) {
        AttributionNotifier.instance.addListener(object : AttributionNotifier.Listener2 {
            override fun onAttributionChanged(
                notifier: AttributionNotifier,
                attribution: UserAttribution
            ) {
                // The listener removes itself on its first attribution, and delivery goes through
                // the same once-runner as the cached path.
                notifier.deleteObserver(this)
                AttributionOnceRunner.instance.runOnceWithAttribution(attribution) {
                    onAttributionComplete(application, it, ProcessInfo.isMainProcess())
                }
            }
        })
    }

    fun attachBaseContext(context: Context, application: Application) {
        // Registration comes first, so services are already in the registry before any entry's
        // onBaseContextAttached runs.
        provideServiceRegistrant().invoke(ServiceRegistry)
        // The main process is the one whose name equals the package name.
        onBaseContextAttached(
            application,
            context.packageName == ProcessInfo.processName(),
            isPrivacyAgreementAgreed(application)
        )
    }

}
