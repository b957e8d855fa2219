/*
 * Puts the mine screen from SupportScreen's locator into a bare AppCompatActivity with a local
 * billing server running, and checks its title, card and rows. setUp starts billing, records the
 * privacy agreement, turns login off and binds MineScrollBinding to the fragment's view; tearDown
 * stops billing. The first test makes the server report a paid period of 30 days, asks
 * VipSyncManager to refresh and waits for the title to change. The second test clicks the header
 * and the customer service row.
 */
package trade.intelligence.scanning.matrix.paid.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvirio.scanaccts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.common.base.module.mine.databinding.MineScrollBinding;
import app.core.feature.main.account.sync.VipSyncManager;
import app.main.core.module.feature.auth.AuthManager;
import app.ui.base.PrivacyAgreement;
import server.billing.BillingServer;
import defPackage.VipH5Activity;
import feature.support.core.api.service.SupportScreen;

/** The paid variant of the mine tab (SupportScreen -> PaidMineEntry) on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaidMinePageTest {
    private BillingServer billing;
    private Application app;
    private AppCompatActivity host;
    private MineScrollBinding mine;

    @Before
    public void setUp() throws Exception {
        billing = BillingServer.start();
        app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        // Login off starts each test from the not-VIP state that the first assertions expect.
        AuthManager.instance.setLoginEnabled(false);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = SupportScreen.locator.locate().createScreen(host);
        // commitNow creates the fragment's view at once, so the binding below has a view to bind.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = MineScrollBinding.bind(fragment.requireView());
    }

    @After
    public void tearDown() {
        billing.stop();
    }

    /**
     * Returns on timeout without asserting, so the caller's own assertion reports the failure. An
     * interruption becomes an AssertionError because waitFor declares no checked exceptions.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aNewUserIsShownNotVipAndAPaidUserVipWithTheExpiryLine() {
        assertEquals(app.getString(R.string.login_title), mine.titleView.getText().toString());
        assertEquals(View.VISIBLE, mine.cardView.getVisibility());

        // The period is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, beyond the int range, so the
        // leading 30L keeps the whole product in long arithmetic.
        billing.setPaid(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        // The title may change after requestRefresh returns, so the test polls for it for up to 15
        // seconds.
        VipSyncManager.instance.requestRefresh(true);
        waitFor(() -> mine.titleView.getText().toString().equals(app.getString(R.string.vip_title)));
        assertEquals(app.getString(R.string.vip_title), mine.titleView.getText().toString());
        assertEquals(View.GONE, mine.cardView.getVisibility());
        // The paid state replaces the card with an expiry line in the footer that starts with the
        // vip_expire_time_prefix string.
        assertTrue(mine.footerView.getText().toString().startsWith(app.getString(R.string.vip_expire_time_prefix)));
    }

    @Test
    public void openShowsTheOrdersPageAndTheCustomerServiceRowTheContactDialog() {
        mine.headerButton.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VipH5Activity.class.getName(), next.getComponent().getClassName());

        RecyclerView rows = mine.recyclerView;
        // Passing 0 for both specs means UNSPECIFIED with size 0, letting the list size itself to
        // its content before layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Position 2 of the five rows is the customer service row.
        RecyclerView.ViewHolder customerService = rows.findViewHolderForAdapterPosition(2);
        assertNotNull(customerService);
        // Asserts that no dialog is showing yet, so the dialog found after the click is the one
        // the row opened.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        customerService.itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
