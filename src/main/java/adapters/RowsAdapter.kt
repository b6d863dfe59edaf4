package adapters

import androidx.recyclerview.widget.RecyclerView
import app.tv.rows.RowAdapter
import app.tv.rows.RowItem
import app.tv.rows.RowViewHolder
import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter

/**
 * The rows of a grid, each shown by the row presenter that the selector picks for it.
 */
class RowsAdapter<R : RowItem>(
    rowPresenter: ItemResolver<out SnippetPresenter<R>>,
    recycledPool: RecyclerView.RecycledViewPool? = null,
) : RowAdapter<R>(rowPresenter, recycledPool) {

    override fun getViewType(item: R, position: Int): Int = itemViewType(item, position)

    override fun bindItem(holder: RowViewHolder<R>, item: R, position: Int) = holder.bind(item, position)

    /** The index of the row among the shown rows; null when it is not shown. */
    fun indexOfRow(row: R): Int? = findIndex(row)
}
