/*
 * Connects the account SDK to this app. It registers a supplier that builds a new JSON object with
 * device info on each call, and a callback that calls VipSyncManager.requestRefresh(true) on each
 * account event.
 */
package trade.intelligence.scanning.matrix.payment.account

import android.content.Context
import sdk.common.base.module.account.config.AccountSdkConfig
import app.main.core.module.feature.auth.CallbackHolder as AccountEventManager
import app.core.feature.main.account.model.DeviceInfo
import app.core.feature.main.account.sync.VipSyncManager
import org.json.JSONException
import org.json.JSONObject

object AccountConfig {
    fun configure(context: Context) {
        // 账户SDK
        AccountSdkConfig.setJsonSupplier {
            JSONObject().apply {
                // If putInfo throws JSONException, the exception is dropped and the object is
                // returned with whatever fields were added before the failure.
                try {
                    // 设备信息
                    DeviceInfo.putInfo(this)
                } catch (ignore: JSONException) {
                }

            }
        }

        AccountEventManager.setCallback(context) {
            // Account事件回调
            VipSyncManager.instance.requestRefresh(true)
        }
    }
}
