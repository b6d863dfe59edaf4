/*
 * Builds the scrolling HD content card screen, which has a header with cover, logo, trailer and
 * actions, a details page, and rows of director filmographies and recommendations. The view
 * model's live data feed the observers registered in onViewCreated, and those render into lazily
 * created presenters and the rowsAdapter. Whatever the user last focused is kept in selected,
 * saved in the instance state, and replayed through grid.focusExternal each time the rows are
 * rebuilt. The lifecycle callbacks start, pause and release the background trailer player, and the
 * handler callbacks they queue run on the main looper.
 */
package ru.syreno.tv.hd.presentation.content

import android.animation.ObjectAnimator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.presentation.adapter.CompositeAdapter
import app.presentation.adapter.TrackingPresenterAdapter
import app.content.HdPersonFilmography
import app.hd.contentcard.CardTitleViews
import app.hd.contentcard.ContentCardActionsPresenter
import app.hd.contentcard.ContentCardDetailsPresenter
import app.hd.contentcard.HeaderShortDetailsRenderer
import app.hd.contentcard.PersonFilmContentPresenter
import app.hd.contentcard.RecommendationPresenter
import extensions.appendItems
import app.featureflags.ChannelToggle
import content.filmography.PersonFilm
import tv.payment.PaymentMarkerImpl
import app.model2.Recommendation
import observers.DispatchingObserver
import app.android.res.MutableLiveState
import app.android.res.getDimensionPixelSize
import app.tv.rowholder.HdRowItem
import app.tv.rowholder.PlaceholderRowModel
import app.tv.rowholder.SkeletonRowModel
import ru.Marker
import ru.syreno.data.model.content.Participant
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.stat.ReferrerLabels
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics
import ru.syreno.domain.viewmodel.HdContentCardViewModel
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.presenter.Presenter
import ru.syreno.tv.hd.presentation.base.presenter.SimplePresenter
import ru.syreno.tv.hd.presentation.base.view.rv.HdContentCardHorizontalGrid
import ru.syreno.tv.hd.presentation.content.adapter.HdContentCardRowsAdapter
import ru.syreno.tv.hd.presentation.content.presenter.HdContentActionHintPresenter
import ru.syreno.tv.hd.presentation.content.presenter.SelectedItem
import ru.syreno.tv.presentation.notification.NotificationContainerView
import ru.syreno.tv.utils.EaseInOutInterpolator
import ru.syreno.tv.utils.createParentFragmentHost as fragmentHostBySubfragments
import ru.syreno.tv.utils.getFadeLeftWideBottomDrawable
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel
import ru.syreno.zeasn.tv.R
import app.state3.FlagCallback
import ui.overlay.BaseFragment
import java.util.concurrent.TimeUnit
import app.content.HdContentDetails
import app.state2.ResourceState

abstract class BaseHdContentCardFragment : BaseFragment(), Marker {

    lateinit var viewModel: HdContentCardViewModel
    lateinit var playerViewModel: HdBackgroundTrailerPlayerViewModel
    lateinit var statusSystemFlag: ChannelToggle
    lateinit var top250NewDesignFlag: FlagCallback

    lateinit var grid: HdContentCardHorizontalGrid
    lateinit var headerLayout: View
    protected lateinit var detailsLayout: View

    /**
     * True once an opaque cover has been set; it then blocks semitransparent covers until
     * coverHider or onStart resets it.
     */
    protected var coverShown = false
    /**
     * The last focused target (a details item, actor, filmography film or "more" button, or
     * recommendation). It is written by the focus callbacks, saved in onSaveInstanceState,
     * restored in onViewCreated and read by focusExternal and onResume.
     */
    var selected: Selected? = null

    /**
     * Combines both sources; the details observer below uses only the details part.
     */
    private val actionsAndDetails by lazy {
        MutableLiveState(viewModel.actionsWithHintLiveData, viewModel.contentInfoLiveData)
    }

