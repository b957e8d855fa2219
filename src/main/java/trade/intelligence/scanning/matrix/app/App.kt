/*
 * Builds this variant's application object on TinkerBaseApplication, passing every constructor
 * argument straight through. It gives the base class a fixed list of module delegates and a
 * registrant function that fills ServiceRegistry.serviceMap. The registrant writes six entries,
 * each while holding services.lock, keying an implementation object by the Class of an interface.
 * DialogStrings.INSTANCE is stored twice, under SupportStrings and under TokenReader. The
 * registrant then calls the one returned by AppVariant with the same registry, so the variant's
 * entries are written after these six.
 */
package trade.intelligence.scanning.matrix.app

import android.app.Application
import android.content.Intent
import feature.core.api.service.AttributionProvider as AttributionService
import app.modules.base.device.CoreAppDelegate
import app.modules.base.device.DeviceInfoService
import app.modules.base.device.IdProvider
import common.core.module.api.TokenReader
import common.core.module.application.ApplicationDelegate
import app.modules.base.service.ServiceAppDelegate
import common.core.module.transport.TransportAppDelegate
import app.modules.base.verify.VerifyAppDelegate
import app.feature.common.core.component.AttributionListener
import feature.host.main.app.setup.config.SupportStringsImpl as DialogStrings
import feature.host.main.app.setup.config.SessionAttribution
import feature.host.main.app.setup.config.ThemeResources
import feature.host.main.app.setup.config.TitleStrings
import feature.support.core.api.service.SupportAppDelegate
import feature.support.core.api.service.SupportStrings
import kotlin.concurrent.withLock
import app.ui.base.Dialog2
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog
import trade.raptor.matrix.tinker.TinkerBaseApplication

/**
 * Holds no state of its own; all six constructor values go unchanged to the base constructor.
 */
class App(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
):TinkerBaseApplication(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    /**
     * Returns a new ArrayList on each call, holding fourteen newly constructed delegate instances
     * in the order they are added below.
     */
    override fun collect(): List<Any> = ArrayList<Any>().apply {
        // Fully qualified names are needed because several modules, as well as this class, declare
        // a type named App.
        add(trade.raptor.matrix.xal.App())
        add(trade.raptor.matrix.splash.business.App())
        add(TransportAppDelegate())
        add(ServiceAppDelegate())
        add(VerifyAppDelegate())
        add(CoreAppDelegate())
        add(ApplicationDelegate())
        add(trade.intelligence.scanning.matrix.main.App())
        add(trade.intelligence.scanning.matrix.payment.App())
        add(trade.intelligence.scanning.matrix.paid.home.App())
        add(trade.intelligence.scanning.matrix.paid.mine.App())
        add(trade.intelligence.scanning.matrix.scan.App())
        add(SupportAppDelegate())
        add(AttributionListener())
    }

    // Registers each available implementation under the interface it serves, then the variant's own services.
    override fun provideServiceRegistrant(): ((ServiceRegistry) -> Unit)? =  {services->
        (ClassicPrivacyAgreementDialog.Companion)?.run { services.lock.withLock { ServiceRegistry.serviceMap[Dialog2.Factory::class.java] = this } }
        (TitleStrings.INSTANCE)?.run { services.lock.withLock { ServiceRegistry.serviceMap[IdProvider::class.java] = this } }
        (SessionAttribution.INSTANCE)?.run { services.lock.withLock { ServiceRegistry.serviceMap[AttributionService::class.java] = this } }
        (ThemeResources.INSTANCE)?.run{ services.lock.withLock { ServiceRegistry.serviceMap[DeviceInfoService::class.java] = this } }
        (DialogStrings.INSTANCE)?.run { services.lock.withLock { ServiceRegistry.serviceMap[SupportStrings::class.java] = this } }
        (DialogStrings.INSTANCE)?.run { services.lock.withLock { ServiceRegistry.serviceMap[TokenReader::class.java] = this } }
        AppVariant.provideServiceRegistrant()(services)
    }
}
