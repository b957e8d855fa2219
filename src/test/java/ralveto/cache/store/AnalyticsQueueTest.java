/*
 * Checks whether starting the host screen leaves an event in Transport's queue, first with
 * sampling on and then with it off.
 */
package ralveto.cache.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.work.Transport;
import dispatch.work.Workers;
import defPackage.MainScreenStart;
import shell.base.ui.host.activity.HostActivity;

/** The splash's start event goes through the SDK's dispatcher into the transport's queue, unless sampling is off. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsQueueTest {

    private static boolean startQueuesAnEvent() throws Exception {
        // Drains whatever earlier starts queued, so only the event from this start can be counted.
        Transport.get().drain("");
        Robolectric.buildActivity(HostActivity.class).setup();
        // Waiting on a no-op submitted to the analytics worker gives that worker a turn before the
        // queue is read.
        Workers.analytics.submit(() -> { }).get();
        return !Transport.get().drain("").isEmpty();
    }

    @Test
    public void startEventIsQueuedWhileSamplingIsOn() throws Exception {
        MainScreenStart.afterConsent();
        assertTrue(startQueuesAnEvent());

        // Sampling is turned off only after the first start, so the second start differs from the
        // first by sampling alone.
        SamplingState.setEnabled(false);
        assertFalse(startQueuesAnEvent());
    }
}
