/*
 * Writes and reads preferences through RemotePrefs before and after the host screen starts and its
 * first dialog is answered with d8. Before that step the write returns false. After it, a string
 * and an int written to the settings file come back instead of the defaults light and 0.
 */
package sdk.ipc.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalvirio.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shell.base.ui.host.activity.HostActivity;

/** Once the modules are started (after consent) the preferences are read and written through the service's binder. */
@RunWith(RobolectricTestRunner.class)
public class RemotePrefsTest {

    @Test
    public void writesAndReadsBackThroughTheBinder() {
        Application app = RuntimeEnvironment.getApplication();
        // before the modules start, no binder serves the preferences
        assertFalse(RemotePrefs.putStringRemote(app, "settings", "theme", "dark"));

        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();

        assertTrue(RemotePrefs.putStringRemote(app, "settings", "theme", "dark"));
        assertTrue(RemotePrefs.putIntRemote(app, "settings", "launches", 3));
        // The defaults differ from the written values, so a read that fell back to its default
        // would fail these assertions.
        assertEquals("dark", RemotePrefs.getStringRemote(app, "settings", "theme", "light"));
        assertEquals(3, RemotePrefs.getIntRemote(app, "settings", "launches", 0));
    }
}
