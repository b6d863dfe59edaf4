/*
 * Hosts the live-TV player screen. It inflates a layout and wires a TvPlayerView to a controls
 * presenter, a program-list presenter and an interactive creative that is inflated only when first
 * needed. It then routes view-model LiveData into those views through observers bound to the view
 * lifecycle. User input comes back through two listener objects, playerListener for remote keys
 * and controlsListener for carousel, grid and category events; both call the view model and send
 * analytics events. While the fragment is resumed, a main-thread handler copies the player
 * position into the ads component once a minute, and onPause removes every callback on that
 * handler.
 */
package ru.syreno.tv.presentation.tv

import ads.ListenableAdsLoaderHolder
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import base.PlayerHolder
import errors.ProgramsErrorConsumer
import app.content2.ContentUtils.getFirstProgram as currentProgram
import app.content2.ContentUtils.withImageSizeSpec as sizedImageUrl
import tv.playback.InitResult
import java.util.concurrent.TimeUnit
import livedata.observeWith
import app.tv.model.TvCategory
import app.tv.observers.LiveTimeProvider
import app.tv.observers.PlayerChannelsObserver
import app.tv.observers.PlayerProgramObserver
import app.tv.observers.PlayerVisibilityObserver
import app.content4.ErrorInfo
import ru.Marker
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.domain.tv.viewmodel.ShutterState
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.player.interactive.InteractiveCreativeView
import ru.syreno.player.interactive.InteractiveCreativeView.AdEvent
import ru.syreno.player.interactive.InteractiveCreativeView.ViewState
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesCarouselPresenter
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesCarouselPresenter.CategoryState
import ru.syreno.tv.presentation.tv.view.player.TvPlayerView
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter
import ru.syreno.tv.presentation.tv.view.programlist.TvProgramViewPresenter
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.injectFragmentOrReport
import ru.syreno.tv.utils.isDisplayed
import ru.syreno.tv.utils.loadImage
import ru.syreno.tv.utils.preloadImage
import ru.syreno.tv.utils.setVisible as setShown
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import state.ErrorMessage
import state.LoadableData
import timber.log.Timber
import web.command.WebViewCommand

/**
 * viewModel and navigationViewModel are lateinit and are read from lifecycle callbacks and
 * listeners. Reading either one before it is assigned throws UninitializedPropertyAccessException.
 */
internal class TvPlayerFragment : PlayerHolder<TvPlayerViewModel>(), Marker
{
    override lateinit var viewModel: TvPlayerViewModel

    // Read only by playerListener.onBackPressed, which uses it to collapse the drawer or open
    // navigation.
    lateinit var navigationViewModel: NavigationDrawerViewModel

    // Lazy, so createParentFragmentHost runs on first read rather than at construction, and only
    // once.
    val fragmentHost by lazy {
        createParentFragmentHost(R.id.pageDock)
    }
    // Bound to the main looper, so both runnables below run on the UI thread. onPause drops every
    // callback on it with removeCallbacksAndMessages(null).
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    // Forwards a user interaction to the player view. Once onDestroyView has cleared playerView,
    // it does nothing.
    private val hideTask = Runnable { playerView?.userInteraction() }
    // Self-rescheduling tick. Each run copies the player position into playerAds and posts itself
    // again after ONE_MINUTE_MILLIS. onResume starts the chain with an immediate post, and onPause
    // breaks it by removing callbacks. The tick stops on its own only when the view model reports
    // resumed false and paused true together. For example, resumed false with paused false still
    // copies the position and reschedules.
    private val postTask: Runnable = Runnable {
        run {
            if(!viewModel.resumed && viewModel.paused) {
                return@Runnable
            }
            viewModel.playerAds.playerPositionMs = viewModel.player.position
            handler.postDelayed(postTask, ONE_MINUTE_MILLIS)
        }
    }

    // Public fields that onViewCreated fills while building the player view. playerView is reset
    // to null in onDestroyView, and every use of these fields goes through a null-safe call.
    @JvmField var playerView: TvPlayerView? = null
    @JvmField var controlsPresenter: TvPlayerControlsPresenter? = null

    @JvmField var programPresenter: TvProgramViewPresenter? = null

    // The loader, shutter views, subtitles and skeleton are looked up in onViewCreated and reset
    // to null in onDestroyView. Observers write to them only through null-safe calls.
    @JvmField var loadingIndicator: ProgressBar? = null
    private var shutter: View? = null
    private var shutterBackground: ImageView? = null
    private var shutterLogo: ImageView? = null
    private var subtitlesView: TextView? = null
    @JvmField var skeleton: View? = null
    // Created eagerly as an empty set. onResume starts it only when it is not already started, and
    // onPause cancels it.
    @JvmField var animatorSet: AnimatorSet? = AnimatorSet()
    // Read only by showError. They are assigned in onViewCreated.
    private var errorContainer: View? = null
    private var errorTitleView: TextView? = null
    private var errorSubtitleView: TextView? = null

