/*
 * Shows a music catalog as a vertical grid of horizontal rows, built from the catalog view model's
 * state, and starts playback when an item is clicked. onEnter attaches the player and either posts
 * an Empty view state or connects the music SDK; onExit and onDestroy stop the player and tear the
 * connection down. renderUiState observes catalogState and, on each emission, toggles the
 * skeleton, shows or clears error fragments, and on Success rebuilds every row with a presenter
 * chosen by the row's kind. Focus callbacks record the focused row and column, which are saved in
 * the instance state, restored in onViewCreated and reapplied to the grid after each Success.
 */
package ru.syreno.tv.hd.presentation.music

import app.presentation.adapter.CompositeAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.animation.ActionCallback
import catalog.CatalogRowItem
import hd.music.HdGridRowPresenter
import catalog.MusicBackgrounds
import hd.music.MusicCatalogSkeleton
import hd.music.NavigationStateBinding
import catalog.RadioBackgrounds
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.content.control.ContentControlEventListener.ErrorType
import imageloading.loadIntoViewWithSize
import app.android.res.getDimensionPixelSize as dimenPx
import app.android.res.getFraction as fraction
import app.music.content.MediaItem
import app.music.content.MusicSdkConnector
import app.music.content.Row
import music.hd.player.PlaybackSource
import ru.Marker
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.hd.presentation.base.presenter.HdMusicContentSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdMusicMiniPlayerSmallSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdMusicRupSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.rv.BaseHdHorizontalGrid
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.setVisible as setImageVisible
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showBasicErrorFragment
import ru.syreno.zeasn.tv.R
import app.tv.rows.findRowAt
import app.tv.rows.getNavigationState
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as Transitions
import ui.overlay.BaseFragment
import app.state2.ResourceState as State
import state.postContent

class HdMusicCatalogFragment : BaseFragment(), Marker, SnippetCallbacks {

    /**
     * Must be assigned before the view is created, because the lazy rowsAdapter reads it on first
     * access in onViewCreated.
     */
    lateinit var navigationViewModel: NavigationDrawerViewModel

    /**
     * Both view models must be assigned before onEnter or onViewCreated runs; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var catalogViewModel: HdMusicCatalogViewModel
    lateinit var playerViewModel: HdMusicPlayerViewModel

    /**
     * Resolved lazily because requireContext throws until the fragment is attached, so the first
     * read must happen while attached.
     */
    val rowOffset by lazy { requireContext().dimenPx(R.dimen.hd_music_grid_row_offset) }
    private val rowSpacing by lazy { requireContext().dimenPx(R.dimen.hd_music_window_grid_row_spacing) }
    /**
     * Used as the bottom spacing of the first row only; every later row except the last uses
     * rowSpacing.
     */
    private val rowSpacingBig by lazy {
        requireContext().dimenPx(R.dimen.hd_music_window_grid_row_spacing_big)
    }

    /**
     * Pair of fractions read from resources: first is the fade above a row, second the fade below
     * it.
     */
    val rowFade by lazy {
        requireContext().let {
            val aboveFade = it.fraction(R.fraction.hd_content_grid_row_above_fade)
            val belowFade = it.fraction(R.fraction.hd_content_grid_row_below_fade)
            aboveFade to belowFade
        }
    }

    /**
     * Created once per fragment instance, so it outlives view recreation; the row presenter pushes
     * row navigation state into navigationViewModel through the binding.
     */
    private val rowsAdapter by lazy {
        val navigationStateBinding = NavigationStateBinding(navigationViewModel)
        val rowPresenter = HdGridRowPresenter(navigationStateBinding)

        HdMusicCatalogAdapter(this, rowPresenter)
    }

    /**
     * Child fragment host inside the skeleton container; the skeleton, error screens and paywall
     * are all added to and removed from it.
     */
    private val fragmentHost by lazy {
        createChildFragmentHost(
            containerId = R.id.musicCatalogSkeleton
        )
    }

    private lateinit var grid: HdHorizontalGrid
    private lateinit var root: ActionCallback
    private lateinit var musicLogo: View

