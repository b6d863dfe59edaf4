/*
 * Shows a subscription selection window as a grid of selectable rows under a header that can hide
 * the grid. Clicks on films, nested selections and links are forwarded to
 * HdSelectionWindowViewModel, which handles the navigation. The window's resource state drives the
 * host's loading message, its error view with a retry button, and the grid rows, and page loading
 * starts on each onStart. onViewCreated must build the header presenter before wiring it to the
 * grid's focus search, to scrolling and to the view model's windowState.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.SelectionWindowStateInfo
import app.callbacks2.SubscriptionSelection
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HeaderScrollListener
import ru.syreno.tv.hd.presentation.base.presenter.RowPresenter
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.fadeLeftWideBottomDrawable
import ru.syreno.tv.utils.parentFragmentHost
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessage
import ru.syreno.zeasn.tv.R
import app.original.selection.Selection
import app.selectionrow.SelectableRow
import app.state2.ResourceState
import watchoption.WatchingOption

class HdSelectionWindowFragment :
    BaseHdSelectionWindowFragment<SubscriptionSelection, HdSelectionWindowViewModel>() {
    /**
     * Must be assigned before onViewCreated reads windowState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: HdSelectionWindowViewModel
    /**
     * Resolved on first use rather than when the fragment is constructed.
     */
    private val fragmentHost: FragmentHost by lazy { parentFragmentHost(android.R.id.content) }
    override lateinit var headerViewModel: HdContentHeaderViewModel
    private lateinit var selectionHeaderPresenter: HdSelectionHeaderPresenter
    override fun getRowPresenter(): RowPresenter<SelectableRow> = SelectionRowPresenter()
    override fun getIsDataActual(): () -> Boolean = { true }
    override fun onDataReload() {
        // nop
    }
    override fun onRowSelected(selectedRowIndex: Int) {
        // nop
    }
    override fun openItem(
        filmId: String,
        filmTitle: String?,
        itemIndex: Int,
        rowIndex: Int,
        selection: Selection<*>,
        selectionId: String?,
        selectionIndex: Int,
        watchingOption: WatchingOption?,
    ) {
        // Only the film id, selection and selection id are passed on; the title, indices and
        // watching option are dropped.
        viewModel.openFilmDetails(filmId, selection, selectionId)
    }

    override fun openSelection(
        selectionId: String,
        parentSelection: Selection<*>,
        selectionTitle: String?,
        selectionIndex: Int,
        selectionType: SelectionType,
        title: String?,
        subtitle: String?,
        selectionLink: String?,
        rowCountToOpen: Int,
        cardOffset: Int,
        collection: Collection<*>?,
    ) {
        // The card's title and subtitle become the selection title and header description, and the
        // opened selection is always marked as a collection. parentSelection, selectionTitle,
        // selectionIndex, rowCountToOpen and cardOffset are not used.
        viewModel.openSelection(
            selectionId = selectionId,
            selectionType = selectionType,
            selectionTitle = title,
            headerDescription = subtitle,
            isCollection = true,
            selectionLink = selectionLink,
            snippetsLocal = collection
        )
    }

    override fun openLink(
        selectionWindowId: String,
        title: String?,
        description: String?
    ) {
        viewModel.openSelectionWindow(selectionWindowId, title, description)
    }

    override fun renderSelectionWindowState(state: ResourceState<out SubscriptionSelection>?) {
        // With a null state, each of the three calls receives null.
        fragmentHost.showOrClearMessage(state?.loading, null)
        fragmentHost.showExtendedError(
            state?.error, onButtonClick = viewModel::onRefreshClicked
        )
        updateRows(state?.content)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not only the first.
        pagesLoader.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.selectionHeaderFader).background = fadeLeftWideBottomDrawable
        // Created here because it needs the inflated view, and before the next three statements,
        // which read it.
        selectionHeaderPresenter = HdSelectionHeaderPresenter(view, false)
        grid.onFocusSearch = selectionHeaderPresenter.gridOnFocusSearch
        grid.addOnScrollListener(HeaderScrollListener(selectionHeaderPresenter))
        viewModel.windowState.observe { state ->
            state ?: return@observe
            // The grid is hidden while the header is shown and made visible again when the header
            // is hidden; null states are skipped.
            selectionHeaderPresenter.bindHeader(
                state,
                onHeaderShown = { grid.setVisibleOrInvisible(false) },
                onHeaderHidden = { grid.setVisibleOrInvisible(true) }
            )
        }
    }

    /**
     * Accepts only SelectableRow items and builds the base row view holder without extra
     * behaviour.
     */
    class SelectionRowPresenter : BaseHdGridRowWithHeaderPresenter<SelectableRow>() {
        override fun matches(item: Any): Boolean {
            return item is SelectableRow
        }

        override fun createHolder(
            view: View, hideAfterSelect: Boolean,
            headerPresenter: BaseHdGridRowHeaderPresenter<SelectableRow>
        ): BaseHdGridRowWithHeaderPresenter.ViewHolder<SelectableRow> {
            return BaseHdGridRowWithHeaderPresenter.ViewHolder(view, hideAfterSelect, headerPresenter)
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.hd_fragment_selection_window, container, false)
}
