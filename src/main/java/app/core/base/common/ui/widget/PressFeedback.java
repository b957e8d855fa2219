/*
 * Dims a view while it is pressed and fades it when it is marked inactive, holding the view only
 * through a WeakReference. schedulePressFeedback posts pressRunnable after 30 ms, which sets alpha
 * 0.3 if the view is still pressed, or 1.0 if not. setFeedbackActive cancels any pending run and
 * sets alpha 1.0 or 0.4 directly. Clearing enabled turns both entry points off.
 */
package app.core.base.common.ui.widget;

import android.view.View;

import java.lang.ref.WeakReference;

public class PressFeedback {

    public WeakReference<View> viewRef;
    public Runnable pressRunnable = new Runnable() {
        @Override
        public void run() {
            View view = (View) PressFeedback.this.viewRef.get();
            if (view != null) {
                view.setAlpha(view.isPressed() ? 0.3f : 1.0f);
            }
        }
    };
    public boolean enabled = true;


    public PressFeedback(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setFeedbackActive(boolean isActive) {
        if (this.enabled) {
            View v = this.viewRef.get();
            if (v == null) {
                return;
            }
            // Removing the pending runnable first stops a late press update from overwriting the
            // alpha set here.
            v.removeCallbacks(this.pressRunnable);
            v.setAlpha(isActive ? 1.0f : 0.4f);
        }
    }

    public void schedulePressFeedback(boolean isPressed) {
        if (this.enabled) {
            View view = this.viewRef.get();
            if (view != null && view.isEnabled()) {
                // The alpha is chosen from view.isPressed() when the runnable runs 30 ms later,
                // not from the state at posting time; disabled views get no press feedback.
                view.postDelayed(this.pressRunnable, 30L);
            }
        }
    }
}
