package platform.android.ext.context

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Starts [intent] if some activity handles it; returns false otherwise. */
fun Context.tryStartActivity(intent: Intent): Boolean {
    // A non-activity context can only start an activity in a new task, so the caller's intent gets
    // that flag.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