    // The stub is inflated at most once, on the first InitParams command. creativeView keeps the
    // result, and CreativeAdapter reads that field through a lambda, so it always sees the current
    // value, including null.
    private var creativeViewStub: ViewStub? = null
    private var creativeView: InteractiveCreativeView? = null

    // injectFragmentOrReport is called before super.onAttach. onCreate reads viewModel right after
    // attach, so viewModel must be set by then.
    override fun onAttach(context: Context) {
        injectFragmentOrReport(this, context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Registers a synthetic all-channels category with id -1 and an empty third field.
        // Elsewhere in this class, id -1 is sent to analytics as "all" and stored as a null
        // selectedCategory.
        viewModel.loadCategories(
            TvCategory(
                -1,
                getString(R.string.hd_channel_category_all_name),
                "",
                R.drawable.ic_channel_category_all
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToRoot is false, so the view is returned detached and the fragment machinery adds
        // it to container.
        return inflater.inflate(R.layout.fragment_channels_player, container, false)
    }

    override fun onDestroyView()
    {
        // Drops the view references so the fragment does not keep the old view hierarchy
        // reachable. The observers were bound to viewLifecycleOwner, so they detach on their own.
        playerView = null
        loadingIndicator = null
        shutter = null
        shutterBackground = null
        shutterLogo = null
        subtitlesView = null
        skeleton = null
        creativeViewStub = null
        creativeView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending runnable on the handler, which ends the postTask
        // chain until the next onResume.
        handler.removeCallbacksAndMessages(null)
        animatorSet?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Starts the animator only if it is not already started, so resuming twice does not
        // restart a running animation.
        if (animatorSet?.isStarted != true) {
            animatorSet?.start()
        }
        // Posted to run at once; from then on it reschedules itself every minute.
        handler.post(postTask)
    }

    override fun onStart() {
        super.onStart()
        // The screen is kept on only between onStart and onStop.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView?.run {
            // Removes the player view's pending hideRunnable so it cannot fire while the fragment
            // is stopped.
            removeCallbacks(hideRunnable)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Every observer registered below uses viewLifecycleOwner, so it is removed with the view,
        // and a recreated view registers a fresh set.
        super.onViewCreated(view, savedInstanceState)

        // Inside apply the TvPlayerView is the receiver, so controls, eventListener, programList
        // and creative are its properties. Each presenter is also copied into the fragment's field
        // through also.
        playerView = view.findViewById<TvPlayerView>(R.id.player_container).apply {
            // The channel lookups and timeProvider are lambdas, so the presenter queries the view
            // model per item at call time instead of capturing values now.
            controls = TvPlayerControlsPresenter(
                view = this,
                getActiveLiveProvider = { channelItem -> viewModel.activeChannelIndexLiveProvider.liveDataForContent(channelItem.id) },
                getSelectedLiveProvider = { tvChannel -> viewModel.selectedChannelIndexLiveProvider.getOrCreateLiveData(tvChannel) },
                carouselCategory = viewModel.carouselCategory,
                lifecycleOwner = viewLifecycleOwner,
                timeProvider = { viewModel.timeProvider }
            ).also { this@TvPlayerFragment.controlsPresenter = it }
            // playerListener is a property declared further down. All property initializers run at
            // construction, so it already holds its object here.
            eventListener = playerListener
            programList = TvProgramViewPresenter(
                viewGroup = this,
                lifecycleOwner = viewLifecycleOwner,
                nowTime = viewModel.currentTimeLive,
                audioTrackData = viewModel.audioTracks,
                subtitlesTrackData = viewModel.subtitleTracks,
                onAudioSelected = { trackTitle ->
                    with(viewModel) {
                        // Applies the audio track by its title, then logs the choice under the
                        // current video session id.
                        selectTrack(player.audioTrack, trackTitle)
                        playerAnalytics.trackAudioSelected(player.videoSessionId, trackTitle)
                    }
                },
                onSubtitleSelected = { trackTitle ->
                    with(viewModel) {
                        // Subtitles are looked up through trackTypes(), while audio goes through
                        // player.audioTrack; both are then logged the same way.
                        selectTrack(trackTypes().subtitles, trackTitle)
                        playerAnalytics.trackSubtitlesSelected(player.videoSessionId, trackTitle)
                    }
                },
                onHide = {
                    val channel = viewModel.currentChannel
                    if (channel != null) {
                        // Sends TVProgram.Closed with the channel name, the channel id and a meta
                        // built from 1 and an empty map. onShow below sends the same payload as
                        // TVProgram.Showed. Nothing is sent while currentChannel is null.
                        val evgenAnalytics = viewModel.analytics.evgenAnalytics
                        val params = LinkedHashMap<String, Any>()
                        params["channelName"] = channel.name
                        params["channelId"] = channel.contentId
                        params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
                        evgenAnalytics.trackEvent("TVProgram.Closed", params)
                    }
                },
                onShow = {
                    val channel = viewModel.currentChannel
                    if (channel != null) {
                        val evgenAnalytics = viewModel.analytics.evgenAnalytics
                        val params = LinkedHashMap<String, Any>()
                        params["channelName"] = channel.name
                        params["channelId"] = channel.contentId
                        params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
                        evgenAnalytics.trackEvent("TVProgram.Showed", params)
                    }
                }
            ).also { this@TvPlayerFragment.programPresenter = it }
            // The adapter holds a lambda rather than the view itself, because the creative is
            // inflated later and is set to null in onDestroyView. Each adapter call reads the
            // field as it is at that moment.
            creative = CreativeAdapter { this@TvPlayerFragment.creativeView }
        }

        (viewModel.player.adsLoaderHolder as? ListenableAdsLoaderHolder)
            ?.setEventListener { event -> playerView?.onAdsEvent(event) }

        // controlsListener is attached only after the presenter has been built, so controls events
        // reach the fragment from this point on.
        with(controlsPresenter) {
            if (this != null) {
                this.listener = controlsListener
            }
        }

        viewModel.playingLiveProgram.observe(viewLifecycleOwner) { program -> controlsPresenter?.updateLiveProgram(program) }
        viewModel.currentTimeLive.observe(viewLifecycleOwner) { time -> controlsPresenter?.updateTime(time) }
        // One LiveData can feed several observers. currentTimeLive drives both the clock update
        // above and this PlayerChannelsObserver.
        viewModel.currentTimeLive.observe(viewLifecycleOwner, PlayerChannelsObserver(this, 1))
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            controlsPresenter?.categoriesPresenter?.update(categories)
        }
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            controlsPresenter?.categoriesPresenter?.select(category)
        }
        viewModel.selectedCategory.observe(viewLifecycleOwner, PlayerVisibilityObserver(this, 1))
        viewModel.liveProgramEpg.observe(viewLifecycleOwner) { epg -> controlsPresenter?.updateEpg(epg) }
        // Only loaded data is forwarded. A state whose data is null leaves the current program
        // list as it is.
        viewModel.programsState.observe(viewLifecycleOwner) { state -> state.data?.let { programPresenter?.updatePrograms(it) } }

        // EmptyInit and NoInit act only on a creative that already exists; before inflation the
        // null-safe call makes them no-ops. InitParams inflates the creative on first use and then
        // picks an action from its current state.
        viewModel.creativeCommands.observeWith(viewLifecycleOwner) { command ->
            when (command) {
                InitResult.EmptyInit.INSTANCE -> creativeView?.clear()
                InitResult.NoInit.INSTANCE    -> creativeView?.destroy()
                is InitResult.InitParams -> {
                    // The parameters are built first so they can either be applied now or stored
                    // as pendingParams for a later load.
                    val iframeParams = InteractiveCreativeView.IframeParams(
                        command.mediaPlayHead,
                        command.deviceId,
                        command.appPackage,
                        command.diffTimestamp,
                        command.tvisUrl
                    )
                    // The stub can be inflated only once. The result is kept in creativeView and
                    // reused by later commands.
                    val creative = creativeView ?: (creativeViewStub!!.inflate() as InteractiveCreativeView).also { creative ->
                        // attach must run before the state check below, because a creative that is
                        // still in InitialState (not attached) makes this observer throw.
                        creative.attach(this)
                        // iframeUrl is read once, when the creative is inflated. If it is null
                        // here, the idle or destroyed branch below logs a message instead of
                        // loading anything.
                        creative.iframeUrl = viewModel.tvChannelInteractiveProvider.tvChannelInteractive?.iframeUrl
                        creative.liveTimeProvider = LiveTimeProvider(viewModel)
                        // This state observer is registered once per inflated creative and lives
                        // as long as the view lifecycle.
                        creative.stateLiveData.observeWith(viewLifecycleOwner) { state ->
                            if (state is ViewState.DestroyedState) {
                                // getAndIncrement returns the old value. Attempts 0, 1 and 2 each
                                // emit a reload; the fourth destroy sees 3 and only increments.
                                // Nothing in this class resets the counter.
                                val creativeReloader = viewModel.creativeReloader()
                                // reload the creative at most three times
                                if (creativeReloader.attempts.getAndIncrement() < 3L) {
                                    creativeReloader.reloads.onNext(Unit)
                                }
                            } else if (state is ViewState.IframeLoaded) {
                                val event = state.creativeState
                                // Each recognised ad event maps to one custom tracker event.
                                // Started counts only when fromStartedEvent is set, and any other
                                // event is ignored.
                                when {
                                    event is AdEvent.NoWrapperEvent ->
                                        viewModel.interactiveCreativeTracker.reportCustomEvent("tvis_request_no_wrapper")
                                    event is AdEvent.Started        ->
                                        if (event.fromStartedEvent) {
                                            viewModel.interactiveCreativeTracker.reportCustomEvent("tvis_creative_start")
                                        }
                                    event is AdEvent.StoppedEvent   ->
                                        viewModel.interactiveCreativeTracker.reportCustomEvent("tvis_creative_end")
                                    event is AdEvent.FailedEvent    ->
                                        viewModel.interactiveCreativeTracker.reportCustomEvent("tvis_error")
                                }
                            }
                        }
                        creativeView = creative
                    }

                    // A loaded iframe receives the parameters at once. An idle or destroyed
                    // creative first has its URL loaded and keeps the parameters for later.
                    val state = creative.state
                    // Timber.tag applies only to the next log call on this thread, which is why it
                    // is repeated before each log.
                    Timber.tag("InteractiveCreativeView")
                    Timber.d("init iframeParams=%s state=%s", iframeParams, state)
                    when {
                        state is ViewState.IframeLoaded ->
                            creative.initIframe(iframeParams)
                        state is ViewState.DestroyedState || state is ViewState.IdleState -> {
                            val iframeUrl = creative.iframeUrl
                            if (iframeUrl != null) {
                                // The load is sent as a command through the webViewCommands
                                // LiveData. The parameters are stored in pendingParams instead of
                                // being sent now.
                                creative.webViewCommands.value = WebViewCommand.LoadUrl(iframeUrl, null, 2)
                                creative.pendingParams = iframeParams
                            } else {
                                Timber.tag("InteractiveCreativeView")
                                Timber.d("iframeUrl was not set")
                            }
                        }
                        // InitialState (not attached) is treated as a programming error, since the
                        // creative is attached right after inflation.
                        state == ViewState.InitialState ->
                            throw IllegalStateException("view was not attached")
                    }
                }
            }
        }

        // Plain lookups. If an id is missing from the layout, the field is null, and the null-safe
        // observers below skip that view.
        loadingIndicator = view.findViewById(R.id.loader)
        shutter = view.findViewById(R.id.shutter)
        shutterBackground = view.findViewById(R.id.shutterBackground)
        shutterLogo = view.findViewById(R.id.shutterLogo)
        skeleton = view.findViewById(R.id.skeleton)
        errorContainer = view.findViewById(R.id.errorContainer)
        errorTitleView = view.findViewById(R.id.errorTitle)
        errorSubtitleView = view.findViewById(R.id.errorSubtitle)
        subtitlesView = view.findViewById(R.id.subtitles)

        // requireViewById throws if the stub is absent, unlike the lookups above, which return
        // null.
        creativeViewStub = ViewCompat.requireViewById<ViewStub>(view, R.id.interactive_creative_view_stub)
        // The shutter shows the loading channel's program image and logo; a focused channel's are preloaded.
        viewModel.shutterController.state.observe(viewLifecycleOwner) { state ->
            (state as? ShutterState.Preview)?.let { preview ->
                shutterBackground?.loadImage(preview.imageUrl?.let { sizedImageUrl(it, "200x150") })
                shutterLogo?.loadImage(preview.logoUrl)
            }
        }
        // Uses the same 200x150 size spec as the shutter, so the preloaded URL matches the one the
        // shutter later loads.
        viewModel.preloadingChannelInfo.observe(viewLifecycleOwner) { preview ->
            requireContext().preloadImage(preview.imageUrl?.let { sizedImageUrl(it, "200x150") }, null)
            requireContext().preloadImage(preview.logoUrl, null)
        }

        viewModel.carouselLiveData.observe(viewLifecycleOwner, PlayerProgramObserver(this, 1))
        viewModel.channelsState.observe(viewLifecycleOwner) { state ->
            controlsPresenter?.channelsPresenter?.update(state)
        }
        // A null error hides the error container; showError still fills in the default texts.
        viewModel.channelsError.observe(viewLifecycleOwner) { error -> showError(error?.let { ErrorMessage(it.title, it.message) }) }
        viewModel.isChannelsLoading.observe(viewLifecycleOwner) { visible -> skeleton?.setVisible(visible) }
        // The emitted value is ignored; each emission only asks the player view to refresh.
        viewModel.refreshManifestTrigger.observe(viewLifecycleOwner) { playerView?.refresh() }
        // The retry action is a bound reference to onRefreshManifestClicked, which the player view
        // calls back.
        viewModel.playbackError.observe(viewLifecycleOwner) { error ->
            playerView?.showError(error?.let { ErrorMessage(it.title, it.message) }, viewModel::onRefreshManifestClicked)
        }
        viewModel.subtitleLiveData.observe(viewLifecycleOwner) { subtitles -> subtitlesView?.text = subtitles }
        // The shutter covers the player whenever playback is not running and is hidden while it
        // plays.
        viewModel.playingLiveData.observe(viewLifecycleOwner) { playing -> shutter?.setVisible(!playing) }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading -> loadingIndicator?.setVisible(loading) }
        // Index changes from the view model scroll the channel carousel to that position and focus
        // the item there.
        viewModel.channelIndexSubject
            .observe(viewLifecycleOwner) { channelIndex ->
                controlsPresenter?.let {
                    it.channelsPresenter.carousel.scrollToPositionAndFocus(channelIndex, true, true)
                }
            }
    }

