package analytics.core.api.tracker

import android.util.Log

/** Reports a named event of a screen; [report]'s flag asks for the event to be sent at once. Events go to the log. */
class Tracker private constructor() {

    fun report(event: String, immediate: Boolean) {
        Log.d(TAG, "event '$event' immediate=$immediate")
    }

    companion object {
        private const val TAG = "Tracker"
        private val INSTANCE = Tracker()

        @JvmStatic
        fun instance(): Tracker = INSTANCE
    }
}
