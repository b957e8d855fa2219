package module.service.api.support

import android.app.Activity
import android.content.Context
import android.util.Log
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog

/**
 * The support entries of the paid mine page. Customer service shows the contact dialog; the help center and the
 * online chat are pages of the support backend, which this build does not reach.
 */
object ServiceHelper {
    private const val TAG = "ServiceHelper"

    @JvmStatic
    fun openHelpCenter(context: Context) {
        Log.d(TAG, "help center: no support backend")
    }

    @JvmStatic
    fun openCustomerService(context: Context) {
        if (context is Activity) ContactCustomerServiceDialog(context).show()
    }

    @JvmStatic
    fun openOnlineChat(context: Context) {
        Log.d(TAG, "online chat: no support backend")
    }
}
