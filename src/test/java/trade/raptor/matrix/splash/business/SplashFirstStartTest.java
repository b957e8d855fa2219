/*
 * With no consent stored, building the host activity must already leave a showing dialog whose zu
 * text is string pv.
 */
package trade.raptor.matrix.splash.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shell.base.ui.host.activity.HostActivity;

/** A first start: the launcher shows the privacy agreement before anything else. */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstStartTest {

    @Test
    public void firstStartShowsThePrivacyDialog() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was created, so a start that skips the
        // agreement fails here.
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.pv), ((TextView) dialog.findViewById(R.id.zu)).getText().toString());
    }
}
