package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalvirio.scanaccts.R;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import shell.base.ui.host.activity.HostActivity;

/** Test helper: the launcher's splash, consent, and the main screen it starts (created, not yet laid out). */
public final class MainScreenStart {
    private MainScreenStart() {
    }

    public static ActivityController<StyledTabMainActivity> afterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(StyledTabMainActivity.class.getName(), next.getComponent().getClassName());
        // the home page's scan button throws on its hidden colours at the first layout (README), so the screen is
        // driven up to resume without laying out the pages
        return Robolectric.buildActivity(StyledTabMainActivity.class, next).create().start().resume();
    }
}
