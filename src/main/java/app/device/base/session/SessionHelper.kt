package app.device.base.session

import android.content.Context
import android.util.Log

/**
 * Session actions of the device module behind three rows of the non-paid mine page. The module that carried their
 * real work is not part of this tree; each action is written to the log.
 */
object SessionHelper {
    private const val TAG = "SessionHelper"

    @JvmStatic
    fun warmUp(context: Context) {
        Log.d(TAG, "warm up")
    }

    @JvmStatic
    fun refresh(context: Context) {
        Log.d(TAG, "refresh")
    }

    @JvmStatic
    fun end(context: Context) {
        Log.d(TAG, "end")
    }
}
