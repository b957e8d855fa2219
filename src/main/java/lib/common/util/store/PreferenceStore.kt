/*
 * Keeps small purchase-page values in the private SharedPreferences file purchase_page_store,
 * reached through one lazily created shared instance. Absent keys read as false or the empty
 * string, and writes go through apply, so they are saved asynchronously.
 */
package lib.common.util.store

import android.content.Context
import android.content.SharedPreferences
import sdk.base.core.AppSdk

/** Small key-value store of the purchase pages (countdown state, retention flags), in SharedPreferences. */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        @Volatile
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(): PreferenceStore = instance ?: synchronized(this) {
            instance ?: PreferenceStore(
                AppSdk.getContext().getSharedPreferences("purchase_page_store", Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
