/*
 * Shows a person's filmography as a vertical grid of film cards under a collapsing header, driven
 * by LiveData from the view model. onStart asks the view model to refresh. onViewCreated sets up
 * the grid, its two spacing decorations and the adapter, then observes screen state for the header
 * and content state for loading, error and the list. When a card gains focus, its type and film id
 * are remembered and saved in the instance state; after the next non-null list arrives, that card
 * is selected again once. An impression tracker logs the cards shown and is reset on each resume.
 */
package ru.syreno.tv.hd.presentation.filmography

import app.presentation.filmography.FilmographyAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.android.res.getDimensionPixelSize
import ru.Marker
import ru.syreno.domain.viewmodel.filmography.FilmographyState
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel
import ru.syreno.tv.hd.evgen.VerticalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView
import ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration.ItemSpacingDecoration
import ru.syreno.tv.hd.presentation.base.view.rv.GridSelectionAction
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import viewmodel.HeaderViewHolderModel

class FilmographyFragment : BaseFragment(), Marker {

    val fragmentHost by lazyNoSync {
        createParentFragmentHost(
            R.id.filmographyDock,
        )
    }

    private val rowOffset by lazyNoSync {
        requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_row_offset)
    }

    private val lastRowOffset by lazyNoSync {
        requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_last_row_offset)
    }

    /**
     * The header-height lambda is read when called, so it gives 0 until the header view is found.
     * The click lambda logs navigation and then opens the film. The focus lambda keeps
     * _selectedItem in step with focus.
     */
    val adapter: FilmographyAdapter by lazyNoSync {
        FilmographyAdapter(
            lastRowOffset,

            requireContext().getDimensionPixelSize(R.dimen.hd_filmography_grid_with_header_offset),
            rowOffset,
            { header?.height ?: 0 },

            viewModel.priceFormatter,
            {
                // indexOf matches by equality against the adapter's current list and gives -1 if
                // the card is no longer there.
                viewModel.personCardTracker.logSelectionNavigated(
                    it.filmId,
                    it.title,
                    it.type,
                    adapter.currentList.indexOf(it),
                )
                viewModel.onFilmClick(it.filmId)
            },
            { model: FilmographyViewHolderModel, view: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // Type and id are stored rather than a position, so the selection can still be
                    // found after the list changes.
                    _selectedItem = model.type to model.filmId
                    grid?.let {
                        snippetsTracker.onViewFocused(
                            view = view,
                            recyclerView = it,
                        )
                    }
                } else {
                    // Losing focus clears the value, so a save made while no card has focus stores
                    // nothing.
                    _selectedItem = null
                }
            },
        )
    }

    /**
     * The callback ignores items that are not film cards, such as header models, and logs each
     * shown card with its index in the current list.
     */
    private val snippetsTracker: VerticalGridSnippetsTracker by lazyNoSync {
        VerticalGridSnippetsTracker(
            viewModel.impressionVisiblePercent,
            viewModel.impressionReportingThreshold,
            Handler(Looper.getMainLooper()),
            { item ->
                item as? FilmographyViewHolderModel ?: return@VerticalGridSnippetsTracker

                viewModel.personCardTracker.logSelectionShowed(
                    item.filmId,
                    item.title,
                    item.type,
                    adapter.currentList.indexOf(item),
                )
            },
        )
    }

    private val headerSpacingDecoration by lazyNoSync {
        ItemSpacingDecoration(
            bottomSpacing = requireContext().getDimensionPixelSize(R.dimen.hd_filmography_header_row_bottom_spacing),
            isSupportedItem = { item ->
                item is HeaderViewHolderModel
            }
        )
    }

    private val filmSpacingDecoration by lazyNoSync {
        // Frame padding counts on both sides of a snippet, so it is doubled and then taken off the
        // configured spacing. For example, spacing 24 and padding 6 give framePadding 12 and
        // gridSpacing 12.
        val framePadding = requireContext().getDimensionPixelSize(R.dimen.hd_snippet_frame_padding) * 2
        val gridSpacing = requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_item_spacing) - framePadding
        val rowSpacing = requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_row_spacing) - framePadding

        ItemSpacingDecoration(
            leftSpacing = gridSpacing,
            rightSpacing = gridSpacing,
            bottomSpacing = rowSpacing,
            isSupportedItem = { item ->
                item is FilmographyViewHolderModel
            }
        )
    }

    lateinit var viewModel: FilmographyViewModel
    @JvmField var grid: HdVerticalGrid? = null
    @JvmField var header: CollapsingHeaderView? = null

    @JvmField var _selectedItem: Pair<FilmographyViewHolderModel.Type, String>? = null

    /**
     * The lazy decorations live as long as the fragment, so they are removed from this grid before
     * a later view adds them to a new grid.
     */
    override fun onDestroyView() {
        grid?.let { grid ->
            grid.removeItemDecoration(headerSpacingDecoration)
            grid.removeItemDecoration(filmSpacingDecoration)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the tracker and then rescanning the grid lets visible cards count as
        // impressions again after a return to the screen.
        snippetsTracker.reset()
        grid?.let(snippetsTracker::onRecyclerUpdated)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (_selectedItem == null) {
            // Removing the key keeps an earlier selection from lingering in the bundle.
            outState.remove(EXTRA_SELECTED_ITEM)
        } else {
            outState.putSerializable(EXTRA_SELECTED_ITEM, _selectedItem)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the filmography reloads whenever the screen becomes visible
        // again.
        viewModel.onRefreshClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is restored before the observers are attached, so the first list delivered can
        // use it. It is null if nothing was saved.
        _selectedItem = savedInstanceState?.getSerializable(EXTRA_SELECTED_ITEM) as? Pair<FilmographyViewHolderModel.Type, String>
        header = view.findViewById(R.id.filmographyHeader)

        view.findViewById<HdVerticalGrid>(R.id.filmographyGrid).apply {
            addItemDecoration(headerSpacingDecoration)
            addItemDecoration(filmSpacingDecoration)
            selectionStrategy = GridSelectionAction.ImmediateSelection.INSTANCE
            // The qualified this is needed because, inside apply, a plain adapter would mean the
            // grid's own adapter property.
            adapter = this@FilmographyFragment.adapter
        }.also {
            // The grid is stored only after setup, so the focus callback and onResume find it
            // fully configured.
            grid = it
        }

        viewModel.trackContentView()
        // The header shows the person's name and photo.
        viewModel.screenState.observe(viewLifecycleOwner) { screenState ->
            header?.setTitle(screenState?.title)
            header?.setIconDrawable(screenState?.poster)
        }

        // Loading and error apply first; a retry reloads the filmography.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            fragmentHost.showOrClearMessageWithDefaults(state?.loading)
            fragmentHost.showExtendedError(state?.error, onButtonClick = viewModel::onRefreshClicked)
            when (val items = state?.content) {
                // A null content leaves the current list and the grid's visibility unchanged.
                null -> Unit // no-op

                else -> {
                    adapter.submitList(items)

                    val selectedItem = _selectedItem
                    val index = if (selectedItem == null) {
                        -1
                    } else {
                        // Header models fail the is check. For example, a saved pair (type T,
                        // "42") matches the first film card that has type T and id "42".
                        items.indexOfFirst {
                            it is FilmographyViewHolderModel && it.type == selectedItem.first && it.filmId == selectedItem.second
                        }
                    }

                    grid?.isVisible = true
                    if (index >= 0) {
                        // The value is cleared only when a match is found; otherwise it is kept
                        // for a later list.
                        _selectedItem = null // consume selected item from saved state
                        grid?.selectPosition(index)
                    }
                }
            }
        }
    }

    /**
     * The view is inflated without being attached, because the fragment manager adds it to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.hd_fragment_filmography, container, false)

    companion object {
        // Bundle key under which the focused card's type and id are saved.
        private const val EXTRA_SELECTED_ITEM = "SELECTED_ITEM"
    }
}
