package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.base.lib.common.util.helper.PreferenceHelper;
import feature.host.main.app.setup.StringDecoder;
import ixvilor.cst.ast.ast.cTstekk.binding.DetailPanelBinding;

/** The memory-scan page: spinner, then the result, a countdown that opens the VIP page; back does nothing. */
@RunWith(RobolectricTestRunner.class)
public class MemoryScanActivityTest {

    @Test
    public void theCountdownOpensTheVipPageAndBackIsBlocked() {
        // the page's state pref (its key is a hidden string) at 1: the "warning" result. State 0, the spinner and the
        // "normal" result, colours its text with hidden colours (Color.parseColor("") throws).
        PreferenceHelper.writeIntDefault(RuntimeEnvironment.getApplication(),
                StringDecoder.decode(new byte[0], new byte[0]), 1);
        MemoryScanActivity page = Robolectric.buildActivity(MemoryScanActivity.class).setup().get();
        DetailPanelBinding binding = (DetailPanelBinding) page.binding;
        assertEquals(View.GONE, binding.dividerView.getVisibility());
        assertEquals(View.VISIBLE, binding.cancelButton.getVisibility());
        assertEquals(page.getString(com.jalvirio.scanaccts.R.string.memory_scan_warning_title), binding.captionText.getText().toString());
        assertTrue(binding.descriptionText.getText().toString().contains("%"));

        page.onBackPressed();
        assertFalse(page.isFinishing());

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VipGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
