/*
 * Shows a person's filmography as up to two horizontal rows, one for acting and one for directing,
 * in a grid with a selection header above it. The view model's state drives the screen: loading
 * and error go to the host in the filmography dock, and content fills each row's adapter before
 * the rows adapter gets only the non-empty rows. Focusing a snippet records its row type and film
 * id and loads the header; that selection is saved in the instance state and reapplied after
 * content arrives. A snippet tracker reports impressions, and clicks log navigation before opening
 * the film.
 */
package ru.syreno.tv.hd.presentation.filmography

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.presentation.adapter.CompositeAdapter
import app.presentation.adapter.FilterableListAdapter
import app.animation.SpacingItemDecoration
import content.filmography.PersonFilm
import app.state3.FlagCallback
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.tv.rows.RowItem
import person.film.PersonFilmSnippetPresenter
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HeaderScrollListener
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import ru.syreno.tv.hd.presentation.content.BaseHdContentHeaderFragment
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.getFadeLeftWideBottomDrawable
import ru.syreno.tv.utils.setScrollEnabled
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R

class DeprecatedHdFilmographyFragment : BaseHdContentHeaderFragment() {


    /**
     * One grid row: its adapter serves as the row adapter and its header string serves as the
     * subtitle.
     */
    data class HdFilmographyRow(
        val itemsAdapter: CompositeAdapter,
        val header: String?,
    ): RowItem, SnippetItem {

        override fun getRowAdapter(): FilterableListAdapter<*, *> = itemsAdapter

        override fun getSubtitle(): String? = header

        // A filmography row stands for no episode, so it has no numbers or progress.
        override fun getSeasonNumber(): Int? = null

        override fun getEpisodeNumber(): Int? = null

        override fun getEpisodesCount(): Int? = null

        override fun getProgress(): Int? = null

        override fun isSeries(): Boolean = false

        override fun isFinished(): Boolean = false
    }

