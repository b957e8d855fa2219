/*
 * Opens the smart-measure help screen from the smart distance screen when the help button is
 * tapped.
 */
package components;

import android.view.View;

import org.brilaria.template.tools.ToolsBoxManage;
import org.brilaria.template.tools.distance.DistanceActivity;

/** The help button of the smart distance screen. */
public final class ResultClickListener implements View.OnClickListener {
    private final DistanceActivity activity;

    public ResultClickListener(DistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is the context that the help screen is started from.
        ToolsBoxManage.INSTANCE.goSmartMeasureHelpActivity(activity);
    }
}
