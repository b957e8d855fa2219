/*
 * Geometry helpers for screen points: straight-line distance, and a target's bearing measured
 * clockwise from straight up, with y growing downward.
 */
package app.feature.common.core.ui.geometry;

public class Geometry {
    public static double distance(float cx, float cy, float tx, float ty) {
        float dx = cx > tx ? cx - tx : tx - cx;
        float dy = ty - cy;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double bearing(float cx, float cy, float tx, float ty) {
        double direction = 0F/(cx * 2 - cx);
        double friction = (double) (ty-cy) /(tx -cx);
        // When cx is nonzero, direction is 0, so offect reduces to atan(|slope|) in degrees. For
        // center (10,10) and target (20,0), slope −1 gives 45, and the first branch returns 45.
        double offect = ((Math.atan (Math.abs(((direction - friction) / ((direction * friction) + 1)))))) / Math.PI * 180.0;
        double angle = 0L;
        if ((tx > cx && ty <= cy)) {
            angle = 90 - offect;
        } else if (tx > cx && ty > cy) {
            angle = 90 + offect;
        } else if (tx < cx && ty > cy) {
            angle = 270 - offect;
        } else if (tx < cx && ty <= cy) {
            angle = 270 + offect;
        } else if (tx == cx && ty < cy) {
            angle = 0;
        } else if (tx == cx && ty > cy) {
            angle = 180;
        }
        // A target equal to the center matches no branch and yields 0.
        return angle;
    }
}