    /**
     * Created on first use, which is the first state emission, so the dock view must exist by
     * then.
     */
    private val fragmentHost by lazy {
        createParentFragmentHost(R.id.filmographyDock)
    }
    @JvmField
    val rowOffset = lazy {
        requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_row_offset)
    }
    @JvmField
    val rowFade = lazy {
        val context = requireContext()
        context.getFraction(R.fraction.hd_content_grid_row_above_fade) to
                context.getFraction(R.fraction.hd_content_grid_row_below_fade)
    }

    lateinit var viewModel: DeprecatedHdFilmographyViewModel
    override lateinit var headerViewModel: HdContentHeaderViewModel

    /**
     * Alias for headerViewModel used by the row callbacks built in createFilmographyRow.
     */
    val viewModel2: HdContentHeaderViewModel
        get() = headerViewModel
    /**
     * Returns top250NewDesignFlag; it is invoked once per row when that row is created, so each
     * row keeps the value current at that moment.
     */
    val showPurchaseOptions: FlagCallback
        get() = top250NewDesignFlag

    override lateinit var top250NewDesignFlag: FlagCallback
    private lateinit var selectionHeaderPresenter: HdSelectionHeaderPresenter
    private lateinit var grid: HdHorizontalGrid

    /**
     * The tracker takes its visibility percent and reporting threshold from the view model and
     * runs on the main looper; its callback turns an impression of an item in a row into a
     * selection-shown log entry.
     */
    private val snippetsTracker by lazy {
        HorizontalGridSnippetsTracker(
            viewModel.impressionVisiblePercent,
            viewModel.impressionReportingThreshold,
            Handler(Looper.getMainLooper()),
            { item: Any, row: HdFilmographyRow ->
                (item as? PersonFilm)?.let { personFilm ->
                    val type: FilmographyViewHolderModel.Type
                    val place: Int
                    when (row) {
                        // The row is matched against the two row fields with equals, and the place
                        // is the item's index within that row's adapter.
                        actorRow -> {
                            type = FilmographyViewHolderModel.Type.ACTOR
                            place = actorRow.itemsAdapter.indexOfItem(item)
                        }
                        directorRow -> {
                            type = FilmographyViewHolderModel.Type.DIRECTOR
                            place = directorRow.itemsAdapter.indexOfItem(item)
                        }
                        else -> {
                            // Rows other than the actor and director rows log nothing.
                            return@let
                        }
                    }
                    viewModel.personCardTracker.logSelectionShowed(
                        personFilm.filmId,
                        personFilm.title?.takeIf { it.isNotBlank() } ?: personFilm.originalTitle,
                        type,
                        place,
                    )
                }
            }
        )
    }

    /**
     * Starts with no rows; the state observer fills it with one or both filmography rows or clears
     * it.
     */
    private val rowsAdapter by lazy {
        HdFilmographyPresenter(
            this,
            HdFilmographyRowPresenter(),
            emptyArray(),
        )
    }

    /**
     * Both rows are built lazily on first use, by the state observer, the tracker or a callback,
     * and share the fragment's selection and subscription fields.
     */
    private val actorRow by lazy {
        createFilmographyRow(R.string.hd_actor, FilmographyViewHolderModel.Type.ACTOR)
    }
    private val directorRow by lazy {
        createFilmographyRow(R.string.hd_director, FilmographyViewHolderModel.Type.DIRECTOR)
    }

    /**
     * Row type and film id of the focused snippet: set on focus, cleared on focus loss, and saved
     * across recreation.
     */
    var selectedItem: Pair<FilmographyViewHolderModel.Type, String>? = null
    /**
     * Latest subscription options from content, passed to the header each time a snippet gains
     * focus.
     */
    var subscriptionOptions: List<SubscriptionOption>? = null

    override fun onResume() {
        super.onResume()
        // Resets impression state, then reports the grid's current contents; grid is set in
        // onViewCreated, which runs before onResume.
        snippetsTracker.reset()
        snippetsTracker.onRecyclerUpdated(grid)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is removed when nothing is selected, so an earlier selection is not restored.
        selectedItem?.let { outState.putSerializable(SELECTED_ITEM, it) }
            ?: outState.remove(SELECTED_ITEM)
    }

    override fun onStart() {
        super.onStart()
        // Content is reloaded on every start, not only on first creation.
        viewModel.onRefreshClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or mismatched saved value yields null, so no item is reselected.
        selectedItem = savedInstanceState?.getSerializable(SELECTED_ITEM) as? Pair<FilmographyViewHolderModel.Type, String>

        selectionHeaderPresenter = HdSelectionHeaderPresenter(view, showTitle = true)
        view.findViewById<View>(R.id.selectionHeaderFader).background = getFadeLeftWideBottomDrawable()
        grid = view.findViewById<HdHorizontalGrid>(R.id.filmographyGrid).apply {
            // Row spacing without the snippet frame padding on both sides
            val rowSpacing = context.getDimensionPixelSize(R.dimen.hd_filmography_grid_row_spacing) -
                    context.getDimensionPixelSize(R.dimen.hd_snippet_frame_padding) * 2
            addItemDecoration(SpacingItemDecoration(rowSpacing))
            // Focus search leaving the grid is handled by the header presenter, and scrolling
            // updates the header through the listener.
            onFocusSearch = selectionHeaderPresenter.gridOnFocusSearch
            addOnScrollListener(HeaderScrollListener(selectionHeaderPresenter))
            adapter = rowsAdapter
        }
        viewModel.trackContentView()
        viewModel.screenState.observe {
            it?.let {
                // The first callback disables grid scrolling and the second enables it again.
                selectionHeaderPresenter.bindHeader(
                    it,
                    { grid.setScrollEnabled(false) },
                    { grid.setScrollEnabled(true) }
                )
            }
        }
        viewModel.state.observe {
            // Both helpers accept null, so a state without loading or error clears the message and
            // the error.
            fragmentHost.showOrClearMessageWithDefaults(it?.loading)
            fragmentHost.showExtendedError(error = it?.error, onButtonClick = viewModel::onRefreshClicked)
            it?.content?.let { (filmography, subscriptionOptions) ->
                this.subscriptionOptions = subscriptionOptions
                // Both row adapters are refilled even when a row will not be shown; null lists
                // become empty.
                actorRow.itemsAdapter.setItems(filmography.filmsWithActor ?: emptyList<PersonFilm>())
                directorRow.itemsAdapter.setItems(filmography.filmsWithDirector ?: emptyList<PersonFilm>())

                val filmsWithActor = filmography.filmsWithActor
                val filmsWithDirector = filmography.filmsWithDirector
                // For example, no acting films and three directing films leave only the director
                // row; with neither, the grid is cleared.
                when {
                    !filmsWithActor.isNullOrEmpty() && !filmsWithDirector.isNullOrEmpty() -> rowsAdapter.setItems(listOf(actorRow, directorRow))
                    !filmsWithActor.isNullOrEmpty() -> rowsAdapter.setItems(listOf(actorRow))
                    !filmsWithDirector.isNullOrEmpty() -> rowsAdapter.setItems(listOf(directorRow))
                    else -> rowsAdapter.clear()
                }
                // The saved selection is reapplied after each content emission, but only if its
                // row is currently in the rows adapter.
                selectedItem?.let { (type, filmId) ->
                    val row = when (type) {
                        FilmographyViewHolderModel.Type.ACTOR -> actorRow
                        FilmographyViewHolderModel.Type.DIRECTOR -> directorRow
                    }
                    rowsAdapter.findIndex(row)?.let { rowIndex ->
                        val place = row.itemsAdapter.indexOfFirst { (it as? PersonFilm)?.filmId == filmId }
                        grid.selectItem(rowIndex, place)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.hd_fragment_filmography_deprecated, container, false)
    }

    companion object {

        /**
         * Bundle key for the saved selection pair.
         */
        private const val SELECTED_ITEM = "SELECTED_ITEM"

        /**
         * Written as an extension so the lambdas can read and write the fragment's fields; the
         * presenter gets a decorator factory, a focus callback and a click callback.
         */
        private fun DeprecatedHdFilmographyFragment.createFilmographyRow(@StringRes stringId: Int, type: FilmographyViewHolderModel.Type): HdFilmographyRow {
            return HdFilmographyRow(
                itemsAdapter = CompositeAdapter(
                    PersonFilmSnippetPresenter(
                        { context: Context ->
                            HdContentSnippetDecorator(context)
                        },
                        { item: PersonFilm, view: View, selected: Boolean ->
                            if (selected) {
                                // On focus, remember the selection, report the focused view to the
                                // tracker and load the header for the film with the current
                                // subscription options.
                                selectedItem = type to item.filmId
                                snippetsTracker.onViewFocused(view, grid)
                                viewModel2.loadContent(item, subscriptionOptions)
                            } else {
                                // On focus loss the selection is dropped and the header cleared; a
                                // later focus sets them again.
                                selectedItem = null
                                viewModel2.clearHeader()
                            }
                        },
                        { item: PersonFilm ->
                            val place = when (type) {
                                // The place is looked up in the row matching this presenter's
                                // type, so the log uses the item's index within its own row.
                                FilmographyViewHolderModel.Type.ACTOR -> actorRow.itemsAdapter.indexOfItem(item)
                                FilmographyViewHolderModel.Type.DIRECTOR -> directorRow.itemsAdapter.indexOfItem(item)
                            }
                            viewModel.personCardTracker.logSelectionNavigated(
                                item.filmId,
                                item.title?.takeIf { it.isNotBlank() } ?: item.originalTitle,
                                type,
                                place,
                            )
                            // Opening the film happens after the navigation log entry is written.
                            viewModel.onFilmClick(item.filmId)
                        },
                        viewModel.priceFormatter,
                        showPurchaseOptions(),
                    )
                ),
                header = getString(stringId),
                )
        }
    }
}