    // A null title or subtitle falls back to the default strings. The container is shown only for
    // a non-null error, so with a null error the fallback texts sit in a hidden container.
    fun showError(error: ErrorMessage?) {
        errorTitleView?.text = error?.title ?: getString(R.string.tv_player_error_title)
        errorSubtitleView?.text = error?.subtitle ?: getString(R.string.tv_player_error_subtitle)
        errorContainer?.setShown(error != null)
    }

    // Adapts ErrorInfo to ErrorMessage, with message becoming the subtitle.
    fun showError(error: ErrorInfo?) { showError(error?.let { ErrorMessage(it.title, it.message) }) }

    // Handles remote-key events from the player view. Channel keys move the carousel, seek keys
    // reset the view model's resumed state, and back controls the navigation drawer.
    private val playerListener = object : TvPlayerView.PlayerEventListener
    {
        // Always consumes the back key. An expanded drawer is collapsed; otherwise the drawer
        // opens, back to the menu.
        override fun onBackPressed(): Boolean =
            with(navigationViewModel) {
                if (isExpanded()) {
                    collapse()
                } else {
                    navigationManager.open()
                }
                true
            }

        override fun onPreviousChannel()
        {
            // A missing selection counts as INITIAL_INDEX, 0. The move happens only from index 1
            // upward: index 4 scrolls and focuses 3, while at 0 nothing happens.
            val channelIndex = viewModel.selectedChannelIndex ?: INITIAL_INDEX
            if (channelIndex >= 1) {
                controlsPresenter?.let {
                    it.channelsPresenter.onSwitchChannel()
                    it.channelsPresenter.carousel.scrollToPositionAndFocus(channelIndex - 1, true, true)
                }
            }
        }

        override fun onRewind()
        {
            // Both seek keys only reset the resumed state in the view model; no seek is done here.
            viewModel.resetResumed()
        }

        override fun onFastForward()
        {
            viewModel.resetResumed()
        }

        override fun onNextChannel()
        {
            // No bound is checked in this direction. Index 4 is passed as 5 to the carousel, which
            // scrolls and focuses that position.
            val channelIndex = viewModel.selectedChannelIndex ?: INITIAL_INDEX
            controlsPresenter?.let {
                it.channelsPresenter.onSwitchChannel()
                it.channelsPresenter.carousel.scrollToPositionAndFocus(channelIndex + 1, true, true)
            }
        }
    }

