package app.core.base.main.feature

import android.content.Context
import android.content.Intent

/** Tells the app's own receivers that the paid-variant switch of the main screen changed. */
class StateBroadcaster {
    fun broadcast(context: Context, enabled: Boolean) {
        context.sendBroadcast(
            Intent(action(context)).setPackage(context.packageName).putExtra(EXTRA_ENABLED, enabled)
        )
    }

    companion object {
        const val EXTRA_ENABLED = "enabled"

        @JvmStatic
        fun action(context: Context): String = context.packageName + ".STATE_CHANGED"

        @JvmField
        val broadcaster = StateBroadcaster()
    }
}
