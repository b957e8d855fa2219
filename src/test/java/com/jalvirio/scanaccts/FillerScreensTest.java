/*
 * Reads the app's declared activities from the package manager and keeps those whose class name
 * lies under one of four package prefixes, expecting 28 of them. Each one is then built through
 * full setup. It must have exactly one child in the content frame, that child must be a
 * FrameLayout, and the screen must not be finishing. The class name is the message of each
 * assertion, so a failure names the screen.
 */
package com.jalvirio.scanaccts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 28 screens of the four filler packages are declared in the manifest and each opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {
    private static final String[] PACKAGES = {"hingeStalleb30", "hypocriticalDedicationdc55",
            "hypotheticalDevastatefb31", "idolBarrens18"};

    @Test
    @SuppressWarnings("unchecked")
    public void eachFillerScreenIsDeclaredAndShowsItsLayout() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
        List<String> fillers = new ArrayList<>();
        for (ActivityInfo activity : info.activities) {
            for (String pkg : PACKAGES) {
                // The trailing dot stops a prefix from matching a longer package name that merely
                // begins the same way.
                if (activity.name.startsWith("com.jalvirio.scanaccts." + pkg + ".")) {
                    fillers.add(activity.name);
                }
            }
        }
        // Checked before any screen is built, so a change in the declared count fails here first.
        assertEquals(28, fillers.size());
        for (String name : fillers) {
            // This cast is not checked when it runs, which is why the method suppresses the
            // unchecked warning.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            assertEquals(name, 1, content.getChildCount());
            assertTrue(name, content.getChildAt(0) instanceof FrameLayout);
            assertTrue(name, !screen.isFinishing());
        }
    }
}
