/*
 * Supplies an AttributionApi whose one call initializes the AppsFlyer SDK with a conversion
 * listener and starts it. The listener passes the conversion map to the callback on success and
 * null on failure.
 */
package framework.core.common.base.attribution.impl

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import framework.core.common.base.service.AttributionApi

/** The [AttributionApi] backed by the AppsFlyer SDK. */
object AppsflyerApiProvider {
    val appsflyerApi: AttributionApi? = object : AttributionApi {
        override fun requestConversionData(context: Context, callback: (Map<String, Any>?) -> Unit) {
            // Each call initializes and starts the SDK again, with a new listener.
            AppsFlyerLib.getInstance().init("", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    callback(conversionData)
                }

                override fun onConversionDataFail(error: String?) {
                    callback(null)
                }
            }, context).start(context)
        }
    }
}