    /**
     * selectedRow indexes rowsAdapter.visibleItems and selectedColumn indexes that row's own
     * visible items; focus callbacks update both, and grid.selectItem reads them after each
     * Success.
     */
    private var selectedRow: Int = DEFAULT_VALUE
    private var selectedColumn: Int = DEFAULT_VALUE
    private var backgroundView: ImageView? = null
    private var tosContainer: View? = null
    /**
     * Id of the row that last held focus, so the terms container fades only when focus moves to
     * another row, not on every item.
     */
    private var lastRowId: String? = null

    /**
     * If combineRows returns non-null, Empty is posted, which renderUiState leaves unrendered;
     * otherwise the player context is set before the SDK connects, so the connection sees a
     * context.
     */
    override fun onEnter() {
        playerViewModel.attach(requireContext())
        val context = requireContext()
        if (catalogViewModel.combineRows() != null) {
            catalogViewModel.catalogState.postContent(HdMusicCatalogViewModel.ViewState.Empty)
        } else {
            val contentController = catalogViewModel.musicSdkConnector
            contentController.player.context = context
            contentController.sdkState.connect(context, contentController.apiCallback)
        }
        // Loads the background at the current MusicBackgrounds index with a cross-fade; skipped
        // when no view exists.
        backgroundView?.let { imageView ->
            val url = MusicBackgrounds.urls[MusicBackgrounds.index]
            imageView
                .loadIntoViewWithSize(url)
                ?.transition(Transitions.withCrossFade())
                ?.into(imageView)
        }

        // Advanced on every enter, even without a view, so each visit shows the next image; with 3
        // urls an index of 2 becomes (2 + 1) % 3 = 0. The url list must be non-empty, since the
        // modulo divides by its size.
        MusicBackgrounds.index = (MusicBackgrounds.index + 1) % MusicBackgrounds.urls.size
    }

    /**
     * Undoes onEnter: stops playback, disconnects the content controller, unregisters the API
     * callback and clears the player context.
     */
    override fun onExit() {
        playerViewModel.stop()
        val contentController = catalogViewModel.musicSdkConnector
        contentController.disconnect()
        contentController.sdkState.disconnect(contentController.apiCallback)
        contentController.player.context = null
    }