    /**
     * The main-looper handler that delays trailer start and cover hiding; onStop removes both
     * runnables from it so that neither runs after the player is released.
     */
    val playerHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs when the controller's first callback's delay ends: it marks playback as started and
     * lets the controller work out playWhenReady again together with the resumed flag.
     */
    val playerStarter by lazy {
        Runnable {
            playerController.started = true
            playerController.updatePlayWhenReady()
        }
    }

    val coverHider by lazy { Runnable { coverShown = false } }

    /**
     * The controller observes the shared player, which onViewCreated attaches. Its first callback
     * delays playerStarter by LONG_DELAY_MS, and its second posts coverHider straight away. The
     * final two constructor arguments are passed as they stand.
     */
    val playerController: HdBackgroundPlayerController by lazy {
        HdBackgroundPlayerController(
            playerViewModel.player,
            trailerSurface,
            { playerHandler.postDelayed(playerStarter, LONG_DELAY_MS) },
            { playerHandler.post(coverHider) },
            null,
            16
        )
    }

    val fragmentHost by lazy { fragmentHostBySubfragments(android.R.id.content) }

    // Header and details pages that always open the card
    val fixedPages by lazy { listOf<HdRowItem>(SkeletonRowModel.INSTANCE, PlaceholderRowModel.INSTANCE) }

    /**
     * The lambdas put off reading headerLayout and detailsLayout. This matters because
     * onViewCreated sets the grid adapter before it inflates those layouts, and reading a lateinit
     * property too early would throw.
     */
    val rowsAdapter by lazy {
        HdContentCardRowsAdapter(
            requireContext(),
            { headerLayout },
            { detailsLayout },
            { grid.height }
        ).apply { addItems(fixedPages) }
    }

    private val detailsPageSpacing by lazy {
        requireContext().getDimensionPixelSize(R.dimen.hd_content_card_details_page_spacing)
    }

    /**
     * The selection row gap minus the snippet frame padding, so rows look evenly spaced around the
     * framed snippets. For example, dimens of 40 px and 8 px give 32 px below each selection row.
     */
    private val selectionRowSpacing by lazy {
        requireContext().run {
            getDimensionPixelSize(R.dimen.hd_content_card_selection_row_spacing) -
                getDimensionPixelSize(R.dimen.hd_snippet_frame_padding)
        }
    }

    private val coverImage by lazy { headerLayout.findViewById<ImageView>(R.id.contentCardHeaderCoverImage) }
    val coverLogoGradient by lazy { headerLayout.findViewById<FrameLayout>(R.id.contentCardHeaderCoverLogoGradient) }
    val coverLogoImage by lazy { headerLayout.findViewById<ImageView>(R.id.contentCardHeaderCoverLogoImage) }
    private val navigationArrowImage by lazy { headerLayout.findViewById<View>(R.id.contentCardHeaderArrowDown) }
    private val trailerSurface by lazy { headerLayout.findViewById<TextureView>(R.id.contentCardHeaderTrailerSurface) }

    private val notificationContainer by lazyNoSync { requireView().findViewById<NotificationContainerView>(R.id.notificationView) }
    val titlePresenter by lazy {
        CardTitleViews(
            headerLayout.findViewById(R.id.contentCardTitle),
            HeaderShortDetailsRenderer(top250NewDesignFlag())
        )
    }
    val actionsPresenter by lazy { ContentCardActionsPresenter(headerLayout) }
    val actionHintPresenter by lazy {
        HdContentActionHintPresenter(
            headerLayout.findViewById(R.id.contentCardHeaderActionHintDock)
        )
    }

