package common.app.main.module.account.login

/** The account SDK's start, run once the user agreed to the privacy agreement; no account SDK is built here yet. */
class LoginSdk private constructor() {
    fun initSdk() = Unit

    companion object {
        @JvmField
        val instance = LoginSdk()
    }
}
