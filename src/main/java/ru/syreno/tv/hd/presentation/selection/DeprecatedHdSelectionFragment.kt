/*
 * Shows a content selection as a vertical grid of snippets under a header on TV. After the view is
 * created, the view model's header and selection live data are observed and dispatched back to
 * this fragment. Focusing an item updates the remembered item id, the pages loader's selected
 * value and the header. Clicking an item opens film details or a nested selection. The view model,
 * header view model and flag must be assigned before the lazy adapter and pages loader are first
 * read. The loader restores its state in onViewCreated, loads in onStart and saves with the
 * focused id in onSaveInstanceState.
 */
package ru.syreno.tv.hd.presentation.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.SpacingItemDecoration
import ui.observe.ChangeDispatcher
import app.state3.FlagCallback
import observers2.DispatchingObserver
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.original.selection.SelectionAsItem
import app.original.selection.SimpleContentItem
import app.original.selection.StreamingSelection
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.SelectionViewModel
import ru.syreno.tv.hd.presentation.base.HdPagesLoader
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionItemSnippetPresenter as HdSelectionRowPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HeaderScrollListener
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import ru.syreno.tv.hd.presentation.content.BaseHdContentHeaderFragment
import ru.syreno.tv.utils.getFadeLeftWideBottomDrawable
import ru.syreno.zeasn.tv.R
import app.selection.SelectionViewModel2
import viewmodel.ViewHolderModel
import app.original.selection.SimpleContentItem as WatchOptionContent
import ru.syreno.tv.utils.createParentFragmentHost

/**
 * Actual usage in [SelectionActivity]
 */
class DeprecatedHdSelectionFragment : BaseHdContentHeaderFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val fragmentHost by lazy {
        createParentFragmentHost(R.id.selectionDock)
    }

    /**
     * Read by the lazy adapter and pages loader initializers, so it must be set before either is
     * first touched.
     */
    lateinit var viewModel: SelectionViewModel
    override lateinit var headerViewModel: HdContentHeaderViewModel
    override lateinit var top250NewDesignFlag: FlagCallback

    lateinit var selectionHeaderPresenter: HdSelectionHeaderPresenter

    /**
     * Id of the focused content item, or null when focus is lost or rests on a nested selection;
     * it survives recreation through the saved bundle.
     */
    var selectedItemId: String? = null

    val rowOffset by lazy {
        requireContext().getDimensionPixelSize(R.dimen.hd_deprecated_selection_grid_row_offset)
    }

    /**
     * Pair whose first value is the fade fraction for the row above and whose second is for the
     * row below.
     */
    val rowFade by lazy {
        requireContext().run {
            getFraction(R.fraction.hd_content_grid_row_above_fade) to
                    getFraction(R.fraction.hd_content_grid_row_below_fade)
        }
    }

    /**
     * Assigned in onViewCreated; ShowGridAction and HideGridAction read it, so they may run only
     * after that.
     */
    internal lateinit var grid: HdVerticalGrid

    /**
     * First read when the grid gets its adapter in onViewCreated; the flag is invoked once here,
     * so later flag changes do not reach this adapter.
     */
    val adapter: HdSelectionAdapter by lazy {
        HdSelectionAdapter(
                this,
                HdSelectionRowPresenter(
                        { HdContentSnippetDecorator(it) },
                        { item, _, hasFocus ->
                            if (hasFocus && item is SimpleContentItem) {
                                selectedItemId = item.id
                                // Reading pagesLoader here creates it if it is not yet
                                // initialized.
                                pagesLoader.selectedValue = pagesLoader.selectedHelper.get(viewModel.toItemModel(item))
                                headerViewModel.loadContent(item, viewModel.selectionInfo.subscriptionOptions)
                            } else {
                                selectedItemId = null
                                headerViewModel.clearHeader()
                            }
                        },
                        {
                            // Content items record an impression with their adapter position and
                            // then open details, nested selections open directly, and other types
                            // are ignored.
                            when (it) {
                                is WatchOptionContent -> {
                                    viewModel.selectionAnalytics.trackSelectionImpression(
                                            viewModel.selectionInfo,
                                            it.watchingOption,
                                            it.id,
                                            it.title,
                                            adapter.indexOfItem(it)
                                    )
                                    viewModel.openFilmDetails(it.id)
                                }
                                is SelectionAsItem -> viewModel.openSelection(it)
                            }
                        },
                        viewModel.priceFormatter,
                        top250NewDesignFlag()
                )
        )
    }

    val pagesLoader by lazy { HdPagesLoader(viewModel, HdSelectionTitleGetter(), null) }

    /**
     * Keeps, in order, the content of each SelectionViewModel2 entry whose contentItem is not
     * null. For example [selection A, other B, selection C with null content] gives [A's content],
     * and an empty list gives an empty list.
     */
    fun collectSelectionItems(list: List<ViewHolderModel>): List<StreamingSelection> {
        return mutableListOf<StreamingSelection>().apply {
            list.mapNotNull { (it as? SelectionViewModel2)?.contentItem }.forEach {
                add(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pagesLoader.saveState(outState)
        // The key is removed when nothing is focused, so a restore reads null instead of a stale
        // id.
        selectedItemId?.let { outState.putString("SELECTED_ITEM_ID_KEY", it) }
                ?: outState.remove("SELECTED_ITEM_ID_KEY")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onViewCreated has restored the loader state.
        pagesLoader.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_selection_deprecated, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null on first creation, and the loader gets that null as well.
        pagesLoader.restoreState(savedInstanceState)
        selectedItemId = savedInstanceState?.getString("SELECTED_ITEM_ID_KEY")

        view.findViewById<View>(R.id.selectionHeaderFader).background = getFadeLeftWideBottomDrawable()

        selectionHeaderPresenter = HdSelectionHeaderPresenter(view, false)

        grid = view.findViewById<HdVerticalGrid>(R.id.selectionGrid).apply {
            // Decoration gaps equal the target spacing minus twice the snippet frame padding. For
            // example, 8 px padding and a 40 px target row spacing give a 24 px gap.
            val itemSpacing = context.getDimensionPixelSize(R.dimen.hd_snippet_frame_padding) * 2
            val rowSpacing = (
                    context.getDimensionPixelSize(R.dimen.hd_deprecated_selection_grid_row_spacing) -
                            itemSpacing
                    )
            val columnSpacing = (
                    context.getDimensionPixelSize(R.dimen.hd_content_grid_item_spacing) -
                            itemSpacing
                    )
            addItemDecoration(SpacingItemDecoration(rowSpacing, columnSpacing))
            // Focus searches that leave the grid are resolved by the header presenter.
            onFocusSearch = selectionHeaderPresenter.gridOnFocusSearch
            addOnScrollListener(HeaderScrollListener(selectionHeaderPresenter))
            addOnScrollListener(pagesLoader.gridOnScrollListener)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // grid's own adapter property.
            adapter = this@DeprecatedHdSelectionFragment.adapter
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and not when the fragment is.
        viewModel.headerLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))

        viewModel.selectionLiveData.observe(viewLifecycleOwner, ChangeDispatcher(this))
    }
}
