/*
 * Runs a TV search tab in which an on-screen keyboard with three pages and a voice button edit one
 * query string. Each edit goes through search() into the view model, and renderUiState turns the
 * view model's searchResult stream into either an info text or a grid holding a films row, a
 * persons row, or both. changeScreenState moves between a layout with the keyboard shown (INPUT)
 * and one with it hidden (RESULT) by rewiring ConstraintLayout constraints under a delayed
 * ChangeBounds transition. The card that last had focus is kept in selectedItem, so
 * restoreSelected can focus it again after new results, a tab reselection or a state restore.
 * Shown and clicked cards are reported through the search tracker's analytics, and view references
 * live only between onViewCreated and onDestroyView.
 */
package ru.syreno.tv.hd.presentation.suggest

import app.presentation.adapter.CompositeAdapter as RowItemsAdapter
import adapters.RowsAdapter
import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import callbacks.SuggestErrorHandler
import decorations.RowSpacingDecoration
import app.state3.FlagCallback as Top250NewDesignFlag
import fragments.BaseHdFragment
import gridrows.replaceRows
import handlers.SuggestResultHandler
import java.util.Locale
import suggest.SuggestedFilm as SuggestFilm
import suggest.SuggestedPerson as SuggestPerson
import suggest.SuggestModel as SuggestResult
import app.tv.rows.findRowAt as findRow
import app.tv.rows.getNavigationState
import app.snippet2.FilmSnippetPresenter as SuggestFilmPresenter
import app.snippet2.PersonSnippetPresenter as SuggestPersonPresenter
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.android.res.getIntegerRes as getInteger
import ru.BackPressHandler
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.viewmodel.BaseSuggestViewModel
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.HdSuggestViewModel
import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import app.state2.ResourceState as State
import ru.syreno.domain.viewmodel.state.postData
import ru.syreno.domain.viewmodel.state.postLoading
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.HdTabContent
import ru.syreno.tv.hd.presentation.base.LoaderHelper
import ru.syreno.tv.hd.presentation.base.UserSubprofileChangeHandler
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel
import ru.syreno.tv.hd.presentation.suggest.view.HdSuggestedPersonSnippetDecorator
import ru.syreno.tv.presentation.base.TvDialog
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.presentation.base.view.KeyboardModeViewGroup
import ru.syreno.tv.utils.TextViewUpdate
import ru.syreno.tv.utils.KeyboardType
import ru.syreno.tv.utils.Permissions
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.animateScale
import ru.syreno.tv.utils.findParent
import ru.syreno.tv.utils.hasParent as hasDescendant
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.setupKeyboard
import status.RecognitionStatusObserver
import app.util.TextCursorController as SearchTextCursor
import observers2.DispatchingObserver as VoiceRecognitionObserver

/**
 * Экран быстрого поиска по фильмам и персонам.
 */
class HdSuggestFragment : BaseHdFragment(), HdTabContent, BackPressHandler {

    /**
     * Layout modes handled by changeScreenState. INPUT keeps the keyboard under the search text
     * with the grid below it, and RESULT pulls the keyboard above the search group so the grid
     * sits directly under the search text.
     */
    enum class ScreenState {
        INPUT, RESULT
    }

    /**
     * Must be set before onViewCreated, because the lazily built rows, the impression tracker, the
     * search calls and the observers all read it on first use.
     */
    lateinit var viewModel: HdSuggestViewModel

    /**
     * Centres a suggest row in the grid once it is attached (SuggestViewHolder posts TaskRunnable kind 18).
     */
    val itemAligner: HdHorizontalCarousel.SelectionAligner = HdHorizontalCarousel.SelectionAligner.CenteringAligner

    /**
     * Its currentSubprofile picks the empty-state texts, and a change of subprofile resets the
     * whole search.
     */
    lateinit var homeViewModel: HdHomeViewModel

    /**
     * Вью-модель панели навигации, получает состояние навигации выбранного ряда.
     */
    lateinit var navigationViewModel: NavigationDrawerViewModel

    /**
     * Вью-модель для голосового поиска.
     */
    lateinit var voiceRecognitionViewModel: VoiceRecognitionViewModel

    /**
     * Представляет доступ к настройкам приложения.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Invoked only once, when filmsRow is first built, and the value goes to the film presenter,
     * so the existing row keeps the value it had at that moment.
     */
    lateinit var top250NewDesignFlag: Top250NewDesignFlag

    /**
     * Filled by updateEmptyTexts in onViewCreated, then possibly overwritten by saved values.
     * onSaveInstanceState reads both, so they must be set before the state is saved.
     */
    private lateinit var emptyQueryText: String
    private lateinit var emptyResponseText: String

    /**
     * Root container used both for the input/result transitions and for the global focus listener.
     * It becomes null after onDestroyView, and changeScreenState returns early in that case.
     */
    @JvmField var suggestDock: ConstraintLayout? = null
    private var progressBar: ProgressBar? = null
    private var infoView: TextView? = null

    /**
     * Поле с текущим поисковым запросом.
     */
    @JvmField var searchTextView: TextView? = null
    private var searchTextGroup: FrameLayout? = null
    @JvmField var keyboardGroup: ViewGroup? = null
    private var voiceButton: ViewGroup? = null
    private var keyboardModeGroup: KeyboardModeViewGroup? = null
    private var searchBackground: View? = null
    private var suggestHintFade: View? = null
    @JvmField var suggestsGrid: HdHorizontalGrid? = null
    @JvmField var searchTextCursor: SearchTextCursor? = null
    /**
     * Created in onViewCreated only when the voice button view exists. It is stopped on pause and
     * when the tab is unselected.
     */
    @JvmField var voiceButtonController: VoicePulseCallback? = null
    /**
     * Permission helper for voice input. While it is null, onRequestPermissionsResult ignores
     * every result.
     */
    private var voicePermissions: Permissions? = null
    /**
     * The keyboard page last reported by setupKeyboard. Its first button receives focus after a
     * subprofile reset, and the keyboard group is used when it is null.
     */
    private var activeLayout: ButtonBoardViewGroup? = null
    /**
     * The row type paired with the card id as a string: a film's contentId or a person's id
     * converted with toString. It is written to the saved state so focus can return to the same
     * card.
     */
    @JvmField var selectedItem: Pair<HdSuggestRowType, String>? = null