    val detailsPresenter by lazy {
        ContentCardDetailsPresenter(
            detailsLayout, statusSystemFlag, top250NewDesignFlag()
        ) { item -> selected = Selected.Details(item) }
    }
    /**
     * Impressions go through the view model's visibility percentage and reporting threshold, with
     * timing on the main looper. onResume resets the tracker and recomputes it from the grid.
     */
    val snippetsTracker by lazyNoSync {
        HorizontalGridSnippetsTracker<HdRowItem>(
            viewModel.impressionVisiblePercent,
            viewModel.impressionReportingThreshold,
            Handler(Looper.getMainLooper())
        ) { item, row ->
            // The position is the item's index among the row's shown items; a row without a
            // title is reported with an empty selection name.
            val position = row.rowAdapter?.visibleItems?.indexOf(item) ?: return@HorizontalGridSnippetsTracker
            val selectionName = row.subtitle.orEmpty()
            // Row items that are neither a Recommendation nor a PersonFilm, such as the trailing
            // "more" marker, report no impression.
            when (item) {
                is Recommendation -> viewModel.movieCardAnalytics.trackPreviewImpression(
                    item.filmId, item.title.orEmpty(), null, selectionName, position,
                    EvgenMovieCardAnalytics.MovieCardSelectionType.RecommendedMovie
                )
                is PersonFilm -> viewModel.movieCardAnalytics.trackPreviewImpression(
                    item.filmId, item.title.orEmpty(), item.contentType, selectionName, position,
                    EvgenMovieCardAnalytics.MovieCardSelectionType.SameDirectorMovie
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the controller from the player before releasing it, which undoes the addObserver
        // call made at the end of onViewCreated.
        with(playerViewModel.player) {
            removeObserver(playerController)
            release()
        }
    }

    /**
     * An opaque drawable always replaces the cover and sets coverShown. A semitransparent drawable
     * is dropped while an opaque one is showing, so a low-quality placeholder that loads later
     * cannot overwrite the real cover.
     */
    fun setCoverDrawable(drawable: Drawable?, semitransparent: Boolean) {
        if (semitransparent && coverShown) {
            return
        }
        coverShown = !semitransparent
        coverImage.setImageDrawable(drawable)
    }

    /**
     * Moves focus to the saved actor in the first person row. It does nothing if the saved
     * selection is not an actor or if no person row is shown.
     */
    fun selectActorRow() {
        val actor = selected as? Selected.Actor ?: return
        val row = rowsAdapter.visibleItems
            .indexOfFirst { it is PersonSnippetRow }
            .takeIf { it >= 0 } ?: return
        val column = rowsAdapter.getItem(row).rowAdapter?.visibleItems
            ?.indexOfFirst { it is Participant && it.person.id == actor.personId } ?: return
        grid.selectItem(row, column, false)
    }

    /**
     * Passing true fades the cover in from alpha 0 to 1 and passing false fades it out from 1 to
     * 0, both over 200 ms.
     */
    fun animateCoverAlpha(animate: Boolean) {
        val finalAlpha = if (animate) 1f else 0f
        val initialAlpha = 1f - finalAlpha
        ObjectAnimator
            .ofFloat(coverImage, View.ALPHA, initialAlpha, finalAlpha)
            .apply {
                duration = 200
                interpolator = EaseInOutInterpolator.INSTANCE
                start()
            }
    }

    override fun onPause() {
        super.onPause()
        with(playerController) {
            // Playback is allowed only while resumed. Clearing the flag before asking the
            // controller to update keeps the trailer from playing in the background.
            resumed = false
            updatePlayWhenReady()
        }
    }

    override fun onResume() {
        super.onResume()
        with(playerController) {
            resumed = true
            updatePlayWhenReady()
        }
        // Puts focus back on the details item that was focused before the pause, because leaving
        // the screen can drop focus from it.
        if (selected is Selected.Details) {
            (selected as Selected.Details).selectedItem.also(detailsPresenter::focusItem)
        }
        snippetsTracker.reset()
        snippetsTracker.onRecyclerUpdated(grid)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removes the key when nothing is selected, so no selection saved earlier survives in the
        // bundle.
        if (selected == null) {
            outState.remove(SELECTED_KEY)
        } else {
            outState.putParcelable(SELECTED_KEY, selected)
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh start allows a semitransparent cover again before the content reloads.
        coverShown = false
        viewModel.loadContent(requireContext(), true)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the queued start and cover-hide callbacks before releasing the controller, so
        // neither runs against a released player.
        playerHandler.removeCallbacks(playerStarter)
        playerHandler.removeCallbacks(coverHider)
        playerController.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads null when there is no saved state or no saved selection, and then focusExternal
        // returns null.
        selected = savedInstanceState?.getParcelable(SELECTED_KEY)
        grid = view.findViewById<HdContentCardHorizontalGrid>(R.id.contentCardGrid).apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val adapter = parent.adapter ?: return
                    val position = parent.getChildAdapterPosition(view)
                    // Skips views that have no valid adapter position, such as a child being
                    // removed, whose position is NO_POSITION.
                    if (position !in 0 until adapter.itemCount) {
                        return
                    }
                    // Only view types 2 and 3 get bottom spacing, the details page gap and the
                    // selection row gap. Every other row gets none.
                    val spacing = when (adapter.getItemViewType(position)) {
                        2 -> detailsPageSpacing
                        3 -> selectionRowSpacing
                        else -> 0
                    }
                    outRect.top = 0
                    outRect.bottom = spacing
                    outRect.left = 0
                    outRect.right = 0
                }
            })
            // Reports a scroll only while resumed, which skips selection changes made while the
            // screen is being set up or restored.
            onRowSelected = { _, position ->
                if (isResumed) {
                    // The down arrow shows only on the first row, where INITIAL_POSITION is 0.
                    navigationArrowImage.setVisibleOrInvisible(position == INITIAL_POSITION)
                    val model = viewModel
                    val referrer = model.filmReferrer
                    // scroll_pos counts from one, so row index 2 is reported as 3. The referrer
                    // label falls back to the DIRECT label when there is no referrer or the map
                    // has no label for its type.
                    model.contentCardStat.reporter.reportEventWithPairs(
                        "A:FilmContentScroll",
                        "film_id" to model.contentId,
                        "scroll_pos" to position + 1,
                        "referrer" to (referrer?.type?.let { ReferrerLabels.referrerLabels[it] }
                            ?: ReferrerLabels.referrerLabels[FilmReferrerType.DIRECT])
                    )
                }
            }
            adapter = rowsAdapter
        }
        // Restores focus from selected after the rows change. It returns true when the selection
        // was handled and null when nothing was saved.
        grid.focusExternal = {
            when (val item = selected) {
                is Selected.Details -> {
                    detailsPresenter.focusItem(item.selectedItem)
                    true
                }
                is Selected.Actor -> {
                    selectActorRow()
                    true
                }
                is Selected.Filmography -> {
                    // Filmography fallbacks run in order until one focuses something. First the
                    // saved film in the saved director's row, then that row's last "more" marker
                    // if the selection came from it, then that row's first item. After that, the
                    // first non-empty directors row, then another row, and last the details vote
                    // item.
                    val rows = rowsAdapter.visibleItems
                    var focused = false
                    val directorsIndex = rows
                        .indexOfFirst { it is DirectorsSnippetRow && it.personId == item.personId }
                    if (directorsIndex >= 0) {
                        // A null filmId means the selection came from the "more" button rather
                        // than a film.
                        val filmId = item.filmId
                        if (filmId != null) {
                            val directorItems = rowsAdapter.getItem(directorsIndex) as HdRowItem
                            directorItems.rowAdapter?.visibleItems
                                ?.indexOfFirst { it is PersonFilm && it.filmId == filmId }
                                ?.takeIf { it >= 0 }?.also { index ->
                                    grid.selectItem(directorsIndex, index, false)
                                    focused = true
                                }
                        }
                        if (!focused && item.moreButton != null) {
                            val directorItems = rowsAdapter.getItem(directorsIndex) as HdRowItem
                            directorItems.rowAdapter?.visibleItems
                                ?.indexOfLast { it is PaymentMarkerImpl }
                                ?.takeIf { it >= 0 }?.also { index ->
                                    grid.selectItem(directorsIndex, index, false)
                                    focused = true
                                }
                        }
                        if (!focused) {
                            val directorItems = rowsAdapter.getItem(directorsIndex) as HdRowItem
                            // A row with no items cannot be focused, so the search goes on to
                            // other rows.
                            focused = (directorItems.rowAdapter?.itemCount ?: 0) > 0
                            if (focused) {
                                grid.selectItem(directorsIndex, INITIAL_POSITION, false)
                            }
                        }
                    }
                    if (!focused) {
                        focused = rows
                            .indexOfFirst { it is DirectorsSnippetRow && it.itemsAdapter.itemCount > 0 }
                            .takeIf { it >= 0 }?.also { index ->
                                grid.selectItem(index, INITIAL_POSITION, false)
                            } != null
                    }
                    if (!focused) {
                        // The && binds tighter than ||, so any person row matches, while a
                        // recommendation row matches only when it has items.
                        focused = rows.indexOfFirst {
                            it is PersonSnippetRow || it is RecommendationSnippetRow && it.itemsAdapter.itemCount > 0
                        }.takeIf { it >= 0 }?.also { index ->
                            grid.selectItem(index, INITIAL_POSITION, false)
                        } != null
                    }
                    if (!focused) {
                        detailsPresenter.focusItem(SelectedItem.VOTE)
                    }
                    true
                }
                is Selected.Recommendation -> {
                    // The recommendation branch searches only when the saved filmId is not null.
                    // Otherwise it focuses nothing but still returns true.
                    val rows = rowsAdapter.visibleItems
                    var focused = false
                    item.filmId?.also { filmId ->
                        val recommendationIndex = rows.indexOfLast { it is RecommendationSnippetRow }
                        if (recommendationIndex >= 0) {
                            val recommendationItems = rowsAdapter.getItem(recommendationIndex) as HdRowItem
                            focused = recommendationItems.rowAdapter?.visibleItems
                                ?.indexOfFirst { it is Recommendation && it.filmId == filmId }
                                ?.takeIf { it >= 0 }?.also { index ->
                                    grid.selectItem(recommendationIndex, index, false)
                                } != null
                            if (!focused) {
                                recommendationItems.rowAdapter?.itemCount?.takeIf { it > 0 }?.also {
                                    grid.selectItem(recommendationIndex, INITIAL_POSITION, false)
                                    focused = true
                                }
                            }
                        }
                        if (!focused) {
                            focused = rows.indexOfFirst {
                                it is PersonSnippetRow || it is DirectorsSnippetRow && it.itemsAdapter.itemCount > 0
                            }.takeIf { it >= 0 }?.also { index ->
                                grid.selectItem(index, INITIAL_POSITION, false)
                            } != null
                        }
                        if (!focused) {
                            detailsPresenter.focusItem(SelectedItem.VOTE)
                        }
                    }
                    true
                }
                else -> null
            }
        }
        // The header and details layouts are inflated against the grid after its adapter is set.
        // rowsAdapter's lambdas read them only when it binds those pages.
        headerLayout = grid.inflateLayout(R.layout.hd_layout_content_card_header).apply {
            findViewById<View>(R.id.contentCardHeaderFader).background = getFadeLeftWideBottomDrawable()
        }
        detailsLayout = grid.inflateLayout(R.layout.hd_layout_content_card_details)
        viewModel.coverLiveData.observe(RenderCoverReference(this))
        // Loading and error apply first; loaded content carries the header details and, when one
        // came with them, a cover.
        val renderHeaderState = RenderHeaderStateReference(this)
        @Suppress("UNCHECKED_CAST")
        viewModel.actionsLiveData.observe { renderHeaderState(it as ResourceState<Pair<HdContentDetails, Drawable?>>?) }
        viewModel.coverLogoLiveData.observe(RenderCoverLogoReference(this))
        viewModel.actionsWithHintLiveData.observe(RenderActionsReference(this))
        viewModel.notifications.observe(viewLifecycleOwner, DispatchingObserver(notificationContainer))
        actionsAndDetails.observe(BaseHdContentCardFragmentOnViewCreated9(this))
        // Both row groups are rebuilt on every emission, and the saved focus is then applied again
        // because rebuilding can move or drop the focused view.
        viewModel.combinedContentLiveData.observe { (directorsFilmography, recommendations) ->
            renderDirectorsFilmography(directorsFilmography)
            renderRecommendations(recommendations)
            grid.focusExternal?.invoke()
        }
        // Attached last, after all views and observers exist. onDestroyView detaches it.
        playerViewModel.player.addObserver(playerController)
    }

