/*
 * Hands the back button's tap to the measured-data screen's onBackClick, together with the tapped
 * view.
 */
package components;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceDataActivity;

/** The back button of the measured data screen. */
public final class BackClickListener implements View.OnClickListener {
    /**
     * The screen whose back handling this listener runs.
     */
    private final DistanceDataActivity activity;

    public BackClickListener(DistanceDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
