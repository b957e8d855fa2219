package components;

import android.view.View;

import java.lang.ref.WeakReference;

/** Dims a view while it is pressed (alpha 0.4) and shows it fully again when it is let go. */
public final class PressAlphaHelper {
    public boolean alphaEnabled = true;
    public final WeakReference<View> viewRef;
    public final Runnable alphaRunnable = new Runnable() {
        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                view.setAlpha(view.isPressed() ? 0.4F : 1.0F);
            }
        }
    };

    public PressAlphaHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
