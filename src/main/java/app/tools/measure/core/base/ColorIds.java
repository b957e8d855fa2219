package app.tools.measure.core.base;

import com.jalvirio.scanaccts.R;

/** Colours of the measure screen summary. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int highlight = R.color.tb_measure_highlight;
    public static final int normal = R.color.tb_measure_normal;
}
