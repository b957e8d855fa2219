/*
 * Shows a two-column vertical grid of seven image tiles, each paired with one ItemDataListAction
 * object and a ResultType name as its label. A click on a tile goes through a throttled handler
 * that runs the tile's action, which logs a result, and then saves the tile's label in
 * preferences. The list, the anonymous adapter and the view holder all live in this fragment, and
 * the adapter reads itemDataList by position, so the list order decides which tile triggers which
 * action.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.LazyBindingFragment
import app.ui.base.util.DimenUtils
import app.ui.base.widget.GridSpacingItemDecoration as SpaceItemDecoration
import app.core.ui.databinding.ItemLifeCountBinding
import app.core.module.main.home.ui.databinding.RecyclerFrameBinding
import feature.host.main.app.setup.StringDecoder
import app.core.base.common.support.util.PrefsHelper
import app.util.ClickUtils
import com.jalvirio.scanaccts.R
import trade.intelligence.scanning.matrix.base.scan.ResultType

internal class LifeCountFragment : LazyBindingFragment<RecyclerFrameBinding>() {

    /**
     * All seven entries use the same drawable, so tiles differ only in their action and label;
     * position n in the grid maps to entry n here.
     */
    private val itemDataList = listOf<ItemData>(
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction1, ResultType.TYEP_YAOWAN_KELI.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction2, ResultType.TYEP_YAOWAN_KELI.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction3, ResultType.TYPE_ZHUZAI.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction4, ResultType.TYPE_NIUKOU.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction5, ResultType.TYPE_ZIFU_HANZI.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction6, ResultType.TYPE_XIANGYAN_ZHENGBAO.name),
        ItemData(R.drawable.paid_home_life_item, ItemDataListAction7, ResultType.TYPE_ZHUQIAN.name)
    )

    override fun onContentViewCreated(binding: RecyclerFrameBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            // Two spans per row, so seven items fill three full rows and leave one tile alone on
            // the fourth.
            layoutManager = GridLayoutManager(binding.recyclerView.context, 2, RecyclerView.VERTICAL, false)
            // The span count 2 matches the layout manager; both spacing values are 12 converted to
            // pixels through DimenUtils.toPx.
            addItemDecoration(
                SpaceItemDecoration(
                    2, DimenUtils.toPx(12), DimenUtils.toPx(12),
                    false
                )
            )
            adapter = object : RecyclerView.Adapter<ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    // Inflated without a parent, so the item root gets no layout params from the
                    // RecyclerView at this point.
                    return ViewHolder(ItemLifeCountBinding.inflate(layoutInflater))
                }

                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    // Captured once per bind and used by the click handler below.
                    val itemData = itemDataList[position]
                    // Runs the item's action, then stores the item's label
                    ClickUtils.throttleClick(holder.itemView) {
                        itemData.action()
                        // Runs after the action, so the label is saved only if the action returns
                        // without throwing.
                        PrefsHelper.put(
                            requireContext(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            itemDataList[position].label
                        )
                    }
                    // Only the image is bound; the label is never shown on screen.
                    holder.binding.image.setImageResource(itemData.imageRes)
                }

                override fun getItemCount(): Int {
                    // The list is immutable, so the count stays seven and no change notifications
                    // are needed.
                    return itemDataList.size
                }
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerFrameBinding.inflate(inflater)

    class ViewHolder(val binding: ItemLifeCountBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * One tile: its image, the action run on click and the label saved afterwards.
     */
    data class ItemData(
        @DrawableRes
        val imageRes: Int, val action: () -> Unit,  val label: String
    )

    companion object {
        // Attaches an empty arguments Bundle; nothing in this fragment reads from it.
        fun newInstance(): LifeCountFragment {
            return LifeCountFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
