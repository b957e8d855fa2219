/*
 * Builds the user-agreement and privacy-policy page addresses by appending fixed relative paths to
 * AgreementLinks.webBase. Either page can be opened through WebViewActivity.LAUNCHER.
 */
package shared.feature.web.agreement

import android.content.Context
import app.base.core.lib.common.AgreementLinks
import defPackage.WebViewActivity

/** Opens the user agreement and the privacy policy, served from AgreementLinks.webBase. */
object AgreementPages {
    /**
     * This is plain concatenation, so webBase needs a trailing slash; for example, a base ending
     * in "/web/" gives "/web/user/agreement.html".
     */
    @JvmStatic
    fun userAgreementUrl(): String = AgreementLinks.webBase + "user/agreement.html"

    @JvmStatic
    fun privacyPolicyUrl(): String = AgreementLinks.webBase + "user/privacy.html"

    @JvmStatic
    fun openUserAgreement(context: Context) = WebViewActivity.LAUNCHER.launch(context, userAgreementUrl())

    @JvmStatic
    fun openPrivacyPolicy(context: Context) = WebViewActivity.LAUNCHER.launch(context, privacyPolicyUrl())
}
