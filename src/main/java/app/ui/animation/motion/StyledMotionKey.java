package app.ui.animation.motion;

import java.util.HashSet;

public abstract class StyledMotionKey extends MotionKey {

    /**
     * Stays MotionKey.UNSET until a subclass or caller assigns a style.
     */
    public int defaultStyle = MotionKey.UNSET;

    // Adds no keys of its own.
    @Override
    public void collectKeys(HashSet<String> keys) {}
}