    /**
     * Integer resource converted to Long on first access. The first access calls requireContext,
     * so it must happen while the fragment is attached.
     */
    private val animationDuration by lazyNoSync {
        requireContext().let { context ->
            context.getInteger(
                ru.syreno.zeasn.tv.R.integer.keyboard_animation_duration
            ).toLong()
        }
    }

    /**
     * Scale applied to the search text group and its background when switching between INPUT and
     * RESULT.
     */
    private val textScaleFactor by lazyNoSync {
        requireContext().getFraction(
            ru.syreno.zeasn.tv.R.fraction.keyboard_input_text_scale_factor
        )
    }

    /**
     * Scale passed to the voice button controller for its focus animation.
     */
    private val voiceButtonScaleFactor by lazyNoSync {
        requireContext().getFraction(
            ru.syreno.zeasn.tv.R.fraction.keyboard_voice_button_scale_factor
        )
    }

    /**
     * A single interpolator shared by the keyboard fade-in and fade-out.
     */
    private val keyboardInterpolator by lazyNoSync { AccelerateInterpolator() }

    /**
     * Трекер показа сниппетов в горизонтальной карусели.
     */
    private val snippetsTracker by lazyNoSync {
        // Receives the thresholds from the view model and a main-looper Handler. Its callback runs
        // for each card the tracker counts as shown and sends the matching person or film
        // impression event. cardPosition is one-based: a card at adapter index 0 is reported as
        // "1".
        HorizontalGridSnippetsTracker<HdSuggestRow>(
            viewModel.impressionVisiblePercent,
            viewModel.impressionReportingThreshold,
            Handler(Looper.getMainLooper()),
            { item: Any, row: HdSuggestRow ->
                val model = viewModel
                val indexOf = row.adapter.indexOfItem(item)
                val tracker = model.searchTracker
                if (item is SuggestPerson) {
                    val analytics = tracker.analytics
                    // A missing name falls back to originalName, and then to an empty string.
                    val personName = item.name ?: item.originalName ?: ""
                    val params = LinkedHashMap<String, Any>()
                    params["requestId"] = tracker.requestId
                    params["searchSessionId"] = tracker.searchSessionId.toString()
                    params["query"] = tracker.query
                    params["clicksNum"] = tracker.clicksNum.toString()
                    params["suggestType"] = EvgenAnalytics.SuggestType.OttResults.eventValue
                    params["searchMode"] = tracker.searchMode.eventValue
                    params["personId"] = item.id.toString()
                    params["personName"] = personName
                    params["cardPosition"] = (indexOf + 1).toString()
                    val meta = HashMap<String, Any>()
                    // Every schema name maps to a version 1 entry. makeMeta wraps this map, and
                    // its result is stored under _meta.
                    meta["Search.General"] = hashMapOf("version" to 1)
                    meta["Search.Suggest"] = hashMapOf("version" to 1)
                    params["_meta"] = analytics.makeMeta(3, meta)
                    analytics.trackEvent("SearchSuggest.PersonPreview.Showed", params)
                } else if (item is SuggestFilm) {
                    val analytics = tracker.analytics
                    // A blank title counts as missing, so a title of "  " falls through to
                    // originalTitle and then to an empty string.
                    val title = item.title?.takeUnless { it.isBlank() } ?: item.originalTitle ?: ""
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "impression"
                    params["eventSubtype"] = "orderedItem"
                    params["actionType"] = "show"
                    params["page"] = "SearchTab"
                    params["path"] = "SearchTab_Suggest_MovieIcon"
                    params["uuid"] = item.contentId
                    params["title"] = title
                    params["uuidType"] = "ott"
                    params["cardPosition"] = (indexOf + 1).toString()
                    params["requestId"] = tracker.requestId
                    params["searchSessionId"] = tracker.searchSessionId.toString()
                    params["query"] = tracker.query
                    params["clicksNum"] = tracker.clicksNum.toString()
                    params["suggestType"] = EvgenAnalytics.SuggestType.OttResults.eventValue
                    params["searchMode"] = tracker.searchMode.eventValue
                    val meta = HashMap<String, Any>()
                    meta["Search.General"] = hashMapOf("version" to 1)
                    meta["Search.Suggest"] = hashMapOf("version" to 1)
                    params["_meta"] = analytics.makeMeta(3, meta)
                    analytics.trackEvent("SearchSuggest.MovieImpression.Showed", params)
                }
            }
        )
    }

    /**
     * A row attached to the suggest grid (SuggestViewHolder posts it once attached) has its
     * shown cards counted by the tracker.
     */
    fun interface ItemAligner {
        /**
         * Declared as a fun interface so a method reference can be converted into it, as
         * getItemAligner does.
         */
        fun align(view: View, grid: RecyclerView)
    }

    /**
     * Each call wraps snippetsTracker.onViewSelected in a new ItemAligner. The first call builds
     * the tracker, which reads viewModel.
     */
    fun getItemAligner(): ItemAligner = ItemAligner(snippetsTracker::onViewSelected)

