package rennovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvirio.scanaccts.R;

import org.brilaria.template.tools.ToolsBoxManage;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The tool box (ToolsBoxManage's default fragment): each button starts its tool through ToolsBoxManage, after asking
 * for the tool's permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsBoxTest {

    private FragmentActivity showToolBox() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment box = ToolsBoxManage.INSTANCE.getDefaultFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, box).commitNow();
        return host;
    }

    private String clickAndGetStarted(FragmentActivity host, int buttonId) {
        host.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachButtonStartsItsToolOnceItsPermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = showToolBox();

        assertEquals(ProtractorActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_decibel));
        assertEquals(RulerActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_text_ruler));
        assertEquals(SpiritActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_text_spirit));
        assertEquals(DecibelActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_check));
        assertEquals(GuahuaActivity.class.getName(), clickAndGetStarted(host, R.id.tb_box_icon_spirit));
    }
}
