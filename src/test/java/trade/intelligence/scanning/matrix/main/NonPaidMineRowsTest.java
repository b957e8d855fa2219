/*
 * Attaches the main screen's mine page to its container, clicks four rows and checks the log lines
 * they leave and the device id shown. messages collects the logged messages for one tag from
 * ShadowLog. ShadowLog.clear() runs before the clicks so that earlier start-up logs stay out of
 * those lists.
 */
package trade.intelligence.scanning.matrix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.jalvirio.scanaccts.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.modules.base.device.DeviceInfoService;
import core.module.common.base.service.databinding.FragmentNonPaidMineBinding;
import defPackage.MainScreenStart;
import defPackage.StyledTabMainActivity;

/** The main screen's mine page: each row does its session call, and its line shows the device id. */
@RunWith(RobolectricTestRunner.class)
public class NonPaidMineRowsTest {

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eachRowCallsTheSessionServiceAndTheDeviceIdShows() {
        StyledTabMainActivity main = MainScreenStart.afterConsent().get();
        // the mine page the main screen made, shown in the screen's container (the pager cannot lay out its pages)
        NonPaidMineFragment mine = (NonPaidMineFragment) main.getTabStatusProviders().get(1);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, mine).commitNow();
        FragmentNonPaidMineBinding binding = mine.getBinding();
        ShadowLog.clear();

        binding.captionText.performClick();
        binding.endText.performClick();
        binding.subtitleText.performClick();
        binding.bodyText.performClick();

        assertTrue(messages("Tracker").contains("page viewed"));
        List<String> session = messages("SessionHelper");
        // The SessionHelper list must equal exactly these three messages in this order, so a row
        // that logs twice or out of order fails the test.
        assertEquals(List.of("end", "refresh", "warm up"), session);
        String deviceId = DeviceInfoService.LOCATOR.get().getImei(main);
        // String.valueOf turns a null id into the text null, so the check also holds when no
        // device id is available.
        assertEquals(String.valueOf(deviceId), binding.tokenText.getText().toString());
        Log.d("NonPaidMineRowsTest", "device id " + deviceId);
    }
}
