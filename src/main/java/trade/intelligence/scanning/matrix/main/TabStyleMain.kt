package trade.intelligence.scanning.matrix.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feature.common.core.ui.provider.FragmentProvider
import app.main.core.ui.view.databinding.PagerTabBinding
import app.ui.base.BaseBindingActivity
import app.ui.base.StatusBarModeProvider
import com.google.android.material.tabs.TabLayout
import raptor.matrix.common.base.StatusBarMode
import toolkit.android.ext.statusbar.setDarkStatusBar
import toolkit.android.ext.statusbar.setLightStatusBar

/**
 * The main screen: a pager of two pages (home, mine) under a tab bar, with the centre icon between the tabs.
 * The paid variant of both pages comes from the registered [FragmentProvider] when it is enabled.
 * Subclasses supply the pages, the centre icon and how each tab is drawn selected and unselected.
 */
abstract class TabStyleMainActivity : BaseBindingActivity<PagerTabBinding>() {

    /** One tab: its page and how its tab view is drawn. */
    class TabDef(
        val createFragment: () -> Fragment,
        private val style: (Context, TabLayout.Tab, Boolean) -> Unit,
    ) {
        fun updateTabState(activity: TabStyleMainActivity, tab: TabLayout.Tab, selected: Boolean) {
            style(activity, tab, selected)
        }
    }

    abstract fun createHomeFragment(): Fragment

    abstract fun createMineFragment(): Fragment

    open fun createCenterIcon(): Drawable? = null

    /** Draws the home tab (the tab that starts selected). */
    abstract fun styleSelectedTab(context: Context, tab: TabLayout.Tab, isDarkBar: Boolean)

    /** Draws the mine tab (the tab that starts unselected). */
    abstract fun styleUnselectedTab(context: Context, tab: TabLayout.Tab, isDarkBar: Boolean)

    /** The pages, by tab position; a page that is a [StatusBarModeProvider] chooses the status bar while shown. */
    val tabStatusProviders = ArrayList<Fragment>()

    open fun onTabPositionSelected(position: Int) {}

    override fun inflateBinding(inflater: LayoutInflater): PagerTabBinding = PagerTabBinding.inflate(inflater)

    override fun onBindingReady(binding: PagerTabBinding, savedInstanceState: Bundle?) {
        val paid = FragmentProvider.HOLDER.getInstance()?.takeIf { it.isEnabled }
        val tabs = listOf(
            TabDef({ paid?.createPrimaryFragment(this) ?: createHomeFragment() }, ::styleSelectedTab),
            TabDef({ paid?.createSecondaryFragment(this) ?: createMineFragment() }, ::styleUnselectedTab),
        )
        tabStatusProviders.clear()
        tabs.forEach { tabStatusProviders.add(it.createFragment()) }

        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = tabs.size
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabStatusProviders.size
            override fun createFragment(position: Int) = tabStatusProviders[position]
        }
        binding.pager.registerOnPageChangeCallback(PageChangeCallback(binding))

        binding.logo.setImageDrawable(createCenterIcon())

        tabs.forEachIndexed { index, def ->
            val tab = binding.tabs.newTab().setTag(def)
            def.updateTabState(this, tab, index == 0)
            binding.tabs.addTab(tab, index == 0)
        }
        binding.tabs.addOnTabSelectedListener(TabSelectedListener(binding, this))
        applyStatusBar(0)
    }

    private fun applyStatusBar(position: Int) {
        when ((tabStatusProviders.getOrNull(position) as? StatusBarModeProvider)?.statusBarMode) {
            StatusBarMode.LightMode -> setLightStatusBar()
            StatusBarMode.DarkMode -> setDarkStatusBar()
            else -> {}
        }
    }
}
