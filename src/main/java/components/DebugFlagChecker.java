package components;

import android.view.View;

import java.util.Locale;

import org.brilaria.template.tools.distance.DistanceActivity;

/** A tap on the debug line shows the raw values the measuring works with. */
public final class DebugFlagChecker implements View.OnClickListener {
    private final DistanceActivity activity;

    public DebugFlagChecker(DistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.debugView.setText(String.format(Locale.US, "h=%d pitch=%.1f raw=%.1f ground=%.1f",
                activity.height, activity.pitch, activity.rawAngle, activity.groundDistance));
    }
}