    /**
     * Группа фильмов из быстрого поиска.
     */
    private val filmsRow: HdSuggestRow by lazyNoSync {
        // The focus callback records the film's contentId as the selected card. The click callback
        // opens the film and then sends the navigation event. Both the row and its title string
        // are created on first access, which happens in renderUiState or restoreSelected.
        HdSuggestRow(
            RowItemsAdapter(
                SuggestFilmPresenter(
                    ::HdContentSnippetDecorator,
                    { film: SuggestFilm, view: View, hasFocus: Boolean ->
                        saveSelectedItem(this, film.contentId, hasFocus, HdSuggestRowType.FILMS, view)
                    },
                    { film: SuggestFilm ->
                        val position = filmsRow.adapter.indexOfItem(film)
                        // The position is looked up before onFilmClick runs. The tracker fields
                        // read after it reflect any state onFilmClick changes.
                        val model = viewModel
                        val currentQuery = query
                        model.onFilmClick(film.contentId)
                        val tracker = model.searchTracker
                        val contentId = film.contentId
                        // This click event sends the title or an empty string, with no blank check
                        // and no originalTitle fallback, unlike the impression event.
                        val title = film.title ?: ""
                        val analytics = tracker.analytics
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "orderedItem"
                        params["actionType"] = "click"
                        params["page"] = "SearchTab"
                        params["path"] = "SearchTab_Suggest_MovieIcon"
                        params["uuid"] = contentId
                        params["title"] = title
                        params["uuidType"] = "ott"
                        params["cardPosition"] = (position + 1).toString()
                        params["requestId"] = tracker.requestId
                        params["searchSessionId"] = tracker.searchSessionId.toString()
                        // The query sent here is the fragment's current text, while the impression
                        // events use tracker.query.
                        params["query"] = currentQuery
                        params["clicksNum"] = tracker.clicksNum.toString()
                        params["suggestType"] = EvgenAnalytics.SuggestType.OttResults.eventValue
                        params["searchMode"] = tracker.searchMode.eventValue
                        params["to"] = "movie_card_screen"
                        params["from"] = "search_tab_screen"
                        val meta = HashMap<String, Any>()
                        meta["Search.General"] = hashMapOf("version" to 1)
                        meta["Search.Suggest"] = hashMapOf("version" to 1)
                        params["_meta"] = analytics.makeMeta(3, meta)
                        analytics.trackEvent("SearchSuggest.MovieImpression.Navigated", params)
                    },
                    viewModel.priceFormatter,
                    top250NewDesignFlag.invoke()
                )
            ),
            getString(ru.syreno.zeasn.tv.R.string.hd_suggested_films)
        )
    }

    /**
     * Группа персон из быстрого поиска.
     */
    private val personsRow: HdSuggestRow by lazyNoSync {
        // Mirrors filmsRow for people. The focused card is stored by its numeric id converted to a
        // string, and a click opens the person before the navigation event is built.
        HdSuggestRow(
            RowItemsAdapter(
                SuggestPersonPresenter(
                    ::HdSuggestedPersonSnippetDecorator,
                    { person: SuggestPerson, view: View, hasFocus: Boolean ->
                        saveSelectedItem(this, person.id.toString(), hasFocus, HdSuggestRowType.PERSONS, view)
                    },
                    { person: SuggestPerson ->
                        val position = personsRow.adapter.indexOfItem(person)
                        val model = viewModel
                        val currentQuery = query
                        // The click handler is invoked before the event fields are read, so
                        // requestId and clicksNum are taken after onPersonClick returns.
                        model.onPersonClick(person.id)
                        val tracker = model.searchTracker
                        val analytics = tracker.analytics
                        val personName = person.name ?: person.originalName ?: ""
                        val params = LinkedHashMap<String, Any>()
                        params["requestId"] = tracker.requestId
                        params["searchSessionId"] = tracker.searchSessionId.toString()
                        params["query"] = currentQuery
                        params["clicksNum"] = tracker.clicksNum.toString()
                        params["suggestType"] = EvgenAnalytics.SuggestType.OttResults.eventValue
                        params["searchMode"] = tracker.searchMode.eventValue
                        params["personId"] = person.id.toString()
                        params["personName"] = personName
                        params["cardPosition"] = (position + 1).toString()
                        params["to"] = "person_card_screen"
                        params["from"] = "search_tab_screen"
                        val meta = HashMap<String, Any>()
                        meta["Search.General"] = hashMapOf("version" to 1)
                        meta["Search.Suggest"] = hashMapOf("version" to 1)
                        params["_meta"] = analytics.makeMeta(4, meta)
                        analytics.trackEvent("SearchSuggest.PersonPreview.Navigated", params)
                    }
                )
            ),
            getString(ru.syreno.zeasn.tv.R.string.hd_suggest_persons)
        )
    }

    /**
     * Адаптер для [personsRow] и [filmsRow].
     */
    private val rowsAdapter: RowsAdapter<HdSuggestRow> by lazyNoSync {
        // Built lazily, so navigationViewModel must already be set when the grid adapter is first
        // assigned in onViewCreated.
        RowsAdapter(
            rowPresenter = SuggestRowPresenterSelector(SuggestRowPresenter(this, NavigationStateBinding(navigationViewModel)))
        )
    }

    /**
     * Повторяет текущий запрос при перезагрузке данных.
     */
    private val loaderHelper =
        LoaderHelper {
            // An empty query skips the reload. Since search returns early for an unchanged query
            // without an error, a reload of the same text only sends a new request after a failed
            // one.
            if (query.isNotEmpty()) {
                search(query, true)
            }
        }

    /**
     * The current query text. setQuery writes it together with the text view, and appendSymbol and
     * deleteLastSymbol change it before calling search.
     */
    private var query: String = ""

    /**
     * The mode last applied by changeScreenState. It is compared with the requested mode there to
     * choose the animation branch.
     */
    @JvmField var screenState = ScreenState.INPUT

    /**
     * Added to the dock's view tree observer in onTabSelected and removed in onTabUnselected, so
     * it is registered only while the tab is selected.
     */
    private val focusChangeListener = HdFocusChangeListener(this)

