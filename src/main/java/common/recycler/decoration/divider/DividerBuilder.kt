/*
 * Builds a list divider: the builder collects the margins, thickness and drawable, and build
 * copies them into an item decoration. That decoration reserves a gap under every row except the
 * last and paints the drawable into each gap. Changes made to the builder after build do not
 * affect a divider that has already been built.
 */
package common.recycler.decoration.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Builds a divider drawn between the rows of a vertical list, inset by a start and an end margin. */
class DividerBuilder(private val context: Context) {
    private var marginStart = 0
    private var marginEnd = 0
    private var size = 1
    private var drawable: Drawable? = null

    fun margin(start: Int, end: Int) = apply { marginStart = start; marginEnd = end }

    /**
     * A thickness below 1 is raised to 1, so size(0) gives a 1px gap.
     */
    fun size(px: Int) = apply { size = maxOf(px, 1) }

    fun drawable(drawable: Drawable?) = apply { this.drawable = drawable }

    fun build(): RecyclerView.ItemDecoration = Divider(drawable, size, marginStart, marginEnd)

    private class Divider(
        private val drawable: Drawable?,
        private val size: Int,
        private val marginStart: Int,
        private val marginEnd: Int,
    ) : RecyclerView.ItemDecoration() {
        private fun isLast(view: View, parent: RecyclerView): Boolean {
            val position = parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, counts as last and gets
            // no divider; with 5 items, only position 4 is last.
            return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The gap is reserved even when no drawable is set, so rows stay apart with empty
            // space between them.
            outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else size)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val divider = drawable ?: return
            val left = parent.paddingLeft + marginStart
            // With a 1080px-wide list, no padding and margins of 32 and 16, the divider spans x
            // from 32 to 1064.
            val right = parent.width - parent.paddingRight - marginEnd
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (isLast(child, parent)) continue
                // The divider starts below the child's bottom margin, in the gap that
                // getItemOffsets reserved.
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                divider.setBounds(left, top, right, top + size)
                divider.draw(c)
            }
        }
    }
}
