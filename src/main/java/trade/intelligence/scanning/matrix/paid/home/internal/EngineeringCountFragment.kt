/*
 * Shows a two-column vertical grid of ten image tiles. Each tile comes from an entry in
 * itemDataList. Binding sets only the tile's image, and every entry uses the same drawable. A tap
 * runs the entry's action first, then saves the entry's title to PrefsHelper. The adapter reads
 * itemDataList by position, so list order is the order of the tiles on screen.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.LazyBindingFragment
import app.ui.base.widget.GridSpacingItemDecoration
import app.ui.base.widget.dp

import app.common.databinding.ItemImageBinding
import app.core.module.main.home.ui.databinding.RecyclerFrameBinding
import app.core.base.common.support.util.PrefsHelper
import feature.host.main.app.setup.StringDecoder

import app.util.ClickUtils


import com.jalvirio.scanaccts.R
import trade.intelligence.scanning.matrix.base.scan.ResultType

class EngineeringCountFragment : LazyBindingFragment<RecyclerFrameBinding>() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null even though no values are passed.
         */
        fun newInstance() = EngineeringCountFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Index in this list is the adapter position: ItemDataList1 is position 0 and ItemDataList10
     * is position 9. Each title is the name of the same ResultType that its action logs, so the
     * two stay paired. Nothing changes this list after construction.
     */
    private val itemDataList = mutableListOf<ItemData>(
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList1, ResultType.TYPE_GANGGUAN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList2, ResultType.TYPE_TUOYUANGUAN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList3, ResultType.TYPE_FANGGUAN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList4, ResultType.TYPE_LUNKOU.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList5, ResultType.TYPE_PANKOUHENGGAN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList6, ResultType.TYEP_GANGJIN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList7, ResultType.TYPE_BULIAOJUAN.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList8, ResultType.TYEP_YUANMU.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList9, ResultType.TYPE_HANTIAO.name),
        ItemData(R.drawable.paid_home_engineering_item, ItemDataList10, ResultType.TYEP_FANGMU.name)
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerFrameBinding = RecyclerFrameBinding.inflate(inflater)

    override fun onContentViewCreated(binding: RecyclerFrameBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            // Two columns, filled top to bottom and not reversed, so ten entries form five rows.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)

            // The leading 2 matches the layout manager's span count of 2; if one changes, change
            // the other.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    12.dp,
                    12.dp,
                    false
                )
            )

            // An anonymous adapter backed directly by itemDataList, with no separate data copy.
            adapter = object : RecyclerView.Adapter<ItemViewHolder>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
                    ItemViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context)))

                override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                    // This item is captured by the click lambda below. The listener is set again
                    // on each bind, so a recycled holder runs the action for its current position.
                    val itemData = itemDataList[position]

                    ClickUtils.throttleClick(holder.itemView) {
                        // Runs before the preference write, so the result is logged even if saving
                        // the title fails.
                        itemData.action()

                        // Remember the title of the tapped item
                        PrefsHelper.put(
                            requireContext(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            itemDataList[position].title
                        )
                    }

                    holder.binding.run {
                        // Only the image is bound; the title is stored on tap but not shown.
                        imageView.setImageResource(itemData.imageRes)
                    }
                }

                // The count follows the list size, so adding an entry adds a tile with no other
                // adapter change.
                override fun getItemCount(): Int = itemDataList.size
            }

        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach imageView directly.
     */
    class ItemViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * action accepts any () -> Unit. The ItemDataList objects implement that function type, so
     * they are passed in as actions unchanged.
     */
    data class ItemData(
        val imageRes: Int, val action: () -> Unit, val title: String
    )

}
