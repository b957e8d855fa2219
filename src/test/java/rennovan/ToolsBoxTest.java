/*
 * Opens the tool box on the paid main screen and clicks its buttons. It checks which activity each
 * button starts when permissions are granted, and that a refused request starts no tool.
 * showToolBox records the privacy agreement, turns login on, builds StyledTabMainActivity and
 * selects the third tab of the home fragment's TabLayout. It idles the main looper after each step
 * so fragment and tab changes take effect. clickAndGetStarted clicks one button and returns the
 * class name of the next activity the host started, or null if none was started.
 */
package rennovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalvirio.scanaccts.R;

import org.brilaria.template.tools.ui.DecibelActivity;
import org.brilaria.template.tools.ui.GuahuaActivity;
import org.brilaria.template.tools.ui.ProtractorActivity;
import org.brilaria.template.tools.ui.RulerActivity;
import org.brilaria.template.tools.ui.SpiritActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.main.core.module.feature.auth.AuthManager;
import app.ui.base.PrivacyAgreement;
import defPackage.StyledTabMainActivity;

/**
 * The tool box (ToolsBoxManage's default fragment, the paid home's third tab): each button starts its tool through
 * ToolsBoxManage, after asking for the tool's permissions; a refusal starts nothing and says why in a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsBoxTest {

    /** The paid main screen's home page, on its third tab: the tool box. */
    private FragmentActivity showToolBox() {
        PrivacyAgreement.get().setAgreed(RuntimeEnvironment.getApplication());
        // the test's own call puts the account in the paid state (what a VIP sync would do)
        AuthManager.instance.setLoginEnabled(true);
        FragmentActivity host = Robolectric.buildActivity(StyledTabMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The home page is the first fragment in the activity's manager, and the tabs are looked
        // up in its view.
        View home = host.getSupportFragmentManager().getFragments().get(0).requireView();
        ((TabLayout) home.findViewById(R.id.paid_home_tabs)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private String clickAndGetStarted(FragmentActivity host, int buttonId) {
        host.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from Robolectric's list, so each call sees
        // only what the latest click started.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachButtonStartsItsToolOnceItsPermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted on the application up front, so each tool's permission
        // check passes and its click can start it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = showToolBox();

        // Button ids do not match the tools they start: the decibel icon starts
        // ProtractorActivity, the check icon starts DecibelActivity and the spirit icon starts
        // GuahuaActivity, as these assertions pin down.
        assertEquals(ProtractorActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_decibel));
        assertEquals(RulerActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_text_ruler));
        assertEquals(SpiritActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_text_spirit));
        assertEquals(DecibelActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_check));
        assertEquals(GuahuaActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_spirit));
    }

    @Test
    public void aRefusedPermissionStartsNoToolAndSaysWhy() {
        // Nothing is granted in this test, so the click asks for permissions instead of starting
        // the tool.
        FragmentActivity host = showToolBox();
        // the protractor's button: it needs the camera
        host.findViewById(R.id.tb_box_icon_decibel).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Answers the last request with one denial per permission asked, the way a refusal comes
        // back.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                denied(asked.requestedPermissions.length));
        ShadowLooper.idleMainLooper();

        // Drains every started intent. The permission request appears as an intent without a
        // component, while any tool start would carry one and fail the assertion.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());   // only the permission request itself
        }
        assertNotNull(ShadowToast.getLatestToast());
    }

    /**
     * Builds a results array with count entries, all PERMISSION_DENIED, sized to match the
     * permissions asked.
     */
    private static int[] denied(int count) {
        int[] results = new int[count];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        return results;
    }
}
