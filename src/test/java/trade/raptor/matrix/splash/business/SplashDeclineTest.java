/*
 * Clicks the dialog's wx view twice. After the first click, the dialog and host stay up, the zu
 * text becomes string pw and the button text becomes d4. After the second click and an idle main
 * looper, the dialog is gone, the host is finishing and the agreed key is stored with a not-agreed
 * value.
 */
package trade.raptor.matrix.splash.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.base.PrivacyAgreementStore;
import shell.base.ui.host.activity.HostActivity;

/** Declining: the first decline shows the second page, the second stores not-agreed and leaves. */
@RunWith(RobolectricTestRunner.class)
public class SplashDeclineTest {

    @Test
    public void declineTwiceStoresNotAgreedAndFinishes() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView decline = dialog.findViewById(R.id.wx);

        decline.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.pw), ((TextView) dialog.findViewById(R.id.zu)).getText().toString());
        assertEquals(host.getString(R.string.d4), decline.getText().toString());
        assertFalse(host.isFinishing());

        decline.performClick();
        // Lets any work queued by the second click run before the dialog and host state are
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        // Checking for the key separately shows a decline is written down, rather than the answer
        // simply being absent.
        assertTrue(PrivacyAgreementStore.INSTANCE.getPrefs(host).contains(PrivacyAgreementStore.AGREED_KEY));
        assertFalse(PrivacyAgreementStore.INSTANCE.isPrivacyAgreementAgreed(host));
    }
}
