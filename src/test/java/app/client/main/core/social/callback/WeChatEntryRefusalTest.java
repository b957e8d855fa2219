package app.client.main.core.social.callback;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat entry (the manifest's wxapi.WXEntryActivity alias of ForwardActivity): with no WeChat app, an intent that
 * does not come from WeChat is refused by the WeChat SDK and the entry closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryRefusalTest {

    @Test
    public void anIntentNotFromWeChatIsRefusedAndTheEntryCloses() {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.jalvirio.scanaccts.wxapi.WXEntryActivity"));
        Activity entry = Robolectric.buildActivity(ForwardActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
    }
}
