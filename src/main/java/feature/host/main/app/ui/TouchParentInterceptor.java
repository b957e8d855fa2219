/*
 * Acts as a touch listener that keeps the parent from taking over a gesture that starts on a
 * ViewGroup. Down and move events ask the parent not to intercept, and up or cancel hands
 * interception back. Views that are not ViewGroups are left to normal touch handling.
 */
package feature.host.main.app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

// Keeps the parent from intercepting touches while a view group is pressed or dragged.
public final class TouchParentInterceptor implements View.OnTouchListener {
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false here lets the event reach the view's normal handling unchanged.
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(true);
                // The view's own onTouchEvent is called directly and true is returned, so the
                // listener consumes the down event and the rest of the gesture keeps coming to
                // this view.
                view.onTouchEvent(motionEvent);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // The request is repeated on every move, so it stays in force for the whole drag.
            case MotionEvent.ACTION_MOVE:
                ((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                // no-op
                break;
        }
        // Returning false for up, move and cancel lets the view's own onTouchEvent handle those
        // events as well.
        return false;
    }
}
