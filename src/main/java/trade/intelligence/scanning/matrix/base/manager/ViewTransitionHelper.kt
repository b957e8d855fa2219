/*
 * Builds and starts a float ValueAnimator over the given values, forwarding each frame's value to
 * onUpdate and the end event to endCallback. The animator is passed to onStart before start is
 * called, so callers can store it and later restart the same instance from endCallback, which also
 * receives that instance.
 */
package trade.intelligence.scanning.matrix.base.manager

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import app.core.base.common.support.anim.AnimatorCallbacks

object ViewTransitionHelper {
    fun animateGroup(
        durationMs: Long = 700L,
        interpolator: Interpolator? = null,
        onStart: ((ValueAnimator) -> Unit)? = null,
        endCallback: ((ValueAnimator) -> Unit)? = null,
        onUpdate: ((Float) -> Unit)? = null,
        vararg values: Float
    ) {
        val syncAnim = ValueAnimator.ofFloat(*values)
            .setDuration(durationMs)
        syncAnim.apply {
            this.interpolator = interpolator

            addUpdateListener { animator ->
                dispatchUpdate(onUpdate, animator)
            }

            addListener(AnimatorCallbacks(null, {
                endCallback?.invoke(syncAnim)
            }, null, null))

            // Handed over before the animation starts
            onStart?.invoke(this)
        }.start()
    }

    fun dispatchUpdate(onUpdate: ((Float) -> Unit)?, animator: ValueAnimator) {
        // The cast holds because the animator is always built with ofFloat.
        onUpdate?.invoke(animator.animatedValue as Float)
    }

}
