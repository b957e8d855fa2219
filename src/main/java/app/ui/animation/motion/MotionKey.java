package app.ui.animation.motion;

import java.util.HashSet;

/** A key frame of a motion: the attribute names it sets ({@code UNSET}: no value). */
public abstract class MotionKey {
    public static int UNSET = -1;

    public abstract void collectKeys(HashSet<String> keys);
}
