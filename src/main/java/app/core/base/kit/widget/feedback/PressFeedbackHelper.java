package app.core.base.kit.widget.feedback;

import android.view.View;

import java.lang.ref.WeakReference;

/** Dims a view while it is pressed or disabled (alpha 0.4); full alpha otherwise. */
public final class PressFeedbackHelper {
    private final WeakReference<View> viewRef;
    private boolean active = true;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                view.setAlpha(view.isPressed() ? 0.4F : 1.0F);
            }
        }
    };

    public PressFeedbackHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setFeedbackActive(boolean enabled) {
        active = enabled;
        View view = viewRef.get();
        if (view != null) {
            view.removeCallbacks(update);
            view.setAlpha(enabled ? 1.0F : 0.4F);
        }
    }

    public void schedulePressFeedback(boolean pressed) {
        View view = viewRef.get();
        if (view != null && active && view.isEnabled()) {
            view.removeCallbacks(update);
            view.postDelayed(update, pressed ? 0L : 30L);
        }
    }
}
