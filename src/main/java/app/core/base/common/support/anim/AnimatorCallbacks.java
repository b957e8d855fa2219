/*
 * Adapts up to four optional Kotlin function callbacks to Android's Animator.AnimatorListener, so
 * a caller passes only the events it cares about. Each listener method reads its matching field
 * and invokes it with the animator, doing nothing when that field is null. The masked constructor
 * lets Kotlin callers leave any of the callbacks out.
 */
package app.core.base.common.support.anim;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    /**
     * Any callback may be null; a null field makes the matching event a no-op.
     */
    public final Function1<Animator, Unit> onRepeat;
    public final Function1<Animator, Unit> onEnd;
    public final Function1<Animator, Unit> onCancel;
    public final Function1<Animator, Unit> onStart;

    public AnimatorCallbacks(Function1<? super Animator, Unit> onRepeat, Function1<? super Animator, Unit> onEnd, Function1<? super Animator, Unit> onCancel, Function1<? super Animator, Unit> onStart) {
        // The unchecked casts narrow the wildcard type so the fields can be invoked with an
        // Animator; the caller's function objects are held directly.
        this.onRepeat = (Function1<Animator, Unit>) onRepeat;
        this.onEnd = (Function1<Animator, Unit>) onEnd;
        this.onCancel = (Function1<Animator, Unit>) onCancel;
        this.onStart = (Function1<Animator, Unit>) onStart;
    }

    // Each bit set in mask leaves that callback unset
    public AnimatorCallbacks(Function1 onRepeat, Function1 onEnd, Function1 onCancel, Function1 onStart, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls onRepeat and onCancel and keeps onEnd and onStart;
        // the marker argument is not read.
        this((mask & 1) != 0 ? null : onRepeat, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? null : onCancel,
                (mask & 8) != 0 ? null : onStart);
    }

    /**
     * A cancel reaches only onCancel here; Android then normally reports onAnimationEnd, which
     * goes to onEnd separately.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        Function1<Animator, Unit> function1 = this.onCancel;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Function1<Animator, Unit> function1 = this.onEnd;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Function1<Animator, Unit> function1 = this.onRepeat;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Function1<Animator, Unit> function1 = this.onStart;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }
}
