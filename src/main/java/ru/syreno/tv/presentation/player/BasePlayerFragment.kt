/*
 * Provides the shared base for TV player screens: it drives playback through a view model, a
 * player adapter and a leanback glue, and mirrors the view model's LiveData on the custom controls
 * and overlay panels. onCreate registers the view model as a lifecycle observer, starts content
 * that is not yet prepared, and builds the adapter and glue from capability flags read once.
 * onViewCreated fills the controls view, inflates the subtitle, video-info and age-restriction
 * views, and subscribes each view model stream to a render method. The play, pause and stop
 * methods show an animated indicator that is hidden 1.2 s later. A back stack listener is added at
 * the end of onViewCreated and removed in onDestroyView, and the keep-screen-on flag is held only
 * between onStart and onStop.
 */
package ru.syreno.tv.presentation.player

import app.analytics.params.NestedIntMapWriter
import app.analytics.params.OrientationModeParams
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.leanback.widget.PlayerControlsRowPresenter
import autoscale.isAutoscaling
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import app.android.res.DeviceFeatures
import core.dpToPx
import app.android.res.getDrawableCompat
import app.callbacks2.MusicDeepdiveViewModel2 as MusicDeepdiveSharedViewModel
import deeplink.IntentHolder
import app.content4.ErrorInfo
import app.featureflags.ProfileChoiceFlagHolder as MusicDeepdiveFlag
import java.util.concurrent.TimeUnit
import listeners.VideoLayoutChangeListener
import view.ObserverDispatcher2 as DeepdiveMusicObserver
import org.koin.android.ext.android.inject
import tv.player.BackStackFocusListener
import tv.player.ExoPlayerAdapter
import tv.player.MusicDeepdiveFullscreenFragment
import app.preferences.AspectRatioCorrectedPreference
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.domain.model.playerdata.PlayerData
import player.ui.state.TrackState as PlayerMusicDeepdiveButtonState
import player.ui.state.SkipState as PlayerSkipButtonState
import player.ui.state.TrailerControlsState as PlayerTrailerControlsState
import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction
import ru.syreno.domain.model.playerdata.PlayerWatchNextAction
import player.ui.state.WatchNextState as PlayerWatchNextState
import ru.syreno.domain.navigation.screens.MusicDeepdiveFullArgs
import ru.syreno.domain.notification.Notification
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel
import ru.syreno.lib.player.data.model.PlaybackStatus
import ru.syreno.tv.presentation.base.BaseVideoFragment
import ru.syreno.tv.presentation.base.view.AgeRestrictionView
import ru.syreno.tv.presentation.base.view.SkippableButton
import ru.syreno.tv.utils.BackHandler
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.dismissMessageFragment
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.isVisible
import ru.syreno.tv.utils.loadImageWithFallback
import ru.syreno.tv.utils.loadImageWithTwoPlaceholders
import ru.syreno.tv.utils.putFragment
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.removeExtendedErrorFragments
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showBasicErrorFragment
import ru.syreno.zeasn.tv.R

/**
 * viewModel() and fragmentHost() are called again at nearly every use instead of being cached. A
 * subclass must therefore return the same view model instance each time, or the lifecycle
 * observer, the glue callbacks and the LiveData observers would end up bound to different objects.
 */
abstract class BasePlayerFragment<T : LeanbackBasePlayerViewModel<out PlayerData>> : BaseVideoFragment(), BackHandler {
    abstract fun fragmentHost(): FragmentHost

    abstract fun viewModel(): T

    /**
     * Consulted through isAutoscaling() in three places: the glue setup, whether the resize button
     * is created, and whether applyVideoSize skips resizing.
     */
    val playerComponent: DeviceFeatures by inject()

    /**
     * Assigned once in onCreate. Subclasses may read it but not reassign it, and reading it before
     * onCreate throws because it is lateinit.
     */
    protected lateinit var playerGlue: PlayerGlue
        private set

    /**
     * Built in onCreate before the glue because the glue takes it. It also backs
     * isControlsOverlayAllowed, so play, pause and stop all decide from its isPlaying.
     */
    protected lateinit var playerAdapter: ExoPlayerAdapter
        private set

    /**
     * Assigned in onViewCreated. renderSubtitles and the show/hide overlay methods touch it
     * without a check, so they must not run before the view exists.
     */
    private lateinit var subtitlesTextView: TextView
    /**
     * Set from the video-info layout and rewritten on every videoSizeLiveData emission.
     */
    private lateinit var videoSizeTextView: TextView
    private val sharedViewModel: MusicDeepdiveSharedViewModel by activityViewModels()

