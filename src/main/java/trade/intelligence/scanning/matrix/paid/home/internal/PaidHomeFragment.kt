/*
 * Builds the paid home's inner pager of three pages, with a tab strip kept in step with it. The
 * layout is inflated in onCreateView; the adapter and tab titles are attached in onViewCreated.
 * The adapter is set before the mediator attaches, which TabLayoutMediator requires.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvirio.scanaccts.R
import org.brilaria.template.tools.ToolsBoxManage

/** The paid home page: the engineering and the everyday counting grids and the tool box, one tab each. */
class PaidHomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_paid_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.paid_home_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at three pages. Positions 0 and 1 get a new grid fragment on each call, and
            // any other position gets the tool box's default fragment.
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> EngineeringCountFragment.newInstance()
                1 -> LifeCountFragment.newInstance()
                else -> ToolsBoxManage.INSTANCE.defaultFragment
            }
        }
        // Indexed by page position, so it needs one title per page counted by getItemCount, in the
        // same order as createFragment.
        val titles = intArrayOf(R.string.paid_home_engineering, R.string.paid_home_life, R.string.paid_home_tools)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.paid_home_tabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
