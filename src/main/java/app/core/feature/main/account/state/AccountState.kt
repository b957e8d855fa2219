package app.core.feature.main.account.state

/**
 * The user's VIP entitlement as the billing backend last answered it (VipSyncManager, UserCenter); false until the
 * backend says otherwise.
 */
class AccountState private constructor() {
    @Volatile
    private var vip = false

    fun isLoginAllowed(): Boolean = vip

    fun setVip(vip: Boolean) {
        this.vip = vip
    }

    /** Lifetime VIP was reported while online; nothing more to do here. */
    fun onConnectivityChanged(isConnected: Boolean) = Unit

    companion object {
        @JvmField
        val instance = AccountState()
    }
}
