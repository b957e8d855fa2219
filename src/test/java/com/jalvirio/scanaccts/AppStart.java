/*
 * Finds the launcher activity as the system would, with an ACTION_MAIN, CATEGORY_LAUNCHER intent
 * limited to the app's package, and takes the first match. It builds that activity through full
 * setup and idles the main looper so posted work runs. Then it prints the window's visible view
 * tree and, if one is showing, the latest dialog's tree indented one level. There are no
 * assertions, so a failure shows only as an exception, such as when no launcher matches.
 */
package com.jalvirio.scanaccts;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (mvn -q test -Dtest=AppStart): the Application that the manifest names is created, the
 * manifest's launcher activity is launched, and what the screen shows is printed. Not a test of its own: its
 * name keeps it out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        // get(0) throws IndexOutOfBoundsException when nothing matches; when several activities
        // match, the first one returned is used.
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("launched:    " + activityClass.getName());
        // The same intent is handed to the activity, so it starts as it would from the launcher.
        Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        ShadowLooper.idleMainLooper();
        dump(activity.getWindow().getDecorView(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:      " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), 1);
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level, then recurses into the
     * children. A view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // getResourceName throws Resources.NotFoundException, a RuntimeException, for an id
            // that is not in the resource table; such an id is printed in hex instead.
            try {
                line.append(" [").append(view.getResources().getResourceName(view.getId())).append(']');
            } catch (RuntimeException unnamed) {
                line.append(" [0x").append(Integer.toHexString(view.getId())).append(']');
            }
        }
        // Empty text is left out, so blank labels add no empty quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }
}
