/*
 * Wraps the platform countdown timer so callers get plain callbacks: each tick passes only the
 * seconds within the current minute to an optional tick listener, and the end of the countdown
 * calls an optional finish listener, with either listener allowed to be null.
 */
package app.base.lib.common.util.helper;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountDownHelper extends CountDownTimer {
    public final Function1<Long, Unit> onTickListener;
    public final Function0<Unit> onFinishListener;

    public CountDownHelper(long millisInFuture,
                    long countDownInterval,
                    Function1<? super Long, Unit> onTickListener,
                    Function0<Unit> onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.onTickListener = (Function1<Long, Unit>) onTickListener;
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onFinish() {
        Function0<Unit> onFinishListener = this.onFinishListener;
        if (onFinishListener != null) {
            onFinishListener.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For 75,500 ms left, 75500 % 60000 = 15500, then 15500 / 1000 = 15, so the listener gets
        // 15 and never the whole minutes.
        Function1<Long, Unit> listener = this.onTickListener;
        // Seconds within the current minute.
        long seconds =  (millisUntilFinished % (long)60000) / (long) 1000;
        if (listener != null) {
            listener.invoke(seconds);
        }
    }
}