    /**
     * Not injected here, so it must be assigned before sharedViewModel.deepdiveData emits; that
     * observer calls setIntent(null) on it and would throw otherwise.
     */
    lateinit var initialDeepLinkProvider: IntentHolder
    /**
     * Holds the indicator animation that is running, so showPlaybackIndicator can cancel it before
     * starting a new one.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * A single instance is needed because removeCallbacks only cancels a post of this exact
     * Runnable. scheduleIndicatorHide, the scrub callback and onDestroyView all rely on that.
     */
    private val hideIndicatorRunnable =
        Runnable {
            indicatorView?.visibility = View.INVISIBLE
        }
    /**
     * Already read in onCreate (glue argument), so it must be assigned before onCreate runs; it is
     * also the stored fit/fill choice read by applyVideoSize and the resize button.
     */
    lateinit var aspectRatioIsCorrectedPreference: AspectRatioCorrectedPreference
    /**
     * Read once per view hierarchy in onViewCreated to set musicDeepdiveEnabled on the controls
     * view.
     */
    lateinit var musicDeepdiveFlag: MusicDeepdiveFlag

    /**
     * Created once, so the same listener object is added in onViewCreated and removed in
     * onDestroyView.
     */
    private val backStackListener = BackStackFocusListener(this)

    /**
     * Stays null until the first non-null age limit arrives. It is reset in onDestroyView so the
     * next view hierarchy inflates its own label.
     */
    private var ageRestrictionView: AgeRestrictionView? = null
    /**
     * Last size from videoSizeLiveData. While it is null, correctAspectRatio only stores the
     * preference: it neither resizes nor sends the analytics event.
     */
    var videoSize: Point? = null
    /**
     * Captured when the deep dive button is clicked and consumed when sharedViewModel.statusData
     * emits. It starts as true, so a status emission without a prior click calls play().
     */
    var resumeAfterDeepdive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel())
        // As PlayerHolder does: a view model that loads its own content (a sport event's) starts it once.
        if (!viewModel().isPrepared) {
            viewModel().prepareAndPlay()
        }

        playerAdapter = ExoPlayerAdapter(viewModel())
        // Every flag passed here is evaluated once, so later changes in the view model are not
        // reflected in the glue. The fourth flag uses the same getNextPlayerData(false) check that
        // gates the prev button in onViewCreated.
        playerGlue =
            PlayerGlue(
                requireContext(),
                playerAdapter,
                viewModel().hasNextVideo(),
                viewModel().getNextPlayerData(false) != null,
                viewModel().hasLiveLabel(),
                viewModel().hasSeekBar(),
                viewModel().hasLanguageAction(),
                viewModel().hasClosedCaptions(),
                playerComponent.isAutoscaling(),
                aspectRatioIsCorrectedPreference.item,
                onLiveClick = {
                    viewModel().seekTo(C.TIME_UNSET)
                },
                onLanguageClick = {
                    viewModel().trackState().audioTrack?.let {
                        viewModel().showTrackSettings(it, true)
                    }
                },
                onClosedCaptionsClick = {
                    viewModel().trackState().subtitleTrack?.let {
                        viewModel().showTrackSettings(it, false)
                    }
                },
                onAspectRatioChanged = ::correctAspectRatio,
            )
        playerGlue.title = viewModel().title
        playerGlue.subtitle = viewModel().subtitle
        playerGlue.seekProvider = PlaybackSeekDataProvider()
    }

    /**
     * Stores the choice, then resizes only if a video size is known. When checked, the base class
     * sizes the view from the video dimensions; when unchecked, playerView is stretched to the
     * root view. For example, with 1920x1080 and isChecked true, super.onVideoSizeChanged(1920,
     * 1080) runs and the event reports AspectFit. super is called directly here, which matches
     * applyVideoSize because the preference has just been set to true.
     */
    private fun correctAspectRatio(isChecked: Boolean) {
        aspectRatioIsCorrectedPreference.accept(isChecked)
        videoSize?.let { size ->
            if (isChecked) {
                super.onVideoSizeChanged(size.x, size.y)
            } else {
                view?.let { rootView ->
                    playerView?.apply {
                        layoutParams?.let { params ->
                            params.width = rootView.width
                            params.height = rootView.height
                            // Assigning layoutParams back, instead of only changing the fields,
                            // makes the view request a new layout with the new size.
                            layoutParams = params
                        }
                    }
                }
            }
            // The same session id is written to both the vsid and psid keys below.
            val videoSessionId = viewModel().player.videoSessionId
            val mode =
                if (isChecked) {
                    EvgenAnalytics.VideoGravityMode.AspectFit
                } else {
                    EvgenAnalytics.VideoGravityMode.AspectFill
                }
            val analytics = viewModel().playerTracker.analytics
            val orientation = EvgenAnalytics.Orientation.Horizontal
            val remoteMode = EvgenAnalytics.RemoteMode.Disabled
            val usageType = EvgenAnalytics.PlayerUsageType.Button
            // LinkedHashMap keeps the event parameters in insertion order.
            val params = LinkedHashMap<String, Any>()
            OrientationModeParams.putOrientationMode(orientation, params, "orientation", remoteMode, "remoteMode")
            params["vsid"] = videoSessionId
            params["psid"] = videoSessionId
            params["usageType"] = usageType.eventValue
            params["mode"] = mode.eventValue
            val meta = HashMap<String, Any>()
            val general = HashMap<String, Any>()
            NestedIntMapWriter.putNestedIntMap(1, general, "version", meta, "Player.General", general)
            params["_meta"] = analytics.makeMeta(2, meta)
            analytics.trackEvent("Player.VideoGravity.Selected", params)
        }
    }

    override fun onDestroyView() {
        // Drops a pending hide while indicatorView still holds the view; super clears it.
        indicatorView?.removeCallbacks(hideIndicatorRunnable)
        // Runs after the pending hide is removed, because super clears indicatorView.
        super.onDestroyView()
        // Forces the age-restriction observer of the next view hierarchy to inflate a fresh label
        // instead of reusing one attached to the destroyed view.
        ageRestrictionView = null

        // Removes the listener added at the end of onViewCreated.
        fragmentHost().fragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onStart() {
        super.onStart()

        // Kept only while started; onStop clears it before calling super.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onStop()
    }

    @Suppress("DuplicatedCode")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the logo and title first so nothing from an earlier binding stays visible. A logo
        // URL takes precedence, and the title shows only when there is no logo. The title gets 3
        // lines without a subtitle and 2 with one, and the subtitle text is set in every case,
        // including null.
        controlsView?.apply {
            val title = viewModel().title
            val logo = viewModel().contentUrl
            val subtitle = viewModel().subtitle

            // controls logo
            this.logo.setImageDrawable(null)
            this.title.text = ""
            this.title.setVisible(false)
            this.logo.setVisible(false)
            if (logo != null) {
                this.logo.setVisible(true)
                this.logo.loadImageWithFallback(logo)
            } else {
                if (title != null) {
                    this.title.text = title
                    this.title.setVisible(true)

                    if (subtitle == null) {
                        this.title.maxLines = 3
                    } else {
                        this.title.maxLines = 2
                    }
                }
            }
            this.subtitle.text = subtitle
        }
        // While the track selector is open, subtitles are made invisible rather than gone, so they
        // keep their place in the layout.
        this.controlsView?.onTrackSelectorVisibilityChanged = {
            subtitlesTextView.setVisibleOrInvisible(!it)
        }
        // The direction comes from comparing the target with the current position, and equal
        // positions count as forward. For example, current 60000 ms, target 70000 ms and isRight
        // true give the forward 10-second icon, an onStepSeek report and the animated indicator. A
        // call with isRight false only swaps the icon and hides the logo and both button rows. The
        // pending hide is cancelled first so the indicator stays during the scrub.
        this.controlsView?.srubCallback = { isRight, timePositionMs ->
            indicatorView?.removeCallbacks(hideIndicatorRunnable)
            if (timePositionMs - playerAdapter.currentPosition >= 0) {
                if (isRight) {
                    indicatorView?.setImageResource(R.drawable.ic_player_indicator_next_10_sec)
                    viewModel().onStepSeek()
                } else {
                    indicatorView?.setImageResource(R.drawable.ic_player_indicator_next)
                }
            } else {
                if (isRight) {
                    indicatorView?.setImageResource(R.drawable.ic_player_indicator_prev_10_sec)
                    viewModel().onStepSeek()
                } else {
                    indicatorView?.setImageResource(R.drawable.ic_player_indicator_prev)
                }
            }
            if (isRight) {
                showPlaybackIndicator()
            } else {
                controlsView?.apply {
                    logoContainer.visibility = View.GONE
                    buttonsStart.visibility = View.GONE
                    buttonsEnd.visibility = View.GONE
                }
            }
        }
        // Marks the adapter as seeking and stores the target before issuing the seek. It then
        // restores the rows hidden during scrubbing and starts the 1.2 s hide of the indicator.
        this.controlsView?.seekToCallback = { positionMs ->
            with(playerAdapter) {
                isSeeking = true
                seekPosition = positionMs
                playerController.seekTo(positionMs)
            }

            controlsView?.apply {
                logoContainer.visibility = View.VISIBLE
                buttonsStart.visibility = View.VISIBLE
                buttonsEnd.visibility = View.VISIBLE
            }
            scheduleIndicatorHide()
        }

        controlsView?.apply {
            // The flag is also what renderMusicDeepdiveButton checks, so when it is off, track
            // states never reveal the button.
            musicDeepdiveEnabled = musicDeepdiveFlag.invoke()
            musicDeepdiveButton.visibility = if (musicDeepdiveEnabled) View.VISIBLE else View.GONE
        }

        controlsView?.apply {
            onMusicDeepdiveButtonClick = {
                resumeAfterDeepdive = viewModel().player.isPlaying()
                viewModel().onMusicDeepdiveButtonClick()
            }
        }

        controlsView?.apply {
            onMusicDeepdiveHintShowed = {
                viewModel().onMusicDeepdiveHintShown()
            }
        }

        controlsView?.apply {
            onMusicDeepdiveButtonShowed = {
                viewModel().onMusicDeepdiveButtonShown()
            }
        }

        controlsView?.apply {
            onSkipButtonShowed = {
                viewModel().onSkipButtonShown()
            }
        }

        // Holds at most one entry: a single track button appears when either closed captions or a
        // language choice exists.
        val rightStart: MutableList<NewPlayerControlsView.ControlButton> = mutableListOf()

        if (viewModel().hasClosedCaptions() || viewModel().hasLanguageAction()) {
            rightStart.add(
                NewPlayerControlsView.ControlButton(
                    getString(R.string.new_player_cc_button),
                    requireContext().getDrawableCompat(R.drawable.ic_audio_and_cc)!!,
                ) {
                    controlsView?.let { controlsViewCallback ->
                        controlsViewCallback.showTracks()
                    }
                },
            )
        }

        // End-row order: the resize button if autoscaling, then the prev button if there is
        // earlier content, then the next button, and finally the skip button.
        val buttons: MutableList<NewPlayerControlsView.ControlButton> = mutableListOf()

        if (playerComponent.isAutoscaling()) {
            val btn = NewPlayerControlsView.ControlButton(
                "",
                requireContext().getDrawableCompat(R.drawable.ic_player_resize)!!,
            ) {
                // Toggles the stored preference, so each press switches between fit and fill.
                correctAspectRatio(!aspectRatioIsCorrectedPreference.item)
            }
            buttons.add(
                btn,
            )
        }

        // The button's click calls skipPrevious, despite the data being fetched through
        // getNextPlayerData.
        viewModel().getNextPlayerData(false)?.let {
            NewPlayerControlsView.ControlButton(
                "",
                requireContext().getDrawableCompat(R.drawable.ic_player_prev)!!,
            ) {
                playerAdapter.playerController.skipPrevious()
            }.also {
                buttons.add(it)
            }
        }

        // Kept apart from the other buttons because its view becomes placeholderView, which
        // renderSkips hides when a next-episode skip replaces it.
        var nextBtn: NewPlayerControlsView.ControlButton? = null

        if (viewModel().hasNextVideo()) {
            nextBtn = NewPlayerControlsView.ControlButton(
                "",
                requireContext().getDrawableCompat(R.drawable.ic_player_next)!!,
            ) {
                playerAdapter.playerController.skipNext()
            }
        }

        controlsView?.setButtonsStart(rightStart)

        // placeholderView and the end row are cleared before rebuilding, so a repeated
        // onViewCreated does not leave old buttons or a stale placeholder. placeholderView stays
        // null when there is no next video.
        controlsView?.apply {
            placeholderView = null
            val inflater = LayoutInflater.from(context)
            buttonsEnd.removeAllViews()
            for (button in buttons) {
                addEndButton(inflater, button)
            }
            placeholderView = nextBtn?.let { addEndButton(inflater, it) }
            // Added last so the skip button always sits at the end of the row, after the next
            // button.
            buttonsEnd.addView(skipButton)
        }

        // Each selection looks up the track by title in the currently selected audio or subtitle
        // track and reports it with the player's session id.
        controlsView?.configureTrackPresenter(
            viewLifecycleOwner,
            viewModel().audioTracksLiveData,
            viewModel().subtitlesLiveData,
            { trackTitle ->
                with(viewModel()) {
                    selectTrackByTitle(trackState().audioTrack, trackTitle)
                    playerTracker.trackAudioSelected(player.videoSessionId, trackTitle)
                }
            },
            { trackTitle ->
                with(viewModel()) {
                    selectTrackByTitle(trackState().subtitleTrack, trackTitle)
                    playerTracker.trackSubtitlesSelected(player.videoSessionId, trackTitle)
                }
            },
        )

        view.addOnLayoutChangeListener(VideoLayoutChangeListener(this))

        (view as ViewGroup).run {
            // Inserted at childCount - 2, so the two topmost existing children keep drawing above
            // the subtitles. For example, with 5 children the subtitles go to index 3.
            inflateLayout(R.layout.layout_subtitles)
                .also {
                    addView(it, childCount - 2)
                }.also {
                    subtitlesTextView = it as TextView
                }

            // Appended as the topmost child. Its visibility is decided once from
            // isVideoInfoVisible.
            inflateLayout(R.layout.layout_video_info)
                .also {
                    addView(it)
                }.also {
                    it.setVisible(viewModel().isVideoInfoVisible)
                }.apply {
                    findViewById<TextView>(R.id.deviceType).text = viewModel().deviceType
                    videoSizeTextView = findViewById(R.id.videoSize)
                }

            observe(viewModel().ageRestrictionLiveData) { ageLimits ->
                if (ageLimits != null) {
                    // The view is inflated once a view hierarchy, on the first non-null limit, and
                    // reused after that. A null limit leaves any existing label as it is.
                    val restrictionView = ageRestrictionView
                        ?: (inflateLayout(R.layout.layout_age_restriction_view) as AgeRestrictionView).also {
                            // Placed just below the deep dive notification so that notification
                            // draws above the label. If that view is absent, the index is -1 and
                            // the label is appended.
                            addView(it, indexOfChild(findViewById<View>(R.id.musicDeepdiveNotification)))
                            ageRestrictionView = it
                        }
                    // The label's visibility follows loadingLiveData, with a null value treated as
                    // false, and renderAgeRestriction keeps it in step afterwards.
                    restrictionView.setVisibleOrInvisible(viewModel().loadingLiveData.value ?: false)
                    restrictionView.setText(getString(R.string.player_age_restriction_label, ageLimits))
                }
            }
        }

        // renderLoading is driven by playingLiveData, not by loadingLiveData, which only toggles
        // the age label.
        observe(viewModel().loadingLiveData, ::renderAgeRestriction)
        observe(viewModel().readyPlayerLiveData, ::renderPlayer)
        observe(viewModel().playingLiveData, ::renderLoading)

        // Both error streams share showErrorDialog. A load error retries by refreshing the
        // manifest, and a playback error retries by refreshing the player.
        observe(viewModel().loadErrorLiveData) {
            showErrorDialog(it) {
                viewModel().onRefreshManifestClicked()
            }
        }
        observe(viewModel().playbackErrorLiveData) {
            showErrorDialog(it) {
                viewModel().onRefreshPlayerClicked()
            }
        }
        observe(viewModel().videoSizeLiveData) { size ->
            val w = size.first
            val h = size.second

            // Kept so a later aspect-ratio toggle can resize without waiting for a new emission.
            videoSize = Point(w, h)
            applyVideoSize(videoSize!!)

            videoSizeTextView.text = getString(R.string.player_video_size, w, h)
        }
        observe(viewModel().subtitleLiveData, ::renderSubtitles)
        observe(viewModel().playbackStatusLiveData, ::onPlaybackStatusChanged)

        viewModel().deepdiveMusicRelay.observe(viewLifecycleOwner, DeepdiveMusicObserver(this))
        observe(viewModel().musicDeepdiveState, ::renderMusicDeepdiveButton)
        // Acts only while the controls are hidden. It cancels any pending hide (a null token
        // removes all callbacks and messages), slides the panel to translation 0, and after the
        // slide posts panel.hide with the panel's display time. The shown report is sent even when
        // deepDivePanel is null.
        observe(viewModel().contentRelay) {
            if (!isControlsVisible()) {
                deepDivePanel?.let { panel ->
                    panel.handler.removeCallbacksAndMessages(null)
                    panel.isShown = true
                    panel.container.animate()
                        .translationY(0f)
                        .setInterpolator(panel.interpolator)
                        .setDuration(panel.animDuration)
                        .withEndAction { panel.handler.postDelayed(panel::hide, panel.getDisplayTime()) }
                        .start()
                }
                onMusicDeepdiveNotificationShown()
            }
        }
        observe(viewModel().skipState, ::renderSkips)
        observe(viewModel().viewState, ::renderWatchNext)
        observe(viewModel().controlsState, ::renderTrailerControls)

        observe(viewModel().notifications, ::renderNotification)

        // Closes the deep dive by removing every added fragment tagged with
        // MusicDeepdiveFragment's simple class name. It then shows the controls, resumes only if
        // playback was running at the click, and refocuses the deep dive button when it is
        // attached and visible.
        observe(sharedViewModel.statusData) {
            val host = fragmentHost()
            host.fragments?.let { fragments ->
                fragments
                    .filter { it.tag == MusicDeepdiveFragment::class.java.simpleName && it.isAdded }
                    .forEach { host.removeFragment(it) }
            }
            controlsView?.showControls()
            if (resumeAfterDeepdive) {
                viewModel().play()
            }
            controlsView?.apply {
                if (musicDeepdiveButton.isAttachedToWindow && musicDeepdiveButton.visibility == View.VISIBLE) {
                    musicDeepdiveButton.requestFocus()
                }
            }
        }
        observe(sharedViewModel.deepdiveData) {
            // Clears the held intent before opening the fullscreen deep dive fragment, which is
            // added under the tag given here.
            initialDeepLinkProvider.setIntent(null)
            fragmentHost().putFragment(
                createFragment(
                    MusicDeepdiveFullscreenFragment::class.java,
                    MusicDeepdiveFullArgs(it),
                ),
                true,
                "MusicDeepdiveFullScreenFragment",
            )
        }

        // Dismisses any leftover message fragment, then registers the back stack listener last;
        // onDestroyView removes it.
        dismissMessageFragment(fragmentHost(), null)
        fragmentHost().fragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Equals isPlaying, so play() returns early while already playing and pause() and stop()
     * return early while paused.
     */
    override fun isControlsOverlayAllowed() = playerAdapter.isPlaying

    /**
     * Back handling is decided entirely by the view model.
     */
    override fun handleBack() = viewModel().isBackBlocked()

    open fun onMusicDeepdiveNotificationShown() {
        viewModel().onMusicDeepdiveNotificationShown()
    }

    /**
     * Does nothing until the label has been inflated by the age-restriction observer.
     */
    private fun renderAgeRestriction(show: Boolean) {
        ageRestrictionView?.setVisibleOrInvisible(show)
    }

    /**
     * A null player is ignored, keeping the current one. The adapter is registered as a player
     * listener only when surfaceHostGlue exists. The controls view drops its listener from the old
     * player before switching, so it does not get events twice.
     */
    private fun renderPlayer(player: Player?) {
        if (player == null) return

        playerView?.setPlayer(player)
        playerAdapter.apply {
            this.player = player

            surfaceHostGlue?.let { host ->
                host.setSurfaceHolderCallback(SurfaceCallback())
                player.addListener(this)
            }
        }

        controlsView?.apply {
            this.player?.removeListener(this)
            this.player = player
            player.addListener(this)
            updateProgress()
        }
    }

    /**
     * Once the adapter is prepared, every emission clears extended error fragments and unmutes.
     * The loader follows the value only while the indicator is not visible, and a null
     * indicatorView counts as visible, which leaves the loader alone. Before preparation, only a
     * non-true value clears the errors and unmutes.
     */
    private fun renderLoading(loading: Boolean?) {
        if (playerAdapter.isPrepared) {
            removeExtendedErrorFragments(fragmentHost())
            viewModel().setMuted(false)
            val isIndicatorShown = indicatorView?.isVisible ?: true
            if (!isIndicatorShown) {
                loaderView?.setVisible(loading == true)
            }
        } else if (loading != true) {
            removeExtendedErrorFragments(fragmentHost())
            viewModel().setMuted(false)
        }
    }

    /**
     * Subtitles show only for non-empty text while the track presenter is not visible; a missing
     * presenter counts as not visible. The text is set even when the view stays hidden.
     */
    private fun renderSubtitles(text: String?) {
        val isSubtitlesVisible = !text.isNullOrEmpty() &&
            controlsView?.tracksPresenter?.isVisible() != true
        subtitlesTextView.setVisibleOrInvisible(isSubtitlesVisible)
        subtitlesTextView.text = text
    }

    /**
     * A null status is ignored, and the status reaches the row presenter only when it is a
     * PlayerControlsRowPresenter.
     */
    private fun onPlaybackStatusChanged(status: PlaybackStatus?) {
        if (status == null) return

        (playerGlue.playbackRowPresenter as? PlayerControlsRowPresenter)
            ?.onPlaybackStatusChanged(status)
    }

    /**
     * Works only when the deep dive feature is enabled. A ShowedTrack fills the title and cover,
     * shows the button, and reports it only if the controls view is visible. Any other state
     * reports the hint and hides the button. Separately, when canSkipIntro() holds and the
     * controls are visible, the hint is shown.
     */
    private fun renderMusicDeepdiveButton(track: PlayerMusicDeepdiveButtonState) {
        controlsView?.apply {
            if (musicDeepdiveEnabled) {
                if (track is PlayerMusicDeepdiveButtonState.ShowedTrack) {
                    musicDeepdiveButton.apply {
                        val title = track.title
                        val coverUrl = track.coverUrl

                        titleText.text = resources.getString(R.string.music_deepdive_now_playing, title)
                        coverImage.loadImageWithTwoPlaceholders(
                            coverUrl,
                            coverCornerRadius,
                            R.drawable.hd_ic_music_track_placeholder,
                            R.drawable.hd_ic_music_track_placeholder,
                        )
                    }
                    musicDeepdiveButton.visibility = View.VISIBLE
                    if (this.visibility == View.VISIBLE) {
                        onMusicDeepdiveButtonShowed?.invoke()
                    }
                } else {
                    onMusicDeepdiveHintShowed?.invoke()
                    musicDeepdiveButton.visibility = View.GONE
                }
            }
        }
        if (viewModel().canSkipIntro()) {
            if (controlsView?.isVisible == true) {
                controlsView?.showMusicDeepdiveHint()
            }
        }
    }

    /**
     * In the controls, Hidden hides the skip button and shows the next button. Shown fills the
     * skip button, reports it when it is on screen (isShown), and hides the next button only for a
     * next-episode skip. Any other state leaves both untouched.
     */
    private fun renderSkips(state: PlayerSkipButtonState) {
        controlsView?.apply {
            if (state is PlayerSkipButtonState.Hidden) {
                skipButton.visibility = View.GONE
                placeholderView?.visibility = View.VISIBLE
            } else if (state is PlayerSkipButtonState.Shown) {
                skipButton.apply {
                    setText(state.skipTitle)
                    setIcon(state.skipIcon)
                    setOnClickListener { state.onSkipClick() }
                    setOnAutoSkipCallbackListener { state.onAutoSkip?.invoke() }
                    visibility = View.VISIBLE
                    if (isShown) {
                        onSkipButtonShowed?.invoke()
                    }
                }
                placeholderView?.visibility = if (state.isNextEpisodeSkip) View.GONE else View.VISIBLE
            }
        }

        // The main-screen panel is updated only while the controls are hidden. It stores the state
        // and appears only when showSkipsOnMainScreen is set, otherwise it hides. The auto-skip
        // time is converted to ms, so 5 s becomes 5000.
        if (!isControlsVisible()) {
            primaryPanel?.run {
                this.skipState = state
                if (state is PlayerSkipButtonState.Shown && state.showSkipsOnMainScreen) {
                    firstSkipButton?.run {
                        setText(state.skipTitle)
                        setIcon(state.skipIcon)
                        setOnClickListener { state.onSkipClick() }
                        setOnAutoSkipCallbackListener { state.onAutoSkip?.invoke() }
                        setAutoSkipDuration(TimeUnit.SECONDS.toMillis(state.autoSkipDurationSec))
                    }
                    val closeButtonTitle = state.closeButtonTitle
                    // The close button appears only when it is enabled and has a non-null title.
                    if (state.closeButtonEnabled && closeButtonTitle != null) {
                        secondSkipButton?.setText(closeButtonTitle)
                        secondSkipButton?.setVisible(true)
                        secondSkipButton?.setOnClickListener { state.onCloseButtonClick?.invoke() }
                    } else {
                        secondSkipButton?.setVisible(false)
                    }
                    if (this.skipState is PlayerSkipButtonState.Shown) {
                        skipsContainer?.visibility = View.VISIBLE
                    }
                } else {
                    hide()
                }
            }

            // Focus goes to the skip button unless the deep dive panel is available.
            if (!isDeepDiveAvailable(deepDivePanel)) {
                primaryPanel?.focusSkipButton()
            }
        }

        if (!isControlsVisible()) {
            // Reports the main-screen skip as shown when it was displayed outside the controls.
            if (state is PlayerSkipButtonState.Shown && state.showSkipsOnMainScreen) {
                viewModel().onSkipButtonShown()
            }
        }
    }

    /**
     * Only runs when the panel exists and the controls are hidden. A Shown state fills the
     * buttons, title and cover, converts the auto-start time to ms (for example, 10 s becomes
     * 10000), shows the container and reports ON_SHOWN. Any other state hides the panel. Focus
     * goes to the action button unless the deep dive panel is available.
     */
    private fun renderWatchNext(state: PlayerWatchNextState) {
        if (watchNextPanel != null && !isControlsVisible()) {
            watchNextPanel?.run {
                this.state = state
                if (state is PlayerWatchNextState.Shown) {
                    val watchNext = state.watchNext
                    actionButton.setIcon(watchNext.nextButtonIcon)
                    actionButton.setText(watchNext.nextButtonTitle)
                    actionButton.setOnClickListener { onWatchNextAction(PlayerWatchNextAction.ON_NEXT_BUTTON_CLICKED) }
                    actionButton.setOnAutoSkipCallbackListener { onWatchNextAction(PlayerWatchNextAction.ON_AUTO_STARTED) }
                    actionButton.setAutoSkipDuration(TimeUnit.SECONDS.toMillis(watchNext.autoStartDurationSec))
                    cancelButton.setText(watchNext.closeButtonTitle)
                    cancelButton.setOnClickListener { onWatchNextAction(PlayerWatchNextAction.ON_CLOSE_BUTTON_CLICKED) }
                    titleView.text = watchNext.title
                    coverView.setImageDrawable(watchNext.coverImage)
                    if (this.state is PlayerWatchNextState.Shown) {
                        container.visibility = View.VISIBLE
                        this.onWatchNextAction.invoke(PlayerWatchNextAction.ON_SHOWN)
                    }
                } else {
                    hide()
                }
            }

            if (!isDeepDiveAvailable(deepDivePanel)) {
                watchNextPanel?.focusButton()
            }
        }
    }

    /**
     * Skips a state equal to the one already on the panel, so repeated emissions do not reload the
     * logo or move focus. Otherwise it updates visibility, logo and favorite icon, and requests
     * focus only when canRequestFocus() allows it.
     */
    private fun renderTrailerControls(state: PlayerTrailerControlsState) {
        trailerPanel?.run {
            if (this.state != state) {
                this.state = state
                container.setVisibleOrInvisible(state.showControls)
                logo.loadImageWithFallback(state.logo)
                (actionButton as SkippableButton).setIcon(
                    if (state.isFavorite) {
                        R.drawable.ic_trailer_remove_from_favorite
                    } else {
                        R.drawable.ic_trailer_add_to_favorite
                    },
                )
                if (canRequestFocus()) {
                    focusedView.requestFocus()
                }
            }
        }
    }

    /**
     * Removing the earlier post first keeps only one hide pending, so each call restarts the full
     * 1200 ms window.
     */
    private fun scheduleIndicatorHide() {
        indicatorView?.removeCallbacks(hideIndicatorRunnable)
        indicatorView?.postDelayed(hideIndicatorRunnable, 1200L)
    }

    /**
     * Scales the target down from 1.2 to 1 on both axes at once over 200 ms.
     */
    fun createScaleAnimator(target: View) =
        AnimatorSet().apply {
            duration = 200
            val playAnimators =
                buildList<Animator> {
                    ObjectAnimator.ofFloat(target, View.SCALE_X, 1.2f, 1f).also(::add)
                    ObjectAnimator.ofFloat(target, View.SCALE_Y, 1.2f, 1f).also(::add)
                }
            playTogether(playAnimators)
        }

    /**
     * Cancels any running indicator animation, shows the indicator and hides the loader. It then
     * runs the 200 ms scale together with a 0 to 1 fade over PLAYBACK_ANIMATION_DURATION_MS. The
     * fade is added only if indicatorView.isVisible holds when the set is built. Without an
     * indicatorView, animatorSet becomes null and nothing starts.
     */
    fun showPlaybackIndicator() {
        animatorSet?.cancel()

        indicatorView?.setVisibleOrInvisible(true)
        loaderView?.setVisibleOrInvisible(false)
        animatorSet =
            indicatorView?.run {
                AnimatorSet().apply {
                    val alphaAnimator =
                        AnimatorSet().apply {
                            duration = PLAYBACK_ANIMATION_DURATION_MS
                            val playAnimators =
                                buildList<Animator> {
                                    ObjectAnimator.ofFloat(this@run, View.ALPHA, 0f, 1f).also(::add)
                                }
                            playTogether(playAnimators)
                        }
                    val playAnimators =
                        buildList<Animator> {
                            createScaleAnimator(this@run).also(::add)
                            if (this@run.isVisible) {
                                alphaAnimator.also(::add)
                            }
                        }
                    // The outer set has no duration of its own, so each child keeps its own
                    // duration: 200 ms for the scale and 100 ms for the fade.
                    playTogether(playAnimators)
                }
            }
        animatorSet?.start()
    }

    /**
     * Returns early while already playing. Otherwise it shows the play indicator, schedules its
     * hide, starts playback and hides the controls overlay.
     */
    override fun play() {
        if (isControlsOverlayAllowed()) return

        indicatorView?.apply {
            setImageResource(R.drawable.player_play_indicator)

            showPlaybackIndicator()
            scheduleIndicatorHide()
        }

        playerAdapter.play()
        hideControlsOverlay(true)
    }

    /**
     * Acts only while playing. It shows the pause indicator and pauses, leaving the overlay as it
     * is.
     */
    override fun pause() {
        if (!isControlsOverlayAllowed()) return

        indicatorView?.apply {
            setImageResource(R.drawable.player_pause_indicator)

            showPlaybackIndicator()
            scheduleIndicatorHide()
        }

        playerAdapter.pause()
    }

    override fun playOrPause() {
        if (playerAdapter.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Acts only while playing. It shows the stop indicator, pauses, and navigates back; when
     * navigator is null, the screen stays.
     */
    override fun stop() {
        if (!isControlsOverlayAllowed()) return

        indicatorView?.apply {
            setImageResource(R.drawable.ic_player_indicator_stop)

            showPlaybackIndicator()
            scheduleIndicatorHide()
        }
        playerAdapter.pause()

        viewModel().navigator?.back()
    }

    /**
     * Shows the controls, sets muted to true, and lifts the subtitles by 90 dp over the duration
     * from the resource; the deep dive hint is shown when canSkipIntro() holds.
     */
    override fun showControlsOverlay(runAnimation: Boolean) {
        controlsView?.showControls()
        viewModel().setMuted(true)
        subtitlesTextView.apply {
            ObjectAnimator.ofFloat(this, "translationY", requireContext().dpToPx(-90f)).apply {
                duration = resources.getInteger(R.integer.player_controls_animation_duration).toLong()
                start()
            }
        }
        if (viewModel().canSkipIntro()) {
            controlsView?.showMusicDeepdiveHint()
        }
    }

    /**
     * Reverses showControlsOverlay: it hides the controls, sets muted to false, moves the
     * subtitles back to 0 and dismisses any hint.
     */
    override fun hideControlsOverlay(runAnimation: Boolean) {
        controlsView?.hideControls()
        viewModel().setMuted(false)
        subtitlesTextView.apply {
            ObjectAnimator.ofFloat(this, "translationY", requireContext().dpToPx(0f)).apply {
                duration = resources.getInteger(R.integer.player_controls_animation_duration).toLong()
                start()
            }
        }

        controlsView?.dismissHint()
    }

    /**
     * When autoscaling is on and correction is off, the size is ignored, keeping the stretched
     * layout set by correctAspectRatio. Otherwise the base class sizes the view from the video
     * dimensions.
     */
    fun applyVideoSize(size: Point) {
        if (playerComponent.isAutoscaling() && !aspectRatioIsCorrectedPreference.item) return

        super.onVideoSizeChanged(size.x, size.y)
    }

    /**
     * A null error removes the error fragments. A non-null error shows a basic error fragment
     * whose refresh button calls retry, then reports the error as shown.
     */
    private fun showErrorDialog(
        error: ErrorInfo?,
        retry: () -> Unit,
    ) {
        if (error == null) {
            removeErrorFragments(fragmentHost())
        } else {
            showBasicErrorFragment(fragmentHost(),
                error.title,
                error.message,
                getString(R.string.button_title_refresh),
                retry,
            )

            viewModel().onErrorDialogShown(error)
        }
    }

    /**
     * Forwarded unchanged to the view model.
     */
    override fun onWatchNextAction(action: PlayerWatchNextAction) {
        viewModel().onWatchNextAction(action)
    }

    /**
     * Forwarded to the view model's onTrailerViewAction.
     */
    override fun onTrailerControlsAction(action: PlayerTrailerViewAction) {
        viewModel().onTrailerViewAction(action)
    }

    private fun renderNotification(notification: Notification) {
        notificationView.applyNotification(notification)
    }

    companion object {
        /**
         * Length of the indicator fade in showPlaybackIndicator.
         */
        private const val PLAYBACK_ANIMATION_DURATION_MS: Long = 100
        const val defaultValue = 0
    }
}
