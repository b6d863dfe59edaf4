/*
 * Shows a paged grid of selection items under a collapsing header and keeps the focused film id
 * across recreation. The adapter and pages loader are built lazily from viewModel, so viewModel
 * must be assigned before either is first read. onViewCreated restores the loader state and the
 * focused id, connects the grid to the adapter and to the loader's scroll listener, then observes
 * the header and selection live data. onStart asks the loader to load, and onSaveInstanceState
 * writes both pieces of state back.
 */
package ru.syreno.tv.hd.presentation.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.SpacingItemDecoration
import app.android.res.getDimensionPixelSize
import app.featureflags.NotificationToggle
import observers.DispatchingObserver
import observers.ObserverDispatcher2
import ru.Marker
import ru.syreno.domain.viewmodel.SelectionViewModel
import ru.syreno.tv.hd.presentation.base.HdPagesLoader
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView
import ru.syreno.tv.hd.presentation.base.view.rv.GridSelectionAction
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import ui.selection.SelectionGridAdapter
import viewmodel.ViewHolderModel

class SelectionFragment : BaseFragment(), Marker {
    @JvmField var grid: HdVerticalGrid? = null
    /**
     * Read by HeaderHeightProvider; while this is null the adapter gets a header height of 0.
     */
    @JvmField internal var header: CollapsingHeaderView? = null

    val fragmentHost by lazyNoSync {
        createParentFragmentHost(containerId = R.id.selectionDock)
    }

    lateinit var viewModel: SelectionViewModel
    lateinit var renderer: NotificationToggle

    /**
     * The block calls requireContext, so it must first run while the fragment is attached.
     */
    private val rowOffset by lazyNoSync { requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_row_offset) }
    private val lastRowOffset by lazyNoSync { requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_last_row_offset) }

    /**
     * Reads viewModel.priceFormatter and gives the adapter this fragment's focus and click
     * handlers plus a live source for the header height.
     */
    val adapter by lazyNoSync {
        SelectionGridAdapter(
            lastRowOffset,
            requireContext().getDimensionPixelSize(R.dimen.hd_filmography_grid_with_header_offset),
            rowOffset, HeaderHeightProvider(this), viewModel.priceFormatter,
            ItemFocusedReference(this), ItemClickedReference(this)
        )
    }

    internal val pagesLoader: HdPagesLoader<ViewHolderModel, String> by lazyNoSync {
        HdPagesLoader(
            viewModel,
            HdSelectionLabelGetter(),
            null
        )
    }

    /**
     * Set to the focused film id by ItemFocusedReference and cleared when focus leaves an item.
     */
    @JvmField internal var selectedItemId: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pagesLoader.saveState(outState)
        // A null id removes the key, so a restored fragment reads null instead of an earlier id.
        selectedItemId?.let {
            outState.putString(SELECTED_ITEM_ID_KEY, it)
        } ?: outState.remove(SELECTED_ITEM_ID_KEY)
    }

    override fun onStart() {
        super.onStart()
        pagesLoader.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On first creation savedInstanceState is null, so selectedItemId ends up null.
        pagesLoader.restoreState(savedInstanceState)
        selectedItemId = savedInstanceState?.getString(SELECTED_ITEM_ID_KEY)

        header = view.findViewById(R.id.selectionHeader)

        grid = view.findViewById<HdVerticalGrid?>(R.id.selectionGrid)?.apply {
            // The snippet frame padding on both sides is taken out of each spacing; for example,
            // padding 4 and row spacing 24 give a decoration gap of 16.
            val gridSpacing = 2 * context.getDimensionPixelSize(R.dimen.hd_snippet_frame_padding)

            val rowSpacing = context.getDimensionPixelSize(R.dimen.hd_selection_grid_row_spacing) - gridSpacing
            val itemSpacing = context.getDimensionPixelSize(R.dimen.hd_content_grid_item_spacing) - gridSpacing

            addItemDecoration(
                SpacingItemDecoration(
                    rowSpacing,
                    itemSpacing
                )
            )
            selectionStrategy = GridSelectionAction.ImmediateSelection.INSTANCE
            addOnScrollListener(pagesLoader.gridOnScrollListener)
            // Qualified because inside apply a bare adapter would name the grid's own property.
            adapter = this@SelectionFragment.adapter
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.headerLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this))
        viewModel.selectionLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.hd_fragment_selection, container, false)

    private companion object {
        const val SELECTED_ITEM_ID_KEY = "SELECTED_ITEM_ID_KEY"
    }
}