    /**
     * Starts observing recognition state once microphone access is approved, and stops when the
     * voice button loses focus.
     */
    private val voiceRecognitionObserver = VoiceRecognitionObserver(this)

    /**
     * Animates the bounds changes caused by the constraint edits in changeScreenState. It is
     * created lazily, so the duration resource is read on the first state change.
     */
    private val inputStateTransition by lazyNoSync {
        ChangeBounds().apply {
            setDuration(animationDuration)
            setInterpolator(AccelerateDecelerateInterpolator())
        }
    }

    /**
     * Starts a tracker session only if the model has none, since onTabUnselected clears that flag.
     * It then restores focus when the fragment is visible, and resets the impression tracker and
     * re-scans the grid so cards already on screen can be counted again. Finally it reports search
     * activation, refreshes voice availability and registers the focus listener.
     */
    override fun onTabSelected() {
        val model = viewModel
        if (!model.isSessionStarted) {
            model.searchTracker.startSession()
        }
        loaderHelper.onSelected()
        if (isVisible && selectedItem != null) {
            restoreSelected()
        }
        snippetsTracker.reset()
        suggestsGrid?.let { snippetsTracker.onRecyclerUpdated(it) }
        viewModel.trackSearchActivated()
        voiceRecognitionViewModel.refreshAvailability()
        suggestDock?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    /**
     * Resets the click counter and returns false, so the back press is left to other handlers.
     */
    override fun onBackPressed(): Boolean {
        viewModel.searchTracker.clicksNum = 0
        return false
    }

    override fun onTabUnselected() {
        viewModel.apply {
            searchTracker.clicksNum = 0
            isSessionStarted = false
        }
        // Passing the current state matches neither branch of changeScreenState. It only begins an
        // empty delayed transition and leaves the layout as it is.
        changeScreenState(screenState)
        loaderHelper.isStarted = false
        voiceButtonController?.onStop()
        voiceRecognitionViewModel.stopRecognition()
        suggestDock?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(ru.syreno.zeasn.tv.R.layout.hd_fragment_suggest, container, false)

    /**
     * Only view references are cleared. The query, selectedItem and the lazily built rows survive
     * so they can be shown again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        suggestDock = null
        progressBar = null
        infoView = null
        searchTextView = null
        searchTextGroup = null
        keyboardGroup = null
        voiceButton = null
        keyboardModeGroup = null
        suggestsGrid = null
        searchBackground = null
        suggestHintFade = null
        searchTextCursor = null
        voiceButtonController = null
        voicePermissions = null
    }

    /**
     * Stops the voice button animation and any running recognition whenever the fragment leaves
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        voiceButtonController?.onStop()
        voiceRecognitionViewModel.stopRecognition()
    }

    /**
     * Only the first permission and its result are checked. A denial does nothing here, and a
     * grant is forwarded to the helper, which ends in the onVoiceInputApproved callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        voicePermissions?.let { helper ->
            if (requestCode == 29631) {
                val permission = permissions.firstOrNull()
                val result = grantResults.firstOrNull()
                if (permission != null && result != null && result == PackageManager.PERMISSION_GRANTED) {
                    helper.onPermissionGranted(permission)
                }
            }
        }
    }

    /**
     * Resets impression tracking on every resume so the cards visible again are re-evaluated.
     */
    override fun onResume() {
        super.onResume()
        snippetsTracker.reset()
        suggestsGrid?.let { snippetsTracker.onRecyclerUpdated(it) }
        voiceRecognitionViewModel.refreshAvailability()
    }

    /**
     * The Pair is stored as a Serializable, and the key is removed when nothing is selected. The
     * query is stored only when non-empty, so an empty query makes onViewCreated fall back to
     * initialSearchQuery.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedItem?.let { outState.putSerializable(TRACKED_ITEM_KEY, it) } ?: outState.remove(TRACKED_ITEM_KEY)
        outState.putString(EMPTY_QUERY_TEXT_KEY, emptyQueryText)
        outState.putString(EMPTY_RESPONSE_TEXT_KEY, emptyResponseText)
        val currentQuery = query.takeIf { it.isNotEmpty() }
        currentQuery?.let { outState.putString(CURRENT_QUERY_KEY, it) }
    }

    /**
     * changeScreenState with the current state leaves the layout as it is, and
     * loaderHelper.onStart can repeat the search through its callback.
     */
    override fun onStart() {
        super.onStart()
        changeScreenState(screenState)
        loaderHelper.onStart()
    }

    override fun onStop() {
        changeScreenState(screenState)
        super.onStop()
    }

    /**
     * Order matters here. The saved selection and the texts are read first, views are bound before
     * the keyboard, grid and voice setup use them, observers are attached before the initial
     * search posts results, and the subprofile handler comes last.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // read saved instance state
        selectedItem = savedInstanceState?.getSerializable(TRACKED_ITEM_KEY) as? Pair<HdSuggestRowType, String>
        // Defaults come from the current subprofile first, and saved strings replace them when a
        // previous state exists.
        updateEmptyTexts(homeViewModel.currentSubprofile.value)

        savedInstanceState?.getString(EMPTY_QUERY_TEXT_KEY)?.let { emptyQueryText = it }

        savedInstanceState?.getString(EMPTY_RESPONSE_TEXT_KEY)?.let { emptyResponseText = it }

        suggestDock = view.findViewById(ru.syreno.zeasn.tv.R.id.suggestDock)
        progressBar = view.findViewById(ru.syreno.zeasn.tv.R.id.progressBar)
        infoView = view.findViewById(ru.syreno.zeasn.tv.R.id.infoView)
        searchTextView = view.findViewById(ru.syreno.zeasn.tv.R.id.searchTextView)
        searchTextGroup = view.findViewById(ru.syreno.zeasn.tv.R.id.searchTextGroup)
        keyboardGroup = view.findViewById(ru.syreno.zeasn.tv.R.id.keyboardGroup)
        voiceButton = view.findViewById(ru.syreno.zeasn.tv.R.id.voiceButton)
        val ruButtons = view.findViewById<ButtonBoardViewGroup>(ru.syreno.zeasn.tv.R.id.russianLayoutView)
        val enButtons = view.findViewById<ButtonBoardViewGroup>(ru.syreno.zeasn.tv.R.id.englishLayoutView)
        val digButtons = view.findViewById<ButtonBoardViewGroup>(ru.syreno.zeasn.tv.R.id.symbolsLayoutView)
        keyboardModeGroup = view.findViewById(ru.syreno.zeasn.tv.R.id.keyboardModeGroup)
        suggestsGrid = view.findViewById(ru.syreno.zeasn.tv.R.id.suggestsGrid)
        searchBackground = view.findViewById(ru.syreno.zeasn.tv.R.id.searchBackground)
        suggestHintFade = view.findViewById(ru.syreno.zeasn.tv.R.id.suggestHintFade)

        // The pages are paired with buttonPages by index: RUSSIAN with the Russian board, ENGLISH
        // with the English board and SYMBOLS with the symbols board. Both lists must keep the same
        // order.
        val keyboardPages = listOf(
            KeyboardType.RUSSIAN,
            KeyboardType.ENGLISH,
            KeyboardType.SYMBOLS
        )
        val buttonPages = listOf(
            ruButtons,
            enButtons,
            digButtons
        )

        // Typed keys append with trackImpression false, the delete key deletes with
        // isButtonDeleteClick false, and each page switch is stored through saveActiveLayout.
        setupKeyboard(
            keyboardPages,
            buttonPages,
            keyboardModeGroup!!,
            { str: String ->
                appendSymbol(str, false)
            },
            { deleteLastSymbol(this, false) },
            ::saveActiveLayout
        )

        // initialize search suggests

        suggestsGrid?.apply {
            // Adds vertical spacing between the films row and the persons row, taken from a
            // dimension resource.
            val itemDecoration = RowSpacingDecoration(
                context.getDimensionPixelSize(ru.syreno.zeasn.tv.R.dimen.hd_suggest_grid_row_spacing)
            )
            addItemDecoration(itemDecoration)

            // When a row is selected, its navigation state, if any, is pushed to the navigation
            // drawer view model.
            onRowSelected = { _, position ->
                findRow(position)?.getNavigationState()?.let { state ->
                    navigationViewModel.setNavigationState(state)
                }
            }

            // Из сетки подсказок фокус уходит влево только на панель навигации, вверх только на клавиатуру.
            onFocusSearch = { _, nextFocus, direction ->
                nextFocus?.takeIf {
                    // The candidate view is kept only when the direction rule accepts it, and null
                    // is returned otherwise. For example, FOCUS_RIGHT and FOCUS_DOWN always give
                    // null.
                    when (direction) {
                        View.FOCUS_LEFT ->
                            (it.findParent { parent -> parent is HdNavigationPanel } as? HdNavigationPanel) != null

                        View.FOCUS_UP ->
                            keyboardGroup?.hasDescendant(it) == true

                        else -> false
                    }
                }
            }

            adapter = rowsAdapter
        }

        // The cursor is shown immediately, whether or not the search field has text.
        searchTextCursor = SearchTextCursor(searchTextView!!).apply {
            show()
        }

        // apply voice search button settings and animations and initialize its callback
        voiceButton?.let { voiceSearchButton ->
            val scalingFactor = voiceButtonScaleFactor
            val duration = animationDuration
            // The controller's click action deletes the last symbol with isButtonDeleteClick true.
            val onClick = { deleteLastSymbol(this, true) }
            voiceButtonController = VoiceController(voiceSearchButton, scalingFactor, duration, onClick).apply {
                listener = object : VoiceFocusCallback {
                    // Handles microphone permission in three cases. If it is granted, voice input
                    // starts. If the system would show a rationale, the permission is requested.
                    // Otherwise a stored flag keyed by the permission name, defaulting to true,
                    // separates a first request from a repeat: true means it was never asked, so
                    // the flag is set to false and the permission requested. false means it was
                    // asked before and the system shows no rationale, so a dialog points to the
                    // app settings.
                    override fun onCancel() {
                        val helper = voicePermissions ?: return
                        val permission = Manifest.permission.RECORD_AUDIO
                        if (ContextCompat.checkSelfPermission(helper.fragment.requireContext(), permission)
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            helper.onPermissionGranted(permission)
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                                helper.fragment.requireActivity(),
                                permission
                            )
                        ) {
                            helper.requestPermission(permission)
                        } else {
                            val store = helper.store
                            // For example, after a denial where the system no longer offers a
                            // rationale, this flag is already false, so the settings dialog is
                            // shown instead of another request.
                            if (!(store.preferences as SharedPreferences).getBoolean(permission, true)) {
                                val context = helper.fragment.requireContext()
                                val builder = TvDialog.Builder(context)
                                val message = helper.fragment.requireContext()
                                    .getString(ru.syreno.zeasn.tv.R.string.permission_rationale_audio_record_for_voice_search) +
                                        " " + helper.fragment.requireContext()
                                    .getString(ru.syreno.zeasn.tv.R.string.permission_rationale_app_settings)
                                builder.messageStyler = TextViewUpdate.SetText(message)
                                builder.setPositiveButton(ru.syreno.zeasn.tv.R.string.permission_rationale_dialog_button_app_settings) {
                                    // открыть настройки приложения, чтобы выдать разрешение вручную
                                    val fragment = helper.fragment
                                    // Opens the system details screen for this app's package
                                    // through a package URI, where the permission can be granted
                                    // by hand.
                                    fragment.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", fragment.requireContext().packageName, null)
                                        )
                                    )
                                }
                                // The negative button has no action passed, and the dialog is only
                                // dismissed.
                                builder.setNegativeButton(ru.syreno.zeasn.tv.R.string.permission_rationale_dialog_button_cancel)
                                builder.create().show()
                            } else {
                                // первый запрос разрешения: запоминаем, что уже спрашивали
                                val editor = (store.preferences as SharedPreferences).edit()
                                editor.putBoolean(permission, false)
                                editor.apply()
                                helper.requestPermission(permission)
                            }
                        }
                    }

                    override fun onFocused() {
                        // The voice hint replaces the normal hint only when the field is empty.
                        if (searchTextView?.text.isNullOrEmpty()) {
                            searchTextView?.setHint(ru.syreno.zeasn.tv.R.string.suggest_searchbar_voice_hint)
                        }
                    }

                    // Detaches the recognition observer, stops recognition and brings back the
                    // normal hint. This mirrors what onVoiceInputApproved set up.
                    override fun onUnfocused() {
                        voiceRecognitionViewModel.state.removeObserver(voiceRecognitionObserver)
                        voiceRecognitionViewModel.stopRecognition()
                        searchTextView?.setHint(ru.syreno.zeasn.tv.R.string.suggest_searchbar_hint)
                    }
                }
            }
        }

        // Given to Permissions along with this fragment and the approval callback.
        val keyboardPreferences = preferences

        // Runs only for RECORD_AUDIO. A non-empty query is cleared and an empty search is issued
        // so old results disappear before dictation. Recognition then starts, and its state is
        // observed for the lifetime of the view.
        val onVoiceInputApproved = { permission: String ->
            if (permission == Manifest.permission.RECORD_AUDIO) {
                if (query.isNotEmpty()) {
                    query = ""
                    search("", false)
                }
                voiceRecognitionViewModel.startRecognition()
                voiceRecognitionViewModel.state.observe(viewLifecycleOwner, voiceRecognitionObserver)
            }
        }
        this.voicePermissions = Permissions(keyboardPreferences, this, onVoiceInputApproved)

        // Voice availability updates go to RecognitionStatusObserver for as long as the view
        // lives.
        voiceRecognitionViewModel.available.observe(viewLifecycleOwner, RecognitionStatusObserver(this))

        // состояние поиска обновляет UI
        observe(viewModel.searchResult, ::renderUiState)

        // A saved query takes priority over the view model's initialSearchQuery. If both are
        // empty, no search starts.
        val currentQuery = savedInstanceState?.getString(CURRENT_QUERY_KEY) ?: viewModel.initialSearchQuery
        val trimmedQuery = currentQuery.takeIf { it.isNotEmpty() }

        trimmedQuery?.let {
            search(it, false)
        }

        // Обновляет тексты и сбрасывает поиск при смене подпрофиля
        UserSubprofileChangeHandler(
            lifecycle,
            homeViewModel.currentSubprofile,
            { subprofile: UserSubprofile? ->
                updateEmptyTexts(subprofile)
                // Refreshes the empty texts for the new subprofile and writes the empty-query
                // text, but does not change the info view's visibility.
                infoView?.apply {
                    text = emptyQueryText
                }
            },
            {
                // Full reset on a subprofile change. It clears the rows, disposes the pending
                // request, resets the model's query bookkeeping under its lock, posts an empty
                // result, clears the query, returns to INPUT, shows the info view and moves focus
                // to the keyboard.
                clearRows()
                val model: BaseSuggestViewModel = viewModel
                synchronized(model.lock) {
                    model.cachedResult?.takeIf { !it.isDisposed }?.dispose()
                    // Posting this pair with an empty string makes renderUiState take its
                    // empty-query branch.
                    model.lastResult = Pair("", BaseSuggestViewModel.EMPTY_RESULT)
                    model.currentQuery = null
                    model.previousQuery = null
                    // сброс до дефолтного значения строки ввода
                    model.searchResult.postData(model.lastResult)
                }
                setQuery("")
                changeScreenState(ScreenState.INPUT)
                infoView?.setVisible(true)
                (activeLayout?.getButton(0) ?: keyboardGroup)?.requestFocus()
            }
        )
    }

    private fun saveActiveLayout(layout: ButtonBoardViewGroup) {
        activeLayout = layout
    }

    /**
     * A loading state shows the progress bar and clears the rows. Content with an empty query
     * shows the empty-query text. Content with no results switches to INPUT and shows the
     * empty-response text. Any other content fills the grid. An error clears the rows, and a null
     * state changes nothing except hiding the progress bar.
     */
    private fun renderUiState(state: State<Pair<String, SuggestResult>>?) {
        if (state != null && state.loading) {
            progressBar?.setVisible(true)
            clearRows()
        } else {
            val data = state?.content
            val error = state?.error
            if (data != null || error != null) {
                if (data != null && error == null) {
                    // An empty query string takes priority over whatever the result holds.
                    if (data.first.isEmpty()) {
                        // show empty query response
                        clearRows()
                        viewModel.trackSearchActivated()
                        infoView?.apply {
                            text = emptyQueryText
                            setVisible(true)
                        }
                    } else if (data.second.isEmpty()) {
                        // show empty response
                        changeScreenState(ScreenState.INPUT)
                        infoView?.apply {
                            text = emptyResponseText
                            setVisible(true)
                        }
                        clearRows()
                    } else if (!data.second.isEmpty()) {
                        val result = data.second
                        // Both adapters are always filled, but only the rows with items are
                        // attached. For example, films [a, b] and no persons attach filmsRow
                        // alone.
                        filmsRow.adapter.setItems(result.films)
                        personsRow.adapter.setItems(result.persons)

                        // show only non-empty rows
                        if (result.films.isNotEmpty() && result.persons.isEmpty()) {
                            rowsAdapter.replaceRows(filmsRow)
                        } else if (result.persons.isNotEmpty() && result.films.isEmpty()) {
                            rowsAdapter.replaceRows(personsRow)
                        } else {
                            rowsAdapter.replaceRows(filmsRow, personsRow)
                        }

                        // show suggest result list
                        suggestsGrid?.setVisible(true)
                        // Runs after the rows are replaced so indexOfRow can find the row that
                        // held the last focused card.
                        restoreSelected()
                    }
                } else {
                    // The error path clears the rows but leaves the info view as it was.
                    clearRows()
                }
            }
            // Hidden for every non-loading state, including a null state.
            progressBar?.setVisible(false)
        }
    }

    /**
     * Переключает экран между режимом ввода и режимом результатов поиска.
     */
    fun changeScreenState(state: ScreenState) {

        // After onDestroyView there is nothing to animate, and screenState is not updated in that
        // case.
        val keyboard = suggestDock ?: return // Вызвался после onDestroyView
        // The delayed transition must begin before the constraints change, so ChangeBounds records
        // the old bounds and animates to the new ones.
        TransitionManager.beginDelayedTransition(keyboard, inputStateTransition)

        when {
            state == ScreenState.INPUT && screenState == ScreenState.RESULT -> {
                // show keyboard
                keyboardGroup?.animateAlpha(1f, 300L, interpolator = keyboardInterpolator)
                keyboardGroup?.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // -1 is ConstraintLayout's UNSET value, which removes the constraint. This
                    // detaches the keyboard's bottom from the search group before it is placed
                    // under it.
                    params.bottomToBottom = -1
                    params.topToBottom = searchTextGroup?.id ?: -1
                    layoutParams = params
                }
                suggestsGrid?.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // The grid follows the keyboard. If the keyboard group is missing, -1 unsets
                    // the constraint.
                    params.topToBottom = keyboardGroup?.id ?: -1
                    layoutParams = params
                }
                searchTextGroup?.animateScale(show = false, scale = textScaleFactor, duration = animationDuration)
                searchBackground?.animateScale(
                    show = false,
                    scale = textScaleFactor,
                    pivotX = 1f,
                    duration = animationDuration
                )
                // The fade gradient is swapped only when the background fade ends.
                searchBackground?.animateAlpha(0f, animationDuration, onEnd = {
                    suggestHintFade?.setBackgroundResource(ru.syreno.zeasn.tv.R.drawable.hd_gradient_text_fade)
                })
                viewModel.trackSearchActivated()
            }

            state == ScreenState.RESULT && screenState == ScreenState.INPUT -> {
                // show results
                keyboardGroup?.animateAlpha(0f, 100L, interpolator = keyboardInterpolator)
                keyboardGroup?.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // The keyboard is anchored with its bottom at the search group and its top
                    // constraint unset, while it fades out.
                    params.bottomToBottom = searchTextGroup?.id ?: -1
                    params.topToBottom = -1
                    layoutParams = params
                }
                suggestsGrid?.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // With the keyboard moved away, the grid hangs directly under the search text
                    // group.
                    params.topToBottom = searchTextGroup?.id ?: -1
                    layoutParams = params
                }
                // In this direction the gradient is swapped immediately, not at the end of an
                // animation.
                suggestHintFade?.setBackgroundResource(ru.syreno.zeasn.tv.R.drawable.hd_gradient_suggest_hint_fade_result)

                searchTextGroup?.animateScale(show = true, scale = textScaleFactor, duration = animationDuration)
                searchBackground?.animateScale(
                    show = true,
                    scale = textScaleFactor,
                    pivotX = 1f,
                    duration = animationDuration
                )
                searchBackground?.animateAlpha(1f, animationDuration)

                // поисковая строка свернута
                val tracker = viewModel.searchTracker
                // Reports that the search bar has collapsed, using the tracker's current request,
                // session and query.
                val analytics = tracker.analytics
                val params = LinkedHashMap<String, Any>()
                params["requestId"] = tracker.requestId
                params["searchSessionId"] = tracker.searchSessionId.toString()
                params["query"] = tracker.query
                val meta = HashMap<String, Any>()
                meta["Search.General"] = hashMapOf("version" to 1)
                params["_meta"] = analytics.makeMeta(1, meta)
                analytics.trackEvent("SearchBar.Deactivated", params)
            }
        }

        // Assigned even when neither branch ran, so repeating the current state has no visible
        // effect.
        screenState = state
    }

    /**
     * Also hides the grid. Only the non-empty result branch of renderUiState shows it again.
     */
    private fun clearRows() {
        // Очистить ряды
        rowsAdapter.clear()
        // Очистить сами вью, чтобы не использовать старые вьюхи после добавления новых рядов
        suggestsGrid?.run {
            removeAndRecycleViews()
            setVisible(false)
        }
    }

    /**
     * Задает текущий запрос и отображает его в строке поиска.
     */
    private fun setQuery(query: String) {
        // Any query change hides the info view. renderUiState shows it again for an empty query or
        // an empty response.
        this.query = query
        infoView?.setVisible(false)
        searchTextView?.text = query
    }

    /**
     * Восстанавливает выделение сохранённого элемента [selectedItem] в сетке подсказок.
     */
    private fun restoreSelected() {
        // Nothing happens when no card was focused or when that card's row is not attached now.
        val item = selectedItem ?: return
        val (type, id) = item

        val targetRow = when (type) {
            HdSuggestRowType.PERSONS -> personsRow
            HdSuggestRowType.FILMS -> filmsRow
        }

        val rowIndex = rowsAdapter.indexOfRow(targetRow) ?: return

        // Matches a film by contentId or a person by its id converted to a string, because
        // selectedItem stores ids as strings.
        val getItemIndex = { rowItem: Any ->
            val film = rowItem as? SuggestFilm
            val isFilm = film?.contentId == id
            val person = rowItem as? SuggestPerson
            val isPerson = (person?.id).toString() == id
            isFilm || isPerson
        }

        suggestsGrid?.let {
            val itemIndex = targetRow.adapter.indexOfFirst(getItemIndex)

            // A missing card falls back to the first card of the row. The grid receives a lambda
            // that reads the fragment's visibility.
            it.selectItem(
                rowIndex,
                if (itemIndex < 0) 0 else itemIndex,
                isSelectNeeded = { isVisible }
            )
        }
    }

    /**
     * Выполняет запрос для указанного текста и отображает его в строке поиска.
     *
     * @param nextData текст запроса.
     * @param save передается в запрос поиска.
     */
    private fun search(nextData: String, save: Boolean) {
        // When the same text is requested again and the last state has no error, only the text
        // field is updated. So repeating "Мат" sends no request, while repeating it after an error
        // does.
        val model: BaseSuggestViewModel = viewModel
        if (nextData == model.currentQuery) {
            // запрос не изменился и предыдущий завершился без ошибки
            if (model.searchResult.value?.error == null) {
                setQuery(nextData)
                return
            }
        }
        synchronized(model.lock) {
            // An empty query still sends a request, but without a loading state, so the rows are
            // not cleared in advance.
            if (nextData.isNotEmpty()) {
                model.searchResult.postLoading()
            }
            // если начался новый поиск, то отправляем событие начала поиска
            if (nextData.length == 1 && nextData != model.previousQuery && nextData != model.lastResult.first ||
                model.searchStartTime == 0L
            ) {
                // The start event fires when the query is one character long and differs from both
                // the previous query and the last result's query, or whenever no start time is
                // recorded. For example, typing the first letter into an empty field fires it, and
                // deleting "Ма" back to "М" also fires it.
                model.suggestStat.reporter.reportEvent("A:Search", mapOf("search_start" to true))
                model.searchStartTime = System.currentTimeMillis()
            }
            model.currentQuery = nextData
            model.previousQuery = nextData
            // The previous subscription is disposed so a slower reply to an older query cannot
            // post its result after the newer one.
            model.cachedResult?.takeIf { !it.isDisposed }?.dispose()
            model.cachedResult = with(model) {
                // The save flag is passed straight to getSuggestions. The result and error
                // handlers receive the model, and the subscription is kept in cachedResult so it
                // can be disposed later.
                model.getSuggestions(save)
                    .doOnNext(SuggestResultHandler(model))
                    .doOnError(SuggestErrorHandler(model))
                    .subscribeSafely()
            }
        }
        // The text field is updated after the request is issued, and also when the request was
        // skipped earlier.
        setQuery(nextData)
    }

    /**
     * Добавляет [symbol] после последнего символа в поиске и начинает новый запрос.
     */
    @Suppress("DEPRECATION")
    fun appendSymbol(symbol: String, trackImpression: Boolean) {
        // The text is lowercased with the root locale, and then only its first letter is
        // capitalized. For example, query "ма" plus "Т" gives "маТ", then "мат", then "Мат". An
        // empty result becomes "" and is still searched.
        val newText = (query + symbol)
            .ifEmpty { null }
            ?.lowercase(Locale.ROOT)
            ?.capitalize()
        query = newText ?: ""
        // поиск по [newText]
        search(query, false)
        // The view model is told about the new query after the search has started, with the
        // impression flag passed through.
        viewModel.updateQuery(query, trackImpression)
    }

    /**
     * Выбирает тексты пустого запроса и пустого ответа в зависимости от подпрофиля.
     */
    private fun updateEmptyTexts(subprofile: UserSubprofile?) {
        // Any non-null subprofile selects the child-mode strings, and a null subprofile selects
        // the regular ones.
        emptyQueryText = getString(
            if (subprofile == null) ru.syreno.zeasn.tv.R.string.hd_suggest_empty_query
            else ru.syreno.zeasn.tv.R.string.hd_child_mode_suggest_empty_query
        )
        emptyResponseText = getString(
            if (subprofile == null) ru.syreno.zeasn.tv.R.string.hd_suggest_empty_response
            else ru.syreno.zeasn.tv.R.string.hd_child_mode_suggest_empty_response
        )
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated. The two must read and write the
     * same names.
     */
    private companion object {
        private const val TRACKED_ITEM_KEY = "SELECTED_ITEM"
        private const val CURRENT_QUERY_KEY = "CURRENT_QUERY_KEY"
        private const val EMPTY_QUERY_TEXT_KEY = "EMPTY_QUERY_TEXT_KEY"
        private const val EMPTY_RESPONSE_TEXT_KEY = "EMPTY_RESPONSE_TEXT_KEY"

        /**
         * Удаляет последний символ в поиске и начинает новый запрос.
         */
        private fun deleteLastSymbol(fragment: HdSuggestFragment, isButtonDeleteClick: Boolean) {
            // удалить последний символ
            if (fragment.query.isNotEmpty()) {
                // An empty query is left as it is and is not searched, but updateQuery still runs
                // with the current empty text.
                fragment.query = fragment.query.dropLast(1)
                fragment.search(fragment.query, false)
            }
            fragment.viewModel.updateQuery(fragment.query, isButtonDeleteClick)
        }

        /**
         * Запоминает элемент, получивший фокус, и передает его трекеру показов.
         */
        private fun saveSelectedItem(
            fragment: HdSuggestFragment,
            slugId: String,
            hasFocus: Boolean,
            type: HdSuggestRowType,
            view: View
        ) {
            // Losing focus is ignored, so selectedItem keeps the last card that gained focus, and
            // only gaining focus reports to the impression tracker.
            if (hasFocus) {
                fragment.selectedItem = type to slugId
                fragment.suggestsGrid?.let { fragment.snippetsTracker.onViewFocused(view, it) }
            }
        }
    }
}
