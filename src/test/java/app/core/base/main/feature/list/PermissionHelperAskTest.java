/*
 * Asks PermissionHelper.requestPermissions for the camera twice on one main screen, with both
 * callbacks counting into fields that carry over between the two rounds. The first call shows the
 * rationale dialog; clicking its bottom text makes the main activity ask the system, and a denied
 * answer runs the denied action and dismisses the dialog. The second call starts the permission
 * screen instead, which is built from that started intent, answered granted and expected to close.
 * Because the counters carry over, the last checks show that each round added exactly one
 * callback.
 */
package app.core.base.main.feature.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalvirio.scanaccts.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import defPackage.MainScreenStart;
import defPackage.PermissionActivity;
import defPackage.StyledTabMainActivity;

/**
 * How the flow asks for a named permission: the rationale dialog's "Allow" asks the system and a refusal reaches
 * the caller's denied action; the permission screen asks at once, hands a grant to the caller and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperAskTest {
    /**
     * JUnit makes a new instance for each test method, so both counters start at zero.
     */
    private int granted;
    private int denied;

    private void request(Activity activity) {
        PermissionHelper.requestPermissions(activity, () -> {
            granted++;
            return Unit.INSTANCE;
        }, () -> {
            denied++;
            return Unit.INSTANCE;
        }, Manifest.permission.CAMERA);
    }

    /**
     * Reads the last request through the activity's shadow and checks it was for the camera, then
     * plays the system's reply by calling onRequestPermissionsResult with one result for the one
     * permission.
     */
    private static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void dialogAsksAndReportsRefusalThenPermissionScreenAsksAndReportsGrant() {
        StyledTabMainActivity main = MainScreenStart.afterConsent().get();

        request(main);
        Dialog rationale = ShadowDialog.getLatestDialog();
        // This click sends the system request that answer() then reads from the main activity.
        rationale.findViewById(R.id.cri_bottom_text).performClick();
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals(1, denied);
        assertFalse(rationale.isShowing());

        // The same call on the same screen now shows no dialog and starts the permission screen,
        // so its intent is taken from the main activity's shadow.
        request(main);
        Intent ask = shadowOf(main).getNextStartedActivity();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, granted);
        // Still 1, so the grant did not also run the denied action.
        assertEquals(1, denied);
        assertTrue(screen.isFinishing());
    }
}
