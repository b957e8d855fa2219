/*
 * Drives the VIP goods page along the path the paid mine page uses: a fragment from
 * SupportScreen's locator is added to a bare activity, its card is clicked, an intro page is
 * passed through when it appears, and the goods page is returned once its list has items. setUp
 * registers a monthly and a yearly product on a local BillingServer, stores consent and turns
 * login off; tearDown stops the server. The tests cover the goods list, removal of the banner's
 * auto-scroll callback on destroy, the agreement dialog, back-key behaviour for unpaid and paid
 * users, and the lifetime-VIP flag.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.common.base.module.mine.databinding.MineScrollBinding;
import app.main.core.module.feature.auth.AuthManager;
import app.ui.base.PrivacyAgreement;
import server.billing.BillingServer;
import feature.support.core.api.service.CallManager;
import feature.support.core.api.service.SupportScreen;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog;
import trade.intelligence.scanning.matrix.payment.ui.MineLuckyUserDialog;
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel;

/** The VIP goods page as the paid mine page's card opens it, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsPageTest {
    private BillingServer billing;
    private Application app;
    private ActivityController<VipGoodsActivity> pageController;

    @Before
    public void setUp() throws Exception {
        billing = BillingServer.start();
        billing.addGoods("month", "Monthly", "19.9", 30, 0, "once");
        billing.addGoods("year", "Yearly", "99", 365, 0, "once");
        app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        AuthManager.instance.setLoginEnabled(false);
    }

    @After
    public void tearDown() {
        billing.stop();
    }

    /**
     * Polls up to 250 rounds, idling the main looper and sleeping 20 ms each, so about five
     * seconds at most; on timeout it returns quietly and the caller's assertion fails. The last
     * idle runs main-thread work posted by the final background result.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets background calls and the main looper run for half a second. */
    static void settle() {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity may be started through the activity's own context or through the
     * application, so the activity's shadow is checked first and the application's second.
     */
    private static Intent next(android.app.Activity activity, Application app) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** Mine card -> intro (the first time) -> goods page, with the goods loaded from the billing stand-in. */
    private VipGoodsActivity openFromMineCard() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment mine = SupportScreen.locator.locate().createScreen(host);
        // commitNow attaches the fragment synchronously, so requireView below already has an
        // inflated view to bind.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        MineScrollBinding.bind(mine.requireView()).cardView.performClick();

        Intent goodsPage = next(host, app);
        if (SplashActivity.class.getName().equals(goodsPage.getComponent().getClassName())) {
            // the first time, the intro comes first and hands on to the goods page when closed
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, goodsPage).setup().get();
            splash.findViewById(com.jalvirio.scanaccts.R.id.vipb_intro_close).performClick();
            goodsPage = next(splash, app);
        }
        assertEquals(VipGoodsActivity.class.getName(), goodsPage.getComponent().getClassName());
        // The controller is kept in a field so leavingThePageStopsTheBannerScroll can take this
        // same page through pause, stop and destroy.
        pageController = Robolectric.buildActivity(VipGoodsActivity.class, goodsPage).setup();
        VipGoodsActivity page = pageController.get();
        // Goods arrive from the billing server on a background call, so the page is returned only
        // once the adapter holds an item or waitFor gives up.
        waitFor(() -> page.binding.recyclerView.getAdapter().getItemCount() > 0);
        return page;
    }

    private static List<String> goodsNames(VipGoodsActivity page) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to VipGoods; an item of another type would throw
        // ClassCastException here.
        for (Object item : ((BaseQuickAdapter<?, ?>) page.binding.recyclerView.getAdapter()).getData()) {
            names.add(((VipGoods) item).getGoodsName());
        }
        return names;
    }

    @Test
    public void theMineCardOpensTheVipPageWithTheGoodsTheBillingServerLists() {
        VipGoodsActivity page = openFromMineCard();
        List<String> expected = new ArrayList<>();
        expected.add("Monthly");
        expected.add("Yearly");
        assertEquals(expected, goodsNames(page));
    }

    @Test
    public void leavingThePageStopsTheBannerScroll() throws Exception {
        VipGoodsActivity page = openFromMineCard();
        // handler and autoScrollRunnable are private and are read by reflection; renaming either
        // makes getDeclaredField throw and the test fail.
        Handler handler = (Handler) field(page, "handler");
        Runnable scroll = (Runnable) field(page, "autoScrollRunnable");
        assertTrue(handler.hasCallbacks(scroll));

        // After pause, stop and destroy the pending scroll runnable must be gone from the handler.
        pageController.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(scroll));
    }

    private static Object field(VipGoodsActivity page, String name) throws Exception {
        java.lang.reflect.Field field = VipGoodsActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(page);
    }

    @Test
    public void buyingWithTheAgreementUntickedAsksForTheAgreementFirst() {
        VipGoodsActivity page = openFromMineCard();
        assertFalse(page.binding.imageView.isSelected());
        page.binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDefaultCheckDialog);
        assertTrue(dialog.isShowing());
        // No order request may reach the billing server while the dialog asks for the agreement.
        assertFalse(billing.actions().contains("order"));
    }

    @Test
    public void aPurchaseThatIsNotPaidLeavesTheUserNotVipAndBackShowsTheRetentionDialog() {
        VipGoodsActivity page = openFromMineCard();
        VipViewModel viewModel = new ViewModelProvider(page).get(VipViewModel.class);
        // the page's own pay-channel numbers are hidden strings; the view-model is handed a channel here
        viewModel.pay(page, 1, "month");
        // settle waits a fixed half second rather than for a condition, because this case checks
        // that something does not happen.
        settle();
        assertFalse(CallManager.locator.locate().isReady());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MineLuckyUserDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void afterTheTestSetsTheUserPaidTheRightsCheckMakesThePagesLetTheUserThrough() {
        VipGoodsActivity page = openFromMineCard();
        assertFalse(CallManager.locator.locate().isReady());
        // Paid until 30 days ahead: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which only fits
        // because 30L makes the product a long.
        billing.setPaid(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        new ViewModelProvider(page).get(VipViewModel.class).checkRights(false);
        waitFor(() -> CallManager.locator.locate().isReady());
        assertTrue(CallManager.locator.locate().isReady());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Once rights are confirmed, back finishes the page with RESULT_OK instead of showing the
        // retention dialog.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theRightsCheckMarksALifetimeVipWhoCannotBuyAgain() throws Exception {
        // Paid until 20 years ahead, 20 × 365 days = 630,720,000,000 ms, set before the page
        // opens; isLifetimeVip is still false until checkRights runs.
        billing.setPaid(System.currentTimeMillis() + 20L * 365 * 24 * 3600 * 1000);
        VipGoodsActivity page = openFromMineCard();
        VipViewModel viewModel = new ViewModelProvider(page).get(VipViewModel.class);
        java.lang.reflect.Field lifetime = VipViewModel.class.getDeclaredField("isLifetimeVip");
        lifetime.setAccessible(true);
        assertFalse(lifetime.getBoolean(viewModel));
        viewModel.checkRights(false);
        waitFor(() -> CallManager.locator.locate().isReady());
        assertTrue(lifetime.getBoolean(viewModel));

        viewModel.pay(page, 1, "month");
        settle();
        // With isLifetimeVip set, pay must send no order to the billing server.
        assertFalse(billing.actions().contains("order"));
    }
}
