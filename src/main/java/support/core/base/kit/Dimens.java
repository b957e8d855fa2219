package support.core.base.kit;

import android.content.res.Resources;

/** Converts density-independent pixels with the display metrics of the system. */
public final class Dimens {
    private Dimens() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
