/*
 * Opens the smart-measure help screen from the measured-data screen when the help button is
 * tapped.
 */
package components;

import android.view.View;

import org.brilaria.template.tools.ToolsBoxManage;
import org.brilaria.template.tools.distance.DistanceDataActivity;

/** The help button of the measured data screen. */
public final class ActionClickListener implements View.OnClickListener {
    private final DistanceDataActivity activity;

    public ActionClickListener(DistanceDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves as the context that ToolsBoxManage starts the help screen from.
        ToolsBoxManage.INSTANCE.goSmartMeasureHelpActivity(activity);
    }
}
