package app.shared.module.core.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvirio.scanaccts.R
import trade.intelligence.scanning.matrix.scan.data.Common

/** The recognition results: each name, and its score in percent when [showScore] is set. */
class ResultAdapter(private val showScore: Boolean) :
    BaseQuickAdapter<Common, BaseViewHolder>(R.layout.item_scan_result) {

    override fun convert(holder: BaseViewHolder, item: Common) {
        holder.setText(R.id.item_result_name, item.keyword)
        holder.setText(R.id.item_result_score, if (showScore) "${Math.round(item.score * 100)}%" else "")
    }
}
