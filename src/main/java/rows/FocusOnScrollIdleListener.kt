package rows

import androidx.recyclerview.widget.RecyclerView

/**
 * Focuses the item at the position once the row's scroll stops, then removes itself.
 */
class FocusOnScrollIdleListener(
    private val row: RecyclerView,
    private val position: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            row.removeOnScrollListener(this)
            row.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }
}