    private fun renderDirectorsFilmography(directorsFilmography: List<HdPersonFilmography>?) {
        // Removes the old director rows first, so a repeated emission replaces them instead of
        // adding a second set. A null list leaves the card with no director rows.
        rowsAdapter.removeItems(rowsAdapter.visibleItems.filterIsInstance<DirectorsSnippetRow>())
        directorsFilmography ?: return
        directorsFilmography
            .mapNotNull { directorFilmography ->
                val person = directorFilmography.person
                // Directors with an empty filmography get no row.
                val films = directorFilmography.filmography.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val title = getString(R.string.hd_content_card_row_directors_title_template, person.name)
                val itemsAdapter = CompositeAdapter(
                    PersonFilmContentPresenter(
                        { context: Context -> HdContentSnippetDecorator(context) },
                        { _, view -> (view.parent as? RecyclerView)?.let { snippetsTracker.onViewSelected(view, it) } },
                        { film, view, focused ->
                            if (focused) {
                                // A null third argument marks a film focus. The "more" presenter
                                // below passes the marker instead, which focusExternal checks
                                // through moreButton.
                                selected = Selected.Filmography(person.id, film.filmId, null)
                                snippetsTracker.onViewFocused(view, grid)
                            }
                        },
                        { film -> viewModel.onDirectorFilmClick(film.filmId, person.id, title, films.indexOf(film)) },
                        viewModel.priceFormatter,
                        top250NewDesignFlag()
                    ),
                    SimplePresenter(
                        { it is PaymentMarkerImpl },
                        R.layout.hd_snippet_more_items_content,
                        { },
                        { viewModel.onPersonClick(person.id) },
                        { selected = Selected.Filmography(person.id, null, PaymentMarkerImpl.instance) }
                    )
                )
                DirectorsSnippetRow(itemsAdapter, title, person.id).apply {
                    this.itemsAdapter.addItems(films)
                    // The "more" marker goes after the films only when the source reports more
                    // films. The second presenter renders it and opens the person on click.
                    if (directorFilmography.hasMore) {
                        this.itemsAdapter.appendItems(PaymentMarkerImpl.instance)
                    }
                }
            }
            .takeIf { it.isNotEmpty() }
            ?.let { rowsAdapter.addItems(it) }
    }