    // Handles events from the controls presenter: category focus and clicks, grid and carousel
    // channel actions, and program-list requests.
    private val controlsListener = object : TvPlayerControlsPresenter.PlayerControlsListener {
        override fun onCategoriesClosed() {
            // Restores previousCategory on the carousel and clears categoryUserSelected, so later
            // category focus stops moving the carousel (see onCategoryFocused).
            with(viewModel) {
                categoryUserSelected = false
                carouselCategory.value = previousCategory
            }
        }

        override fun onChannelsGridFocused() {
            // Moving from the categories into the grid demotes INLINE_FOCUSED to INLINE and
            // reapplies it; other states are left alone. onGridChannelFocused below does the same.
            controlsPresenter?.let { p ->
                if (p.categoriesPresenter.getCategoryState() == TvCategoriesCarouselPresenter.CategoryState.INLINE_FOCUSED) {
                    p.categoriesPresenter.setCategoryState(TvCategoriesCarouselPresenter.CategoryState.INLINE)
                    p.applyCategoryState()
                }
            }
        }

        override fun onGridChannelClicked(channelId: String) {
            // After the view model handles the selection, the category hint is given the current
            // selectedCategory and redrawn, and then the controls are hidden.
            viewModel.onGridChannelSelected(channelId)

            controlsPresenter?.categoryHintPresenter?.apply {
                channel = viewModel.selectedCategory.value
                refreshView()
            }

            controlsPresenter?.hideControls()
        }

        override fun onGridChannelFocused(channelId: String) {
            controlsPresenter?.let { p ->
                if (p.categoriesPresenter.getCategoryState() == TvCategoriesCarouselPresenter.CategoryState.INLINE_FOCUSED) {
                    p.categoriesPresenter.setCategoryState(TvCategoriesCarouselPresenter.CategoryState.INLINE)
                    p.applyCategoryState()
                }
            }
        }

        override fun onGridExpandChanged(expand: Boolean) {
            // gridFocusRequested flips with each accepted change. Expanding while it is true shows
            // the top container, hides the time and clears the flag. Collapsing while it is false
            // hides the top container and sets the flag. A repeat in the same direction does
            // nothing.
            controlsPresenter?.let { presenter ->
                if (expand) {
                    if (presenter.gridFocusRequested) {
                        presenter.controlsView.run {
                            showTopContainer(true)
                            hideTimeContainer()
                        }

                        presenter.gridFocusRequested = false
                    }
                } else if (!presenter.gridFocusRequested) {
                    presenter.controlsView.run {
                        hideTopContainer()
                        val timeContainer = timeContainer
                        // The slide-in runs only if the time container is not already displayed,
                        // so it never plays over a visible container.
                        if (timeContainer != null && !timeContainer.isDisplayed()) {
                            timeContainer.visibility = View.VISIBLE
                            runAnimation(timeContainer, R.anim.tv_slide_in_top_anim) {}
                        }
                    }

                    presenter.gridFocusRequested = true
                }
            }
        }

        override fun onChannelClicked(channelId: String)
        {
            // A carousel pick re-enables the grid and restores the bottom container to full
            // opacity, undoing the 0.7 dim that onCategoryFocused applies.
            viewModel.onCarouselChannelSelected(channelId)
            controlsPresenter?.let {
                it.channelsPresenter.enableGrid(true)
                it.controlsView.bottomContainer?.alpha = 1f
            }
        }

        override fun onCategoryFocused(category: TvCategory)
        {
            // View-model work runs only when the focused category id changes, so refocusing the
            // same category skips it. Analytics is sent only while the grid is shown, with a
            // 1-based position; for example, position 0 is sent as 1, and id -1 is sent as "all".
            val isGridShown = controlsPresenter?.controlsView?.isChannelsGridShown() == true
            with(viewModel) {
                Timber.d("onCategoryFocused: %s", category)
                if (focusedCategoryId != category.id) {
                    focusedCategoryId = category.id
                    if (isGridShown) {
                        val position = getCategoryPosition(category)
                        val videoSessionId = player.videoSessionId
                        if (category.id != -1) {
                            analytics.evgenAnalytics.selectCategory(category.title, category.id.toString(),
                                    videoSessionId, videoSessionId, position + 1)
                        } else {
                            analytics.evgenAnalytics.selectCategory(category.title, "all",
                                    videoSessionId, videoSessionId, position + 1)
                        }
                    }
                    // Channels are marked as loading before the new list is requested.
                    channelsState.value = LoadableData(isLoading = true)
                    // the "all" category is stored as no selection
                    val selected = if (category.id != -1) category else null
                    // postValue delivers on a later main-loop pass, so observers see the new
                    // category only after this call returns.
                    selectedCategory.postValue(selected)
                    loadChannels(selected)
                    // The carousel follows focus only after the user has clicked a category;
                    // onCategoriesClosed turns this off again.
                    if (categoryUserSelected) {
                        carouselCategory.value = category
                    }
                }
            }
            // Runs on every focus, repeats included. It disables the grid, dims the bottom row to
            // 0.7 and promotes INLINE to INLINE_FOCUSED.
            controlsPresenter?.let {
                it.channelsPresenter.enableGrid(false)
                it.controlsView.bottomContainer?.alpha = 0.7f

                if (it.categoriesPresenter.getCategoryState() == CategoryState.INLINE) {
                    it.categoriesPresenter.setCategoryState(CategoryState.INLINE_FOCUSED)
                    it.applyCategoryState()
                }
            }
        }

        override fun onChannelFocused(channelId: String) {
            // Focusing only preloads the channel, with the flag false; switching happens on click.
            viewModel.preloadChannel(channelId, false)
        }

        override fun onCategoryClicked(category: TvCategory)
        {
            // Analytics is sent only when the grid is not yet shown. The navigation event needs a
            // current channel and takes its position from indexOf, so an unknown category gives -1
            // and is sent as 0. The channel-list event is sent whether or not a channel is
            // current.
            if (controlsPresenter?.controlsView?.isChannelsGridShown() != true) {
                with(viewModel) {
                    val channel = currentChannel
                    if (channel != null) {
                        val position = categoriesLiveData.value?.indexOf(category) ?: -1
                        val videoSessionId = player.videoSessionId
                        if (category.id != -1) {
                            analytics.evgenAnalytics.trackSmartHubCategoryNavigated(channel.name, channel.contentId,
                                    videoSessionId, videoSessionId, category.title, category.id.toString(), position + 1)
                        } else {
                            analytics.evgenAnalytics.trackSmartHubCategoryNavigated(channel.name, channel.contentId,
                                    videoSessionId, videoSessionId, category.title, "all", position + 1)
                        }
                    }

                    val videoSessionId = player.videoSessionId
                    if (category.id != -1) {
                        analytics.evgenAnalytics.showChannelList(category.title, category.id.toString(),
                                videoSessionId, videoSessionId)
                    } else {
                        analytics.evgenAnalytics.showChannelList(category.title, "all",
                                videoSessionId, videoSessionId)
                    }
                }
            }
            with(viewModel) {
                Timber.d("onCategoryClicked: %s", category)
                // The click marks the category as chosen by the user and puts it on the carousel.
                // The controls then switch to the inline grid.
                categoryUserSelected = true
                carouselCategory.value = category
            }
            controlsPresenter?.let { presenter ->
                presenter.categoriesPresenter.setCategoryState(CategoryState.INLINE)
                presenter.applyCategoryState()

                presenter.controlsView.hideBottomContainer()
                presenter.channelsGridPresenter.gridView.setVisible(true)

                // The grid container gets a dark background and focus. If the no-channels screen
                // is displayed, its reload button takes focus instead.
                presenter.controlsView.channelsGridContainer?.run {
                    setVisible(true)
                    setBackgroundResource(R.color.dark_gray_90)
                }
                presenter.controlsView.categoryHintContainer?.setVisible(false)
                val noChannelsScreen = presenter.controlsView.noChannelsScreen
                if (noChannelsScreen != null && noChannelsScreen.isDisplayed()) {
                    presenter.controlsView.noChannelsScreen?.reloadButton?.requestFocus()
                } else {
                    presenter.controlsView.channelsGridContainer?.requestFocus()
                }
            }
        }

        override fun onSmarthubOpened()
        {
            // Only logs the smart hub opening, and only while a channel is current.
            with(viewModel) {
                val channel = currentChannel
                if (channel != null) {
                    val videoSessionId = player.videoSessionId
                    analytics.evgenAnalytics.trackSmartHubShowed(channel.name, channel.contentId,
                            videoSessionId, videoSessionId, EvgenAnalytics.SmarthubOpenedBy.Click)
                }
            }
        }

        override fun onChannelsOpened()
        {
            with(viewModel) {
                // channelSwitchCount is reset on every open. The program comes from the active
                // channel's data through currentProgram. If there is no program,
                // program?.id.toString() sends the text "null".
                channelSwitchCount = 0
                val channel = currentChannel
                if (channel != null) {
                    val program = activeChannelIndexLiveProvider.liveDataForContent(channel.contentId)?.value?.let { currentProgram(it) }
                    val videoSessionId = player.videoSessionId
                    analytics.evgenAnalytics.showChannelControl(channel.name, channel.contentId,
                            program?.id.toString(), videoSessionId, videoSessionId,
                            EvgenAnalytics.PlayerTVChannelesOpenedBy.Click)
                }
            }
        }

        override fun onReloadChannelsClicked() {
            // Retries with the currently selected category, where null stands for all channels.
            viewModel.loadChannels(viewModel.selectedCategory.value)
        }

        override fun onProgramListRequested(channelId: String)
        {
            // Loads the programs and logs the navigation. It then hides the channels, fills the
            // program panel's header and shows the panel with focus on its list.
            with(viewModel) {
                // Loads the programs between the view model's two periods and posts them to
                // programsState, which the observer in onViewCreated forwards to the program
                // presenter.
                val programs = getTvChannelProgramsInteractor
                    .getPrograms(channelId, TvPlayerViewModel.PROGRAMS_BACKWARD_PERIOD_SECONDS, TvPlayerViewModel.PROGRAMS_FORWARD_PERIOD_SECONDS)
                    .doOnError(ProgramsErrorConsumer(this, channelId))
                loadInto(programs, programsState)

                // Player.Navigated uses the same session id for vsid and psid. Its meta is built
                // from 3 and an interfaces map that gives Player.General version 1.
                val videoSessionId = player.videoSessionId
                val evgenAnalytics = analytics.evgenAnalytics
                val params = LinkedHashMap<String, Any>()
                params["orientation"] = EvgenAnalytics.Orientation.Horizontal.eventValue
                params["remoteMode"] = EvgenAnalytics.RemoteMode.Disabled.eventValue
                params["vsid"] = videoSessionId
                params["psid"] = videoSessionId
                params["usageType"] = EvgenAnalytics.PlayerUsageType.Button.eventValue
                params["to"] = EvgenAnalytics.PlayerNavigatedV3To.TvProgramScreen.eventValue
                params["from"] = "player_screen"
                val interfaces = HashMap<String, Any>()
                val general = HashMap<String, Any>()
                general["version"] = 1
                interfaces["Player.General"] = general
                params["_meta"] = evgenAnalytics.makeMeta(3, interfaces)
                evgenAnalytics.trackEvent("Player.Navigated", params)
            }
            controlsPresenter?.tryHideChannels(false)

            programPresenter?.let { presenter ->
                val channel = viewModel.currentChannel!!
                presenter.channelLogo.loadImage(sizedImageUrl(channel.logoUrl, "216x216"), R.drawable.bg_circle_white_20)
                presenter.channelName.text = channel.name
                val channelName = channel.name
                // The set is cloned from the container's current constraints before editing, so
                // applyTo changes only channel_name's end constraint.
                presenter.constraintSet.clone(presenter.container)
                // short names are centered under the logo
                if (channelName.length <= 3) {
                    // For example, a three-letter name is centered with its end tied to the logo's
                    // end, while a four-letter name is left-aligned and its end constraint is
                    // cleared.
                    presenter.channelName.gravity = Gravity.CENTER_HORIZONTAL
                    presenter.constraintSet.connect(R.id.channel_name, ConstraintSet.END, R.id.channel_logo, ConstraintSet.END)
                } else {
                    presenter.channelName.gravity = Gravity.START
                    presenter.constraintSet.clear(R.id.channel_name, ConstraintSet.END)
                }
                presenter.constraintSet.applyTo(presenter.container)
            }

            programPresenter?.let { presenter ->
                presenter.nowTime.observe(presenter.lifecycleOwner, presenter.nowTimeObserver)
                presenter.audioTrackData.observe(presenter.lifecycleOwner, presenter.audioTrackObserver)
                presenter.subtitlesTrackData.observe(presenter.lifecycleOwner, presenter.subtitlesTrackObserver)
                // Any running animation is cancelled before a 300 ms fade to full alpha.
                // Visibility is set right away so the fade can be seen.
                presenter.container.animation?.cancel()
                presenter.container.animateAlpha(1f, 300L, interpolator = TvProgramViewPresenter.alphaInterpolator.value)
                presenter.container.visibility = View.VISIBLE
                presenter.programList.requestFocus()
                // Focus moves to the program list first, and then the presenter's onShow runs.
                presenter.onShow()
            }
        }
    }

