/*
 * Binds a selection row in the grid. Selectable rows get zero horizontal padding; other rows get
 * paddings from resources. For upsale rows, the header's visibility is tied to a live data through
 * an observer owned by the fragment's lifecycle. unbind removes the observer that bind registered
 * and clears both references, so each bind must be matched by an unbind before the holder is
 * reused.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import observers.ObserverDispatcher2
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
import ru.syreno.tv.utils.lazyNoSync
import app.selectionrow.HdUpsaleSelectionRow
import app.selectionrow.SelectableRow

internal class SelectionRowViewHolder(
    view: View,
    focusable: Boolean,
    headerPresenter: BaseHdGridRowHeaderPresenter<SelectableRow>,
    private val fragment: HdHomePageSelectionWindowFragment
) : BaseHdGridRowWithHeaderPresenter.ViewHolder<SelectableRow>(view, focusable, headerPresenter) {

    companion object {
        private const val NO_OFFSET = 0
    }

    /**
     * Each padding is resolved once, on first use, and then cached for the lifetime of this
     * holder.
     */
    private val startPadding by lazyNoSync(StartPaddingProvider(view))
    private val endPadding by lazyNoSync(EndPaddingProvider(view))

    private var observedLiveData: LiveData<Boolean>? = null
    private var observer: Observer<in Boolean>? = null

    override fun bind(item: SelectableRow, position: Int) {
        val selectionRow = item as SelectableRow
        super.bind(selectionRow, position)

        if (selectionRow.isSelectable) {
            row.setPadding(NO_OFFSET, row.paddingTop, NO_OFFSET, row.paddingBottom)
        } else {
            row.setPadding(startPadding, row.paddingTop, endPadding, row.paddingBottom)
        }

        observedLiveData = (selectionRow as? HdUpsaleSelectionRow)?.let { upsaleRow ->
            upsaleRow.headerVisible?.also { liveData ->
                val headerView = headerHolder?.view
                // The observer is registered only when both a header view and a selection id
                // exist. Otherwise observedLiveData is still stored, but unbind finds no observer
                // to remove.
                if (headerView != null && upsaleRow.selectionId != null) {
                    val headerObserver = ObserverDispatcher2(headerView)
                    liveData.observe(fragment, headerObserver)
                    observer = headerObserver
                }
            }
        }
    }

    override fun unbind() {
        super.unbind()
        // Removing the observer here detaches the header before the holder is rebound to a
        // different row.
        observer?.let { observedLiveData?.removeObserver(it) }
        observedLiveData = null
        observer = null
    }
}
