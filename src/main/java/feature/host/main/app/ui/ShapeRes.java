package feature.host.main.app.ui;

public final class ShapeRes {
    public static final int styleable = 2130771980;
    // memory-scan page (slice V)
    public static final int exitAnim = android.R.anim.fade_out;
}
