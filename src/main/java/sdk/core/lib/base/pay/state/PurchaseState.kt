package sdk.core.lib.base.pay.state

/**
 * Local flag "a payment just went through". It unlocks nothing by itself: VIP comes only from the
 * server rights check (VipViewModel.checkRights / VipSyncManager).
 */
class PurchaseState private constructor() {
    @Volatile
    private var purchased = false

    fun setPurchased(value: Boolean) {
        purchased = value
    }

    companion object {
        @JvmStatic
        val instance = PurchaseState()
    }
}
