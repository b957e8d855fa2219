/*
 * Keeps a TabLayout and a ViewPager2 in step. Selecting a tab scrolls the pager, restyles the tab
 * through its TabDef tag, tells the activity and may switch the status bar; a page swipe selects
 * the matching tab. The two listeners call each other, but the loop stops because re-selecting the
 * current tab reaches onTabReselected, which does nothing.
 */
package trade.intelligence.scanning.matrix.main

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import raptor.matrix.common.base.StatusBarMode
import app.main.core.ui.view.databinding.PagerTabBinding
import toolkit.android.ext.statusbar.setDarkStatusBar
import toolkit.android.ext.statusbar.setLightStatusBar
import app.ui.base.StatusBarModeProvider

class TabSelectedListener(
    private val binding: PagerTabBinding,
    private val activity: TabStyleMainActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The true argument asks for an animated scroll to the page instead of a jump.
        binding.pager.setCurrentItem(tab.position, true)
        (tab.tag as TabStyleMainActivity.TabDef).updateTabState(activity, tab, true)
        activity.onTabPositionSelected(position = tab.position)
        // If the entry at this position is not a StatusBarModeProvider, the status bar is left as
        // it is.
        val provider = activity.tabStatusProviders[tab.position]
        if (provider is StatusBarModeProvider) when (provider.statusBarMode) {
            StatusBarMode.LightMode -> activity.setLightStatusBar()
            StatusBarMode.DarkMode -> activity.setDarkStatusBar()
            else -> {} // Unchanged
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.tag as? TabStyleMainActivity.TabDef)?.updateTabState(activity, tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

class PageChangeCallback(
    private val binding: PagerTabBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tabs.selectTab(binding.tabs.getTabAt(position))
    }
}

// Maps a tab index to its tab in the given layout; the tab must exist.
class IndexOfPaidHome(
    private val tabLayout: TabLayout
) : (Int) -> TabLayout.Tab {
    override fun invoke(i: Int) = tabLayout.getTabAt(i)!!
}
