package shell.base.ui.privacy

import app.ui.base.Dialog2

/** The privacy-agreement dialog of the splash: its factory is the Dialog2.Factory the host app registered. */
object PrivacyAgreementDialog {
    object Factory {
        @JvmStatic
        fun get(): Dialog2.Factory = Dialog2.Factory.HOLDER.factory
    }
}