    private fun renderRecommendations(recommendations: List<Recommendation>?) {
        // Removes the old recommendation rows first. A null or empty list then returns, leaving no
        // recommendation row.
        rowsAdapter.removeItems(rowsAdapter.visibleItems.filterIsInstance<RecommendationSnippetRow>())
        val items = recommendations?.takeIf { it.isNotEmpty() } ?: return
        val title = getString(R.string.hd_content_card_row_recommendation_title)
        rowsAdapter.appendItems(
            RecommendationSnippetRow(
                TrackingPresenterAdapter(
                    RecommendationPresenter(
                        { context: Context -> HdContentSnippetDecorator(context) },
                        { recommendation, view ->
                            viewModel.contentCardStat.reporter.reportEventWithPairs(
                                "A:SimilarFilmShow",
                                "film_id" to viewModel.contentId,
                                "similar_film_id" to recommendation.filmId,
                                "similar_film_index" to items.indexOf(recommendation) + 1
                            )
                            (view.parent as? RecyclerView)?.let { snippetsTracker.onViewSelected(view, it) }
                        },
                        { recommendation, view, focused ->
                            if (focused) {
                                selected = Selected.Recommendation(recommendation.filmId)
                                snippetsTracker.onViewFocused(view, grid)
                            }
                        },
                        { recommendation -> viewModel.onSimilarFilmClick(recommendation.filmId, title, items.indexOf(recommendation)) },
                        viewModel.priceFormatter,
                        top250NewDesignFlag()
                    ),
                    emptyArray<Presenter<*>>(),
                    null
                ),
                title
            ).apply { itemsAdapter.addItems(items) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_content_card, container, false)

    internal companion object {
        const val SELECTED_KEY = "SELECTED_KEY"
        const val INITIAL_POSITION = 0

        // The delay before the trailer starts playing behind the header, 2000 ms.
        val LONG_DELAY_MS = TimeUnit.SECONDS.toMillis(2)
        val SHORT_DELAY_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
