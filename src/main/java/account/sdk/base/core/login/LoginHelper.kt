package account.sdk.base.core.login

import android.content.Context
import app.sdk.core.account.login.LoginListener

/** Login of an account of the given type. There are no accounts here: every login reports failure. */
class LoginHelper private constructor(private val type: Int) {
    fun prepare(listener: LoginListener) {
        listener.onPrePrepare(type)
        listener.onLoginFailed(type, "no account service")
    }

    object LoginHandlerFactory {
        @JvmStatic
        fun createFor(context: Context, type: Int): LoginHelper = LoginHelper(type)
    }
}
