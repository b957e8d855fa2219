/*
 * Runs a repeating scale pulse on views, keyed by view in a shared concurrent map. The onStart
 * hook registers the running animator, and each end schedules a restart 300 ms later only while
 * the view is still in the map, so stopHeartAnimationLoop ends the loop after the current cycle.
 */
package trade.intelligence.scanning.matrix.base.manager

import android.animation.Animator
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import trade.intelligence.scanning.matrix.base.tools.postDelayed2

private val animators = ConcurrentHashMap<View, Animator>()

@JvmOverloads
fun View.playHeartAnimLoop(
    duration: Long = 400L,
    scales: FloatArray = floatArrayOf(1.0f, 0.97f, 0.95f, 0.97f, 1.0f, 1.03f, 1.05f, 1.03f, 1.01f, 1.0f)
) {
    // A second call while a loop is registered does nothing, so one view never gets two animators.
    if (animators.containsKey(this)) return
    ViewTransitionHelper.animateGroup(duration, onStart = {
        animators[this] = it
    }, endCallback = {
        // Restart after a short pause unless the loop was stopped meanwhile
        if (animators.containsKey(this)) {
            postDelayed2(300) {
                it.start()
            }
        }
    }, onUpdate = {
        scaleX = it
        scaleY = it
    }, values = *scales)
}

fun stopHeartAnimationLoop(view: View) {
    if (animators.containsKey(view)) {
        animators.remove(view)
    }
}
