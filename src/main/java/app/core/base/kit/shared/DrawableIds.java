package app.core.base.kit.shared;

import com.jalvirio.scanaccts.R;

/** Drawables of the shared kit. */
public final class DrawableIds {
    /** The icon in the centre of the home scan button (decoded as a bitmap, so it has a fixed size). */
    public static final int centerIcon = R.drawable.scan_center_icon;
}
