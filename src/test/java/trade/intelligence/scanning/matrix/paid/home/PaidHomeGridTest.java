/*
 * Builds the main screen with the account in the paid state and checks the paid home's two
 * counting grids. The setup turns login on before building StyledTabMainActivity and asserts that
 * its first fragment is PaidHomeFragment. shownGrid picks the resumed child fragment of that home
 * as the shown grid. It then measures and lays out that fragment's RecyclerView at 1080 by 1920 so
 * view holders exist to click.
 */
package trade.intelligence.scanning.matrix.paid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvirio.scanaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.main.core.module.feature.auth.AuthManager;
import app.ui.base.PrivacyAgreement;
import defPackage.CameraActivity;
import defPackage.StyledTabMainActivity;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.paid.home.internal.PaidHomeFragment;

/**
 * For an account in the paid state, the main screen's home page is the paid home: the engineering and the everyday
 * counting grids with their items; an item opens the capture screen for its counting type.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidHomeGridTest {

    private StyledTabMainActivity main;
    private View home;

    @Before
    public void startPaidMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        // the test's own call puts the account in the paid state (what a VIP sync would do)
        AuthManager.instance.setLoginEnabled(true);
        main = Robolectric.buildActivity(StyledTabMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        // Fails early if the home page is not the paid one, so the grid checks below run on the
        // right fragment.
        assertEquals(PaidHomeFragment.class, page.getClass());
        home = page.requireView();
    }

    private RecyclerView shownGrid() {
        // Idled first so that a tab switch has resumed its fragment before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((PaidHomeFragment) main.getSupportFragmentManager().getFragments().get(0))
                .getChildFragmentManager().getFragments()) {
            if (f.isResumed()) {
                RecyclerView grid = f.requireView().findViewById(R.id.paid_home_grid);
                // Without an exact measure and layout the RecyclerView binds no holders, and
                // findViewHolderForAdapterPosition would return null.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                return grid;
            }
        }
        // Reached when no child fragment is resumed, so the test fails with a message instead of a
        // null pointer.
        throw new AssertionError("no counting grid shown");
    }

    @Test
    public void bothGridsShowTheirItemsAndAnItemOpensTheCaptureForItsType() {
        RecyclerView grid = shownGrid();
        // The first grid shown has 10 items; position 5 is the one clicked.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("defPackage.CameraActivity", next.getComponent().getClassName());
        // The config in the intent carries the result page, whose type must report isAi for the
        // clicked item.
        CameraConfig config = (CameraConfig) next.getSerializableExtra(CameraActivity.EXTRA_CONFIG);
        assertTrue(config.getResultPage().getType().isAi());

        TabLayout tabs = home.findViewById(R.id.paid_home_tabs);
        // Selecting the second tab shows the other grid, which has 7 items.
        tabs.getTabAt(1).select();
        assertEquals(7, shownGrid().getAdapter().getItemCount());
    }
}
