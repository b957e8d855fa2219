package components;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceActivity;

import app.core.base.common.ui.widget.NumberInputDialog;

/** A tap on the height asks for the phone's height (cm) and shows the new value. */
public final class HeightClickListener implements View.OnClickListener {
    private final DistanceActivity screen;

    public HeightClickListener(DistanceActivity activity) {
        this.screen = activity;
    }

    @Override
    public void onClick(View v) {
        new NumberInputDialog(screen) {
            @Override
            public void onValueSaved() {
                screen.loadHeight();
            }
        }.show();
    }
}
