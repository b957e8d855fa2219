package framework.core.common.base.service

import android.content.Context

/** Install attribution from the attribution SDK: the conversion data of this install, or null when there is none. */
interface AttributionApi {
    fun requestConversionData(context: Context, callback: (Map<String, Any>?) -> Unit)
}
