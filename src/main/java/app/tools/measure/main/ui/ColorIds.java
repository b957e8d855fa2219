package app.tools.measure.main.ui;

/** Colour ids of the landmark result screen. */
public final class ColorIds {
    public static final int transparent__ = android.R.color.transparent;
}
