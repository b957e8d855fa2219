package core.common.base.ui.res;

/** Drawables of the common ui module. */
public final class DrawableIds {
    public static final int transparentBackground = com.jalvirio.scanaccts.R.drawable.transparent_background;
}
