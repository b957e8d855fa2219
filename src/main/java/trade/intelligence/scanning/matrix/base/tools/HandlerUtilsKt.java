/*
 * Runs Function0 blocks on the main thread through the shared MainThread handler: at once, after a
 * delay, or tied to a lifecycle so that a pending post is withdrawn when a chosen event arrives.
 * runOnMainThread calls the block directly when it is already on the main thread and posts it
 * otherwise. postDelayed2 posts with the block itself as the message token, which is what lets
 * cancelPosted find it again. postWithLifecycle registers an observer before posting, and that
 * observer removes both the pending runnable and itself.
 */
package trade.intelligence.scanning.matrix.base.tools;


import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.base.common.support.util.MainThread;

public final class HandlerUtilsKt {

    public static final void postWithLifecycle$lambda$1(Function0 block) {
        block.invoke();
    }

    public static final void runDelayed(Function0 delay) {
        delay.invoke();
    }

    public static final void runOnMainThread(Function0<Unit> block) {
        if (MainThread.instance.isMainThread()) {
            block.invoke();
        } else {
            // Off the main thread the caller returns at once, and the block runs later when the
            // main looper reaches it.
            MainThread.instance.handler().post(() -> {
                HandlerUtilsKt.runAction(block);
            });
        }
    }

    public static final void runAction(Function0 action) {
        action.invoke();
    }

    public static final void invokeAction(Function0 action) {
        action.invoke();
    }

    /**
     * Removes only pending items whose token is this exact instance, so it cancels postDelayed2
     * posts and not those from runOnMainThread or postWithLifecycle, which carry no token; a null
     * argument would clear every pending item on the shared handler.
     */
    public static final void cancelPosted(Function0<Unit> action) {
        MainThread.instance.handler().removeCallbacksAndMessages(action);
    }

    public static final void postDelayed2(long delayMillis, Function0<Unit> delay) {
        // The block is passed twice: inside the wrapper that runs it, and as the token that
        // cancelPosted matches against.
        HandlerCompat.postDelayed(MainThread.instance.handler(), () -> {
            HandlerUtilsKt.runDelayed(delay);
        }, delay, delayMillis);
    }

    // Applies the default delay and stop event for arguments flagged in the mask.
    public static void postWithLifecycle$default(LifecycleOwner lifecycleOwner, long delayMillis, Lifecycle.Event event, Function0 block, int mask, Object marker) {
        // Each set bit in the mask replaces the caller's value with a default: bit 1 sets the
        // delay to 0 and bit 2 sets the stop event to ON_DESTROY, so a mask of 3 ignores both
        // values given.
        if ((mask & 1) != 0) {
            delayMillis = 0;
        }
        if ((mask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        postWithLifecycle(lifecycleOwner, delayMillis, event, block);
    }

    /**
     * Only ON_DESTROY, ON_STOP and ON_PAUSE are handled, so any other stop event never withdraws
     * the post. The observer also stays registered after the block has run, until the stop event
     * fires.
     */
    public static final void postWithLifecycle(final LifecycleOwner lifecycleOwner, long delayMillis, final Lifecycle.Event stopEvent, final Function0<Unit> block) {
        final Runnable runnable = () -> {
            HandlerUtilsKt.postWithLifecycle$lambda$1(block);
        };
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                if (stopEvent == Lifecycle.Event.ON_DESTROY) {
                    remove();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                if (stopEvent == Lifecycle.Event.ON_STOP) {
                    remove();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                if (stopEvent == Lifecycle.Event.ON_PAUSE) {
                    remove();
                }
            }

            public final void remove() {
                // Cancels the block if it is still pending and does nothing if it has already run;
                // detaching the observer afterwards keeps later lifecycle events from reaching it.
                MainThread.instance.handler().removeCallbacks(runnable);
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        };
        // The observer is registered before the post, so a stop event that arrives during the
        // delay can always reach it.
        lifecycleOwner.getLifecycle().addObserver(observer);
        MainThread.instance.handler().postDelayed(runnable, delayMillis);
    }
}
