package feature.host.main.app.ui;

public final class ShapeRes {
    public static final int styleable = 2130771980;
}
