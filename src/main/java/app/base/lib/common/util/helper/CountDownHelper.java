package app.base.lib.common.util.helper;

import android.os.CountDownTimer;

import eatksne.ralveto_2;
import eatksne.uPko.ocn.ast;
import eatksne.uPko.ocn.rPP_2;

public final class CountDownHelper extends CountDownTimer {
    public final rPP_2<Long, ralveto_2> onTickListener;
    public final ast<ralveto_2> onFinishListener;

    public CountDownHelper(long millisInFuture,
                    long countDownInterval,
                    rPP_2<? super Long, ralveto_2> onTickListener,
                    ast<ralveto_2> onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.onTickListener = (rPP_2<Long, ralveto_2>) onTickListener;
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onFinish() {
        ast<ralveto_2> onFinishListener = this.onFinishListener;
        if (onFinishListener != null) {
            onFinishListener.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        rPP_2<Long, ralveto_2> listener = this.onTickListener;
        // Seconds within the current minute.
        long seconds =  (millisUntilFinished % (long)60000) / (long) 1000;
        if (listener != null) {
            listener.invoke(seconds);
        }
    }
}
