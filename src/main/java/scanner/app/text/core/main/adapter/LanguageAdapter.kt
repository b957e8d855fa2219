/*
 * Shows the languages as plain TextView rows and colours the row at selectedIndex. A tap moves the
 * selection, redraws only the old and new rows, and passes the tapped language to onSelect.
 */
package scanner.app.text.core.main.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The language list of the translate screen: one row per language, the chosen one in blue; a tap picks it. */
class LanguageAdapter(
    private val languages: List<String>,
    private var selectedIndex: Int,
    private val onSelect: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Turns 12dp into pixels: at density 2.0 the padding is 24 px on each side.
         */
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = languages[position]
        holder.text.text = language
        holder.text.setTextColor(if (position == selectedIndex) Color.BLUE else Color.DKGRAY)
        holder.text.setOnClickListener {
            val old = selectedIndex
            // Reads the row's position at tap time rather than the bound position, which may be
            // stale by then.
            selectedIndex = holder.bindingAdapterPosition
            // Only the two affected rows rebind. For example, moving the selection from row 2 to
            // row 5 redraws rows 2 and 5.
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            // Passes the language captured when this row was bound.
            onSelect(language)
        }
    }

    override fun getItemCount(): Int = languages.size
}
