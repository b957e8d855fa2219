package sdk.base.core

import android.content.Context

/** Renamed accessor of the SDK's application context: Tsea = AppSdk.getContext(). */
object ocn {
    @JvmStatic
    fun Tsea(): Context = AppSdk.getContext()
}