    // Exposes the creative to TvPlayerView through a provider. Before inflation and after
    // onDestroyView the provider returns null, so each call does nothing or reports false.
    class CreativeAdapter(private val provider: () -> InteractiveCreativeView?) : TvPlayerView.Creative {

        private val creativeView: InteractiveCreativeView?
            get() = provider()

        override fun expand() {
            creativeView?.expand()
        }

        override fun requestFocus() {
            creativeView?.requestFocus()
        }

        override fun isFocused(): Boolean =
            creativeView?.isFocused ?: false

        override val state: TvPlayerView.Creative.State
            get() {
                creativeView?.let { creativeView ->
                    (creativeView.state as? ViewState.IframeLoaded)
                        ?.creativeState?.let { it as? AdEvent.Started }
                        ?.let { state ->
                            return when {
                                state.expanded -> TvPlayerView.Creative.State.Active.Expanded
                                else           -> TvPlayerView.Creative.State.Active.Collapsed
                            }
                        }
                }

                return TvPlayerView.Creative.State.HiddenState
            }

        override fun toggle() {
            creativeView?.toggle()
        }
    }

    companion object {
        /**
         * Index assumed when the view model has no selected channel.
         */
        const val INITIAL_INDEX = 0
        /**
         * Delay between postTask runs.
         */
        private val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L)
    }
}
