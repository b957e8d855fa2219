package component.privacy.state

import android.app.Application

/** Whether the user has agreed to the privacy agreement. */
interface PrivacyStatus {
    fun isPrivacyAgreementAgreed(application: Application): Boolean
}
