/*
 * Two tests of the score screen. The first launches it through the companion's launch from a plain
 * activity, takes the started intent from that activity's shadow and builds the screen from it. It
 * then checks the score text and that the close button finishes the screen. The second builds the
 * screen with no intent, expects the default score, and closes it with the close icon, a second
 * control that does the same.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen score: its launcher hands the score on, the screen shows it (75 when none is given), close ends it. */
@RunWith(RobolectricTestRunner.class)
public class ImmersiveActivityTest {

    @Test
    public void launcherHandsTheScoreOnAndCloseFinishes() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The score passed as the number 88 must come back as the text "88" in the score view.
        ImmersiveActivity.Companion.launch(from, 88);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ImmersiveActivity.class.getName(), started.getComponent().getClassName());

        ImmersiveActivity screen = Robolectric.buildActivity(ImmersiveActivity.class, started).setup().get();
        assertEquals("88", ((TextView) screen.findViewById(R.id.tb_score_view)).getText().toString());
        screen.findViewById(R.id.tb_close_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAScoreShowsTheDefault() {
        ImmersiveActivity screen = Robolectric.buildActivity(ImmersiveActivity.class).setup().get();
        assertEquals("75", ((TextView) screen.findViewById(R.id.tb_score_view)).getText().toString());
        screen.findViewById(R.id.tb_close_icon).performClick();
        assertTrue(screen.isFinishing());
    }
}
