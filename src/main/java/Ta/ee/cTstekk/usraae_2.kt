package Ta.ee.cTstekk

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Renamed androidx PagerSnapHelper: ocn = attachToRecyclerView. */
class usraae_2 : PagerSnapHelper() {
    fun ocn(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
