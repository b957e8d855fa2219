/*
 * Starts the host activity and checks that none of the seven initializer singletons reports itself
 * initialized. It then clicks the agree control of the dialog the host shows and checks that all
 * seven do. Each assertion's message is the initializer's simple class name, so a failure names
 * the one that ran too early or not at all.
 */
package app.core.sdk.base.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jalvirio.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.sdk.crash.analytics.AnalyticsInitializer;
import app.core.sdk.crash.install.AttributionInitializer;
import app.core.sdk.crash.monitor.MonitorInitializer;
import app.core.sdk.crash.tracker.TrackerInitializer;
import app.launch.tasks.crash.sdk.StartupInitializer;
import app.launch.tasks.crash.setup.SetupInitializer;
import ixvilor.Tseeens.ast.crash.lookup.ConfigInitializer;
import shell.base.ui.host.activity.HostActivity;

/** The delegates run every start-up initializer once the user agrees, and none before. */
@RunWith(RobolectricTestRunner.class)
public class ConsentInitializersTest {

    @Test
    public void agreeingRunsEachInitializer() {
        Robolectric.buildActivity(HostActivity.class).setup();
        // An initializer left out of this array is not checked by either loop.
        AbstractInitializer[] all = {StartupInitializer.INSTANCE, SetupInitializer.INSTANCE,
                ConfigInitializer.INSTANCE, AnalyticsInitializer.INSTANCE, TrackerInitializer.INSTANCE,
                MonitorInitializer.INSTANCE, AttributionInitializer.INSTANCE};
        for (AbstractInitializer initializer : all) {
            assertFalse(initializer.getClass().getSimpleName(), initializer.isInitialized());
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The checks below follow the click with no looper idling, so each initializer must be
        // done by the time the click returns.
        dialog.findViewById(R.id.d8).performClick();

        for (AbstractInitializer initializer : all) {
            assertTrue(initializer.getClass().getSimpleName(), initializer.isInitialized());
        }
    }
}
