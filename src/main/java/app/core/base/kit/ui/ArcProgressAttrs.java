/*
 * Holds the ArcProgressView styleable array and the entries for its start position, stroke width,
 * start colour and end colour attributes.
 */
package app.core.base.kit.ui;

import com.jalvirio.scanaccts.R;

/** Styleable of {@code defPackage.ArcProgressView}. */
public final class ArcProgressAttrs {
    private ArcProgressAttrs() {
    }

    /**
     * Pass this array to obtainStyledAttributes. The four constants below are indices into the
     * returned TypedArray, not attribute ids.
     */
    public static final int[] styleable = R.styleable.ArcProgressView;
    public static final int startPositionAttr = R.styleable.ArcProgressView_tbStartPosition;
    public static final int strokeWidthAttr = R.styleable.ArcProgressView_tbStrokeWidth;
    public static final int startColorAttr = R.styleable.ArcProgressView_tbStartColor;
    public static final int endColorAttr = R.styleable.ArcProgressView_tbEndColor;
}
