package trade.intelligence.scanning.matrix.paid.home

import android.content.Context
import androidx.fragment.app.Fragment
import app.feature.common.core.ui.provider.FragmentProvider
import app.main.core.module.feature.auth.AuthManager
import feature.support.core.api.service.SupportScreen
import trade.intelligence.scanning.matrix.paid.home.internal.PaidHomeFragment

/**
 * The paid variant of the main screen's pages, found through META-INF/services: the paid home (the counting grids)
 * and the paid mine page that the paid mine module registers as [SupportScreen]. It is enabled while the
 * account's paid state allows it (the state `PrivacyGate.setEnabled` announces after a VIP sync).
 */
class PaidHomeProvider : FragmentProvider {
    override fun isEnabled(): Boolean = AuthManager.instance.isLoginAllowed()

    override fun createPrimaryFragment(context: Context): Fragment = PaidHomeFragment()

    override fun createSecondaryFragment(context: Context): Fragment =
        SupportScreen.locator.locate().createScreen(context)
}
