package app.feature.common.core.ui.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The bearing the home dial's segments are picked by: clockwise degrees from straight up (screen y grows down). */
public class GeometryTest {

    @Test
    public void targetsLevelWithTheCentreLieAtNinetyAndTwoHundredSeventy() {
        assertEquals(90.0, Geometry.bearing(50f, 50f, 80f, 50f), 0.001);
        assertEquals(270.0, Geometry.bearing(50f, 50f, 20f, 50f), 0.001);
        assertEquals(0.0, Geometry.bearing(50f, 50f, 50f, 20f), 0.001);
        assertEquals(135.0, Geometry.bearing(50f, 50f, 80f, 80f), 0.001);
    }
}
