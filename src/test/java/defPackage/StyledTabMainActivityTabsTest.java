package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.BarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.main.core.ui.view.databinding.PagerTabBinding;
import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment;
import trade.intelligence.scanning.matrix.main.NonPaidMineFragment;

/** The main screen after consent: home and mine tabs; a tab switch turns the pager and applies the page's bar mode. */
@RunWith(RobolectricTestRunner.class)
public class StyledTabMainActivityTabsTest {

    @Test
    public void showsBothTabsAndSwitchingChangesPageAndStatusBar() {
        ActivityController<StyledTabMainActivity> controller = MainScreenStart.afterConsent();
        StyledTabMainActivity main = controller.get();
        PagerTabBinding binding = main.getBinding();

        assertEquals(2, binding.tabs.getTabCount());
        assertEquals(0, binding.tabs.getSelectedTabPosition());
        assertEquals(2, binding.pager.getAdapter().getItemCount());
        assertTrue(main.getTabStatusProviders().get(0) instanceof NonPaidHomeFragment);
        assertTrue(main.getTabStatusProviders().get(1) instanceof NonPaidMineFragment);
        // the home page asks for dark bar icons
        assertTrue(BarUtils.isStatusBarLightMode(main));

        BarUtils.setStatusBarLightMode(main, false);
        binding.tabs.selectTab(binding.tabs.getTabAt(1));
        assertEquals(1, binding.pager.getCurrentItem());
        // the mine page asks for dark bar icons too
        assertTrue(BarUtils.isStatusBarLightMode(main));

        BarUtils.setStatusBarLightMode(main, false);
        binding.pager.setCurrentItem(0, false);
        assertEquals(0, binding.tabs.getSelectedTabPosition());
        assertTrue(BarUtils.isStatusBarLightMode(main));
        assertFalse(main.isFinishing());

        // laying the pages out stops at the home page's scan button (its colours are hidden strings)
        Throwable stop = assertThrows(RuntimeException.class, controller::visible);
        assertTrue(stop.getMessage().contains(SegmentedCircleView.class.getName()));
    }
}
