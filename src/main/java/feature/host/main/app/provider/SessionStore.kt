package feature.host.main.app.provider

import android.content.Context
import android.content.SharedPreferences
import app.settings.core.property.value.Value
import app.settings.core.property.value.IntValue
import app.settings.core.property.value.LongValue

/**
 * The install session's settings: the cached attribution (-1 none, 0 natural, 1 unnatural) and the time the splash
 * waits for it. Values live in SharedPreferences once [bind] has been given a context, in memory before that.
 */
class SessionStore private constructor() {
    @Volatile
    private var prefs: SharedPreferences? = null

    /** Keeps the values in the preferences of [context]'s application from now on. */
    fun bind(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val attributionEntry = IntEntry(KEY_ATTRIBUTION, -1)

    val elapsedEntry = LongEntry(KEY_ELAPSED, DEFAULT_ELAPSED_MILLIS)

    inner class IntEntry(private val key: String, private val defaultValue: Int) {
        @Volatile
        private var memory = defaultValue

        fun getValue(): Value<*> = IntValue(prefs?.getInt(key, defaultValue) ?: memory)

        fun setValue(value: Int) {
            memory = value
            prefs?.edit()?.putInt(key, value)?.apply()
        }

        fun clear() = setValue(defaultValue)
    }

    inner class LongEntry(private val key: String, private val defaultValue: Long) {
        @Volatile
        private var memory = defaultValue

        fun getValue(): Value<*> = LongValue(prefs?.getLong(key, defaultValue) ?: memory)

        fun setValue(value: Long) {
            memory = value
            prefs?.edit()?.putLong(key, value)?.apply()
        }
    }

    class Locator {
        fun get(): SessionStore = INSTANCE
    }

    companion object {
        private const val PREFS_NAME = "session_store"
        private const val KEY_ATTRIBUTION = "attribution"
        private const val KEY_ELAPSED = "attribution_wait_millis"

        /** The splash waits this long for the attribution before it settles on NATURAL. */
        const val DEFAULT_ELAPSED_MILLIS = 3000L

        private val INSTANCE = SessionStore()

        @JvmField
        val locator = Locator()
    }
}
