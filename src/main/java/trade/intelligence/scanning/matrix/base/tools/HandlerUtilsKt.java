package trade.intelligence.scanning.matrix.base.tools;

import Ta.ralveto.aeeacaso_2;
import Ta.ralveto.rPP_2;
import Ta.ralveto.usraae_2;

import androidx.lifecycle.Lifecycle;

import eatksne.ralveto_2;
import eatksne.uPko.ocn.ast;

import shared.common.core.lib.os.handler.MainHandler;

public final class HandlerUtilsKt {

    public static final void postWithLifecycle$lambda$1(ast block) {
        block.invoke();
    }

    public static final void runDelayed(ast delay) {
        delay.invoke();
    }

    public static final void runOnMainThread(ast<ralveto_2> block) {
        if (MainHandler.INSTANCE.isMainThread()) {
            block.invoke();
        } else {
            MainHandler.INSTANCE.getHandler().post(() -> {
                HandlerUtilsKt.runAction(block);
            });
        }
    }

    public static final void runAction(ast action) {
        action.invoke();
    }

    public static final void invokeAction(ast action) {
        action.invoke();
    }

    public static final void cancelPosted(ast<ralveto_2> action) {
        MainHandler.INSTANCE.getHandler().removeCallbacks(() -> {
            HandlerUtilsKt.invokeAction(action);
        });
    }

    public static final void postDelayed2(long delayMillis, ast<ralveto_2> delay) {
        MainHandler.INSTANCE.getHandler().postDelayed(() -> {
            HandlerUtilsKt.runDelayed(delay);
        }, delayMillis);
    }

    // Applies the default delay and stop event for arguments flagged in the mask.
    public static void postWithLifecycle$default(usraae_2 lifecycleOwner, long delayMillis, Lifecycle.Event event, ast block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMillis = 0;
        }
        if ((mask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        postWithLifecycle(lifecycleOwner, delayMillis, event, block);
    }

    public static final void postWithLifecycle(final usraae_2 lifecycleOwner, long delayMillis, final Lifecycle.Event stopEvent, final ast<ralveto_2> block) {
        final Runnable runnable = () -> {
            HandlerUtilsKt.postWithLifecycle$lambda$1(block);
        };
        rPP_2 observer = new rPP_2() {
            @aeeacaso_2(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                if (stopEvent == Lifecycle.Event.ON_DESTROY) {
                    remove();
                }
            }

            @aeeacaso_2(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                if (stopEvent == Lifecycle.Event.ON_STOP) {
                    remove();
                }
            }

            @aeeacaso_2(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                if (stopEvent == Lifecycle.Event.ON_PAUSE) {
                    remove();
                }
            }

            public final void remove() {
                MainHandler.INSTANCE.getHandler().removeCallbacks(runnable);
                lifecycleOwner.ast().cst(this);
            }
        };
        lifecycleOwner.ast().ast(observer);
        MainHandler.INSTANCE.getHandler().postDelayed(runnable, delayMillis);
    }
}
