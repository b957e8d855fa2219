/*
 * Extends the platform Interpolator contract with an abstract getRate that each subclass supplies.
 */
package app.ui.animation.motion;

import android.view.animation.Interpolator;

public abstract class RateInterpolator implements Interpolator {
    public abstract float getRate();
}
