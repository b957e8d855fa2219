package app.feature.splash.ui.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The splash progress bar: a horizontal bar whose progress runs to {@link #setMaxValue}. */
public class SplashProgressView extends ProgressBar {
    /** Bar drawn as a line (0) or as a line with rounded ends (1). */
    private int type;

    public SplashProgressView(Context context) {
        this(context, null);
    }

    public SplashProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMaxValue(int max) {
        setMax(max);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
