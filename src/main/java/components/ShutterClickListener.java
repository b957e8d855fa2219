/*
 * Hands the shutter tap to the smart distance screen's onShutterClick, together with the tapped
 * view.
 */
package components;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceActivity;

/** The shutter takes the next measuring step. */
public final class ShutterClickListener implements View.OnClickListener {
    private final DistanceActivity activity;

    public ShutterClickListener(DistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Which step comes next is decided by the activity.
        activity.onShutterClick(v);
    }
}
