package app.resources.generated.ids;

import com.jalvirio.scanaccts.R;

/** Bitmaps of the spirit level (raster: LevelView decodes them). */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int colorBackground = R.drawable.tb_level_background;
    public static final int colorAccent = R.drawable.tb_level_bubble;
}
