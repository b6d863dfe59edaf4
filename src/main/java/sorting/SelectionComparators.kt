package sorting

import app.original.selection.Selection

object SelectionComparators {
    /**
     * Available selections come first; the sort is stable, so each group keeps its own order.
     */
    val selectionOrder: Comparator<Selection<*>> = compareBy { !it.isFullyLoaded }
}