    /**
     * Repeats the onExit teardown so the player and SDK connection are released even when the
     * fragment is destroyed without an exit.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerViewModel.stop()
        val contentController = catalogViewModel.musicSdkConnector
        contentController.disconnect()
        contentController.sdkState.disconnect(contentController.apiCallback)
        contentController.player.context = null
    }

    /**
     * Only backgroundView is cleared; the lateinit view fields keep the old views until the next
     * onViewCreated replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        backgroundView = null
    }

    /**
     * Saves the focused position so a recreated fragment can restore focus on the same item.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_ROW, selectedRow)
        outState.putInt(KEY_SELECTED_COLUMN, selectedColumn)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_music_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without saved state both indices start at DEFAULT_VALUE, the first row and its first
        // item.
        selectedRow = savedInstanceState?.getInt(KEY_SELECTED_ROW) ?: DEFAULT_VALUE
        selectedColumn = savedInstanceState?.getInt(KEY_SELECTED_COLUMN) ?: DEFAULT_VALUE

        musicLogo = view.findViewById(R.id.musicLogo)
        // The layout's root view must implement ActionCallback, otherwise this cast throws
        // ClassCastException; every click calls root.perform().
        root = view.findViewById<View>(R.id.musicCatalogRoot) as ActionCallback
        grid = view.findViewById(R.id.selectionWindowGrid)

        // Spacing rule: position 0 gets rowSpacingBig below it, each middle row gets rowSpacing,
        // the last row gets none. With 3 rows, rows 0 and 1 get big and normal spacing and row 2
        // stays at zero. A NO_POSITION child (-1) is not the last index, so it gets rowSpacing.
        grid.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outSpacing: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position != rowsAdapter.itemCount - 1) { // the last row keeps no spacing
                        with(outSpacing) {
                            top = 0
                            bottom = if (position == 0) rowSpacingBig else rowSpacing
                            left = 0
                            right = 0
                        }
                    }
                }
            }
        )

        grid.adapter = rowsAdapter

        // When a row is selected, its navigation state is copied into navigationViewModel; if no
        // row exists at the index, nothing changes.
        grid.onRowSelected = { _, index ->
            grid.findRowAt(index)?.let { row ->
                row.getNavigationState().let {
                    navigationViewModel.navigationState = it
                }
            }
        }

        backgroundView = view.findViewById(R.id.musicBackgoundView)
        tosContainer = view.findViewById(R.id.musicTosContainer)

        // Every emission of catalogState goes through renderUiState for as long as the view is
        // observed.
        observe(catalogViewModel.catalogState, ::renderUiState)
    }

    /**
     * Handles loading, error and content independently on each call, so a single state can show
     * the skeleton, an error and rows at once.
     */
    private fun renderUiState(uiState: State<HdMusicCatalogViewModel.ViewState>?) {
        musicLogo.setVisibleOrInvisible(true)
        if (uiState?.loading == true) {
            // Adds a skeleton only when none with that tag is added. If fragments is null, none
            // returns null, the == true check fails and nothing is added.
            if (fragmentHost.fragments?.none {
                it.tag == MusicCatalogSkeleton::class.java.simpleName && it.isAdded
            } == true) {
                fragmentHost.addFragment(MusicCatalogSkeleton())
            }
        } else {
            // Any non-loading state removes every added skeleton.
            fragmentHost.fragments
                ?.filter { it.tag == MusicCatalogSkeleton::class.java.simpleName && it.isAdded }
                ?.forEach { fragmentHost.removeFragment(it) }
        }

        when (val error = uiState?.error) {
            is HdMusicCatalogViewModel.MusicCatalogException -> {
                when (error.type) {
                    // Server, HTTP, IO and unknown errors show a refresh button that reloads the
                    // catalog with the loader shown.
                    ErrorType.SERVER_ERROR,
                    ErrorType.HTTP_ERROR,
                    ErrorType.IO_ERROR,
                    ErrorType.UNKNOWN ->
                        showError(
                            title = R.string.error_server_unavailable_title,
                            subtitle = R.string.error_refresh_subtitle,
                            buttonTitle = R.string.button_title_refresh,
                            onRefresh = {
                                catalogViewModel.loadCatalog(showLoader = true)
                            }
                        )
                    // A data error gets only a title, with no subtitle and no refresh action.
                    ErrorType.DATA_ERROR -> {
                        showError(title = R.string.error_come_back_later_title)
                    }
                    else -> Unit
                }
            }
            is HdMusicCatalogViewModel.MusicGlobalException -> {
                // Connection errors never offer a refresh button; fatal and bad-token errors show
                // only a title.
                when (error.error) {
                    is MusicSdkConnector.ConnectState.ConnectError.FatalError,
                    is MusicSdkConnector.ConnectState.ConnectError.BadTokenError -> {
                        showError(title = R.string.error_come_back_later_title)
                    }
                    is MusicSdkConnector.ConnectState.ConnectError.OtherError -> {
                        showError(
                            title = R.string.error_server_unavailable_title,
                            subtitle = R.string.error_refresh_subtitle
                        )
                    }
                    is MusicSdkConnector.ConnectState.NoInternetConnection -> {
                        showError(
                            title = R.string.error_connection_title,
                            subtitle = R.string.error_refresh_subtitle
                        )
                    }
                    else -> Unit
                }
            }
            // A null error clears error fragments; an error type matched by no branch leaves any
            // shown error in place.
            null -> {
                fragmentHost.removeErrorFragments()
            }
        }

        when (val state = uiState?.content) {
            is HdMusicCatalogViewModel.ViewState.Success -> {
                // The background view is made visible here, but its alpha stays driven by focus:
                // it goes to 1 only while a radio item is focused and back to 0 on any other focus
                // change.
                backgroundView?.setImageVisible(true)

                // isLastRow is true only for the final row; focus in that row fades the terms
                // container in and focus in any other row fades it out.
                val rows = state.rows.mapIndexed { j, row ->
                    val isLastRow = j == state.rows.lastIndex
                    val presenter = when (row) {
                        is Row.ContentRow -> {
                            // Content rows report clicks as a catalog_item_clicked event, then
                            // play the item's request as Content playback.
                            HdMusicContentSnippetPresenter(
                                roundImages = row.roundImages,
                                onFocus = { item: MediaItem, _, focused ->
                                    if (focused) {
                                        // The row is found by id in the adapter's current items,
                                        // not by j, so the saved index matches what the grid
                                        // shows. selectedColumn is the first MediaItem with the
                                        // focused item's id, or -1 if none matches.
                                        rowsAdapter.visibleItems
                                            .withIndex()
                                            .firstOrNull { it.value.id == row.id }
                                            ?.let { indexedValue ->
                                                selectedRow = indexedValue.index
                                                selectedColumn = indexedValue.value.adapter.visibleItems.indexOfFirst {
                                                    (it is MediaItem) && (it.id == item.id)
                                                }
                                            }

                                        // Fades the terms container over 100 ms only when focus
                                        // enters a different row than lastRowId.
                                        if (row.id != lastRowId) {
                                            tosContainer?.animate()?.alpha(if (isLastRow) 1f else 0f)?.setDuration(100)
                                                ?.start()
                                            lastRowId = row.id
                                        }
                                    }

                                    backgroundView?.animate()
                                        ?.alpha(if (item is MediaItem.RadioItem && focused) 1f else 0f)
                                        ?.start()
                                },
                                onClick = {
                                    root.perform()
                                    val catalogRow = row.catalogRow
                                    val entity = it.catalogEntity
                                    val block = "block(${catalogRow.id})"
                                    val entityId = it.id
                                    val entityType = when (entity.type()) {
                                        // Covers all four catalog entity types. For a playlist
                                        // "p9" in catalog row "c1" the event is {action:
                                        // {catalog_item_clicked: {block(c1): playlist(p9)}}}.
                                        CatalogEntityType.Playlist -> "playlist"
                                        CatalogEntityType.AutoPlaylist -> "autoplaylist"
                                        CatalogEntityType.Album -> "album"
                                        CatalogEntityType.Artist -> "artist"
                                    }
                                    catalogViewModel.musicCatalogStat.selectChannel().reportEvent(
                                        mapOf("action" to mapOf("catalog_item_clicked" to mapOf(block to "$entityType($entityId)")))
                                    )
                                    playerViewModel.onAction(PlaybackSource.Content(it.request))
                                },
                            )
                        }
                        is Row.PlainRow -> HdMusicRupSnippetPresenter(
                            onItemFocus = { item, _, focused ->
                                if (focused) {
                                    // Plain rows track focus exactly as content rows do; a click
                                    // reports an RUP play event, starts Radio playback and
                                    // advances RadioBackgrounds.index cyclically, so its urls must
                                    // be non-empty.
                                    rowsAdapter.visibleItems
                                        .withIndex()
                                        .firstOrNull { it.value.id == row.id }
                                        ?.let { indexedValue ->
                                            selectedRow = indexedValue.index
                                            selectedColumn = indexedValue.value.adapter.visibleItems.indexOfFirst {
                                                (it is MediaItem) && (it.id == item.id)
                                            }
                                        }

                                    if (row.id != lastRowId) {
                                        tosContainer?.animate()?.alpha(if (isLastRow) 1f else 0f)?.setDuration(100)
                                            ?.start()
                                        lastRowId = row.id
                                    }
                                }

                                backgroundView?.animate()
                                    ?.alpha(if (item is MediaItem.RadioItem && focused) 1f else 0f)
                                    ?.start()
                            },
                            onItemClick = {
                                root.perform()
                                catalogViewModel.musicCatalogStat.selectChannel().reportEvent(
                                    mapOf("action" to mapOf("RUP" to mapOf("click" to "play")))
                                )
                                playerViewModel.onAction(PlaybackSource.Radio(it.request))
                                RadioBackgrounds.index =
                                    (RadioBackgrounds.index + 1) % RadioBackgrounds.urls.size
                            }
                        )
                        is Row.MiniPlayerRow -> HdMusicMiniPlayerSmallSnippetPresenter(
                            onItemFocus = { item: MediaItem, _, focused ->
                                if (focused) {
                                    // Mini-player rows track focus the same way; a click sends
                                    // Unspecified.NONE to the player instead of a request.
                                    rowsAdapter.visibleItems
                                        .withIndex()
                                        .firstOrNull { it.value.id == row.id }
                                        ?.let { indexedValue ->
                                            selectedRow = indexedValue.index
                                            selectedColumn = indexedValue.value.adapter.visibleItems.indexOfFirst {
                                                (it is MediaItem) && (it.id == item.id)
                                            }
                                        }

                                    if (row.id != lastRowId) {
                                        tosContainer?.animate()?.alpha(if (isLastRow) 1f else 0f)?.setDuration(100)
                                            ?.start()
                                        lastRowId = row.id
                                    }
                                }

                                backgroundView?.animate()
                                    ?.alpha(if (item is MediaItem.RadioItem && focused) 1f else 0f)
                                    ?.start()
                            },
                            onItemClick = {
                                root.perform()
                                playerViewModel.onAction(PlaybackSource.Unspecified.NONE)
                            }
                        )
                    }
                    // Each row becomes its own CompositeAdapter holding the row's items with the
                    // presenter chosen above.
                    CompositeAdapter(presenter).apply {
                        addItems(row.items)
                    }.let { adapter ->
                        val title = row.title ?: if (row is Row.MiniPlayerRow) {
                            requireContext().getString(R.string.hd_music_now_continue_playing)
                        } else {
                            null
                        }

                        // The id set here is what the focus callbacks match against to find a
                        // row's position.
                        CatalogRowItem(
                            id = row.id,
                            adapter = adapter,
                            title = title
                        )
                    }
                }

                // Replaces all rows on every Success, so each emission rebuilds every presenter
                // and adapter.
                rowsAdapter.setItems(rows)

                // Reapplies the saved or last-focused position after the rows are replaced, so
                // focus returns to the same row and column.
                grid.selectItem(
                    selectedRow,
                    selectedColumn,
                    false,
                    { isVisible },
                )
            }
            is HdMusicCatalogViewModel.ViewState.Loading -> {
                // The Loading view state, unlike the loading flag above, adds the paywall fragment
                // once, guarded by tag the same way as the skeleton.
                if (fragmentHost.fragments?.none { it.tag == HdMusicPaywallFragment::class.java.simpleName && it.isAdded } == true) {
                    fragmentHost.addFragment(HdMusicPaywallFragment())
                }
            }
            is HdMusicCatalogViewModel.ViewState.Empty -> {
                // do nothing
            }

            null -> Unit
        }
    }

    /**
     * A value of 0 for subtitle or buttonTitle means that text is left out; only positive resource
     * ids are resolved to strings.
     */
    private fun showError(
        @StringRes title: Int,
        @StringRes subtitle: Int = 0,
        @StringRes buttonTitle: Int = 0,
        onRefresh: (() -> Unit)? = null
    ) {
        showBasicErrorFragment(
            fragmentHost,
            getString(title),
            if (subtitle > 0) {
                getString(subtitle)
            } else {
                null
            },
            if (buttonTitle > 0) {
                getString(buttonTitle)
            } else {
                null
            },
            onRefresh
        )
    }

    companion object {
        /**
         * Bundle keys for the focused row and column written in onSaveInstanceState and read back
         * in onViewCreated.
         */
        private const val KEY_SELECTED_ROW = "selected_row"
        private const val KEY_SELECTED_COLUMN = "selected_column"

        /**
         * Index used for both row and column when nothing is saved, meaning the first row and its
         * first item.
         */
        const val DEFAULT_VALUE = 0
    }
}
