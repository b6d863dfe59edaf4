/*
 * Builds a TV player controls overlay. After inflation it finds its child views, adds a
 * music-deepdive button and a skip button, and listens to player events to refresh the position,
 * the buffered position and the time left. It passes time-bar scrub and key events on to callbacks
 * the host assigns. Showing the controls animates them in, and a posted hideAction hides them
 * later; key presses cancel that timer and reset it. The host must set player and call
 * configureTrackPresenter before showing tracks, sending key events or hiding visible controls,
 * because those steps use tracksPresenter.
 */
package ru.syreno.tv.presentation.player

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.math.MathUtils
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.content.TrackVariantItem

import tv.player.CallbackAnimationListener

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

import duration.toHumanDuration

import org.joda.time.format.DateTimeFormatter

import ru.syreno.tv.hd.presentation.base.view.bubble.BubblePosition
import ru.syreno.tv.hd.presentation.base.view.bubble.showBubble
import ru.syreno.tv.presentation.base.view.SkippableButton
import ru.syreno.tv.presentation.player.timebar.PreviewTimeBar
import ru.syreno.tv.utils.createFormatter

import ru.syreno.zeasn.tv.R

import security.minDelay

import app.program.list.TrackVariantsView


import java.util.concurrent.TimeUnit

class NewPlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.EventListener, PreviewTimeBar.ScrubListener {

    lateinit var logo: ImageView
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var buttonsStart: LinearLayout
    lateinit var buttonsEnd: LinearLayout
    private lateinit var trackDock: ViewGroup
    lateinit var logoContainer: ViewGroup
    lateinit var controlsContainer: ViewGroup
    lateinit var timeBar: PreviewTimeBar
    lateinit var tracksPresenter: TrackVariantsView
    /**
     * When true, showControls starts the deepdive button's pulse animations.
     */
    var musicDeepdiveEnabled = false
    lateinit var musicDeepdiveButton: MusicDeepdiveWidget
    private lateinit var timeLeft: TextView
    lateinit var skipButton: SkippableButton
    var placeholderView: View? = null

    /**
     * Posted by scheduleAutoHide and removed on key down and in hideControls, so at most one hide
     * is pending.
     */
    val hideAction: Runnable = Runnable { hideControls() }
    /**
     * showMusicDeepdiveHint posts this again each time it runs, so the hint repeats every
     * HINT_DELAY_MS until hideControls removes it or its conditions fail.
     */
    val hintAction: Runnable = Runnable { showMusicDeepdiveHint() }

    var player: Player? = null

    /**
     * Used when at least one whole hour is left; the mm:ss formatter below covers shorter times.
     */
    private val timeFormatterWithHours: DateTimeFormatter by lazy { createFormatter("H:mm:ss", true) }
    private val timeFormatterWithoutHours: DateTimeFormatter by lazy { createFormatter("mm:ss", true) }
    val updateProgressAction: Runnable = Runnable { updateProgress() }

    /**
     * Reset when a scrub starts and raised on each scrub move, so it counts the moves in the
     * current scrub.
     */
    var seekCount = 0
    var seekToCallback: ((Long) -> Unit)? = null
    var doOnAutoHide: () -> Unit = {}
    /**
     * Receives true with the position when a scrub starts, and false on each move.
     */
    var srubCallback: (Boolean, Long) -> Unit = { _, _ -> }
    var playCallback: () -> Unit = {}
    var pauseCallback: () -> Unit = {}
    var stopCallback: () -> Unit = {}
    var playPauseCallback: () -> Unit = {}
    var onTrackSelectorVisibilityChanged: (visible: Boolean) -> Unit = {}
    var onMusicDeepdiveButtonClick: (() -> Unit)? = null
    var onMusicDeepdiveButtonShowed: (() -> Unit)? = null
    var onMusicDeepdiveHintShowed: (() -> Unit)? = null
    var onSkipButtonShowed: (() -> Unit)? = null
    /**
     * Holds the dismiss function that showBubble returns; dismissHint calls it once and clears it.
     */
    private var hintDismissAction: (() -> Unit)? = null

    /**
     * Sets every lateinit view field, so it must run before any other method that reads them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        logo = findViewById(R.id.logo)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        buttonsStart = findViewById(R.id.buttons_start)
        buttonsEnd = findViewById(R.id.buttons_end)
        trackDock = findViewById(R.id.track_dock)
        logoContainer = findViewById(R.id.logoContainer)
        controlsContainer = findViewById(R.id.controls_container)
        timeLeft = findViewById(R.id.time_left)
        // The layout is inflated without attaching and then added by hand; its root must be a
        // MusicDeepdiveWidget or the cast fails.
        musicDeepdiveButton =
            LayoutInflater.from(context).inflate(R.layout.new_player_music_deepdive_button, buttonsStart, false)
                .also(buttonsStart::addView) as MusicDeepdiveWidget
        musicDeepdiveButton.setOnClickListener { onMusicDeepdiveButtonClick?.invoke() }
        timeBar = findViewById<PreviewTimeBar>(R.id.timeBar).also {
            // Registering as a listener routes scrub and key callbacks to the overrides below.
            it.listeners.add(this)
            it.setPlayedProgressTextView(findViewById(R.id.playedProgress))

            // Attach the preview container to the time bar's preview controller
            val previewContainer = findViewById<ViewGroup>(R.id.previewContainer)
            val previewController = it.previewController
            previewController.container = previewContainer
            // The preview container is hidden when the controller has previews turned off.
            previewContainer.visibility = if (previewController.previewEnabled) View.VISIBLE else View.GONE
            previewController.previewImageView = previewController.container?.findViewById(R.id.previewImage)
            previewController.previewProgressView = previewController.container?.findViewById(R.id.previewProgress)
            // Runs after the image and progress views are assigned, so the preview can use them.
            previewController.updatePreview()
        }

        skipButton = LayoutInflater.from(context).inflate(R.layout.new_player_skippable_button, buttonsEnd, false)
            .also(buttonsEnd::addView) as SkippableButton
    }

    /**
     * Replaces all start buttons on each call, and each button shows an icon and a title.
     */
    fun setButtonsStart(buttons: List<ControlButton>) {
        val inflater = LayoutInflater.from(context)
        buttonsStart.removeAllViews()
        buttons.forEach { button ->
            val view = inflater.inflate(R.layout.new_player_button_full, buttonsStart, false)
            buttonsStart.addView(view)
            val iconView = view.findViewById<ImageView>(R.id.buttonIcon)
            val titleView = view.findViewById<TextView>(R.id.buttonText)
            view.setOnClickListener { button.onClick() }
            iconView.setImageDrawable(button.icon)
            titleView.text = button.text
        }
        // removeAllViews also detached the deepdive button, so it is added back and always sits
        // last.
        buttonsStart.addView(musicDeepdiveButton)
    }

    /**
     * Builds the track selector inside trackDock, replacing any earlier one; this must be called
     * before showTracks, dispatchKeyEvent or hideControls.
     */
    fun configureTrackPresenter(
        lifecycleOwner: LifecycleOwner,
        audioTracks: LiveData<List<TrackVariantItem>>,
        subtitlesTracks: LiveData<List<TrackVariantItem>>,
        onAudioSelected: (String) -> Unit,
        onSubtitleSelected: (String) -> Unit,
    ) {
        tracksPresenter = TrackVariantsView(
            trackDock, true, lifecycleOwner, audioTracks, subtitlesTracks, onAudioSelected, onSubtitleSelected,
        )
    }

    /**
     * While the track selector is open, the controls stay up for TRACKS_HIDE_DELAY_MS.
     */
    fun showTracks() {
        scheduleAutoHide(TRACKS_HIDE_DELAY_MS)
        onTrackSelectorVisibilityChanged(true)
        // The lambda reports the selector as closed through the same callback when the presenter
        // calls it.
        tracksPresenter.show { onTrackSelectorVisibilityChanged(false) }
    }

    /**
     * Appends without clearing, so the skip button stays and repeated calls add more buttons; the
     * added view is returned.
     */
    fun addEndButton(inflater: LayoutInflater, button: ControlButton): View =
        inflater.inflate(R.layout.new_player_button_simple, buttonsEnd, false).also { view ->
            val iconView = view.findViewById<ImageView>(R.id.buttonIcon)
            iconView.setImageDrawable(button.icon)
            view.setOnClickListener { button.onClick() }
            buttonsEnd.addView(view)
        }

    /**
     * Pending hide and hint actions are cancelled before the visibility check, so they cannot fire
     * later even when the view is already hidden.
     */
    fun hideControls() {
        removeCallbacks(hideAction)
        removeCallbacks(hintAction)
        if (visibility != View.VISIBLE) {
            return
        }
        tracksPresenter.dismiss()
        // Stops the deepdive pulse and unselects the button so the next showControls starts it
        // fresh.
        musicDeepdiveButton.removeCallbacks(musicDeepdiveButton.resetRunnable)
        musicDeepdiveButton.isSelected = false
        musicDeepdiveButton.coverImage.clearAnimation()
        musicDeepdiveButton.pulseBackground.clearAnimation()
        animateContainer(logoContainer, R.anim.tv_slide_out_top_anim)
        AnimationUtils.loadAnimation(context, R.anim.tv_slide_out_bottom_anim).apply {
            // Only the bottom animation's end hides this whole view, and only while it is still
            // attached.
            setAnimationListener(CallbackAnimationListener {
                if (isAttachedToWindow) {
                    visibility = View.GONE
                }
            })
        }.let(controlsContainer::startAnimation)
    }

    /**
     * The auto-hide is scheduled first, but it is only posted while attached. Each call fires the
     * shown callbacks again for the buttons that are visible.
     */
    fun showControls() {
        scheduleAutoHide()
        visibility = View.VISIBLE
        // Focus goes to the time bar so D-pad keys scrub at once.
        timeBar.requestFocus()
        if (musicDeepdiveEnabled) {
            musicDeepdiveButton.postDelayed(
                musicDeepdiveButton.resetRunnable,
                MusicDeepdiveWidget.PULSE_DELAY_MS
            )
            musicDeepdiveButton.coverImage.startAnimation(musicDeepdiveButton.imageAnimation)
            musicDeepdiveButton.pulseBackground.startAnimation(musicDeepdiveButton.backgroundAnimation)
        }
        if (musicDeepdiveButton.isVisible) {
            onMusicDeepdiveButtonShowed?.invoke()
        }
        if (skipButton.isVisible) {
            onSkipButtonShowed?.invoke()
        }
        animateContainer(logoContainer, R.anim.tv_slide_in_top_anim)
        animateContainer(controlsContainer, R.anim.tv_slide_in_bottom_anim)
        // Starts the periodic progress refresh while the controls are shown.
        updateProgress()
    }

    fun showMusicDeepdiveHint() {
        // The hint shows only while the button and the start row are visible and the track dock is
        // hidden.
        if (musicDeepdiveButton.isVisible && buttonsStart.isVisible && !trackDock.isVisible) {
            postDelayed(hintAction, HINT_DELAY_MS)
            onMusicDeepdiveHintShowed?.invoke()
            hintDismissAction = musicDeepdiveButton.showBubble(
                BubblePosition.TOP_CENTER,
                R.string.music_deepdive_hint,
                R.dimen.music_deepdive_hint_bubble_spacing,
                false,
                false,
                0,
                R.dimen.music_deepdive_hint_bubble_width,
            )
        }
    }

    /**
     * Returning while detached also ends the self-rescheduling refresh chain.
     */
    fun updateProgress() {
        if (!isAttachedToWindow) {
            return
        }

        val position = player?.currentPosition ?: 0L
        val bufferedPosition = player?.bufferedPosition ?: 0L
        player?.let { player ->
            val timeLeftValue = player.contentDuration - player.currentPosition

            // Time left is empty when the duration is unset or the position has passed it. For
            // example, 5,400,000 ms minus 1,800,000 ms leaves 3,600,000 ms, which is one hour, so
            // H:mm:ss is used; 3,599,999 ms gives zero hours, so mm:ss is used.
            val timeString = if (player.contentDuration == C.TIME_UNSET || timeLeftValue < 0) {
                ""
            } else {
                val timeLeftDuration = player.contentDuration - player.currentPosition
                val formatter =
                    if (TimeUnit.MILLISECONDS.toHours(timeLeftDuration) > 0) {
                        timeFormatterWithHours
                    } else {
                        timeFormatterWithoutHours
                    }
                "${toHumanDuration(formatter, timeLeftDuration)}"
            }
            timeLeft.text = timeString
        }

        timeBar.setPosition(position)
        timeBar.setBufferedPosition(bufferedPosition)

        // Removing any pending update first keeps only one refresh queued.
        removeCallbacks(updateProgressAction)

        // Schedule an update if necessary.
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        if (player?.isPlaying == true) {
            // For example, a position of 12,345 ms gives 1000 - 345 = 655 ms until the next whole
            // second.
            val mediaTimeDelay = 1000 - position % 1000
            // Limit delay to the start of the next full second.
            val delayMs = timeBar.getPreferredUpdateDelay().minDelay(mediaTimeDelay)
            val playbackSpeed = player?.playbackParameters?.speed ?: 0f
            // The delay is scaled by speed and clamped to 16..1000 ms. At speed 2.0, 655 ms
            // becomes 327 ms; at speed 0.5 it becomes 1310 ms, clamped to 1000 ms. A zero or
            // missing speed uses 1000 ms.
            val delayMs2 = if (playbackSpeed > 0) {
                MathUtils.clamp((delayMs / playbackSpeed).toLong(), 16, 1000L)
            } else {
                //min fps
                1000L
            }
            postDelayed((updateProgressAction), delayMs2)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            postDelayed((updateProgressAction), 1000)
        }
    }

    /**
     * Reads the duration of the current window, converted from microseconds to milliseconds, and
     * uses 0 for an empty timeline. It does nothing when there is no player.
     */
    fun updateDuration() {
        player?.let { player ->
            var duration = 0L
            val timeline = player.currentTimeline
            if (!timeline.isEmpty) {
                val window = Timeline.Window()
                timeline.getWindow(player.currentWindowIndex, window)
                duration = C.usToMs(window.durationUs)
            }
            timeBar.setDuration(duration)
            updateProgress()
        }
    }

    /**
     * Changes in play state may start or stop the refresh chain, so they restart it through
     * updateProgress.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        updateProgress()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updateProgress()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updateProgress()
    }

    /**
     * A discontinuity or a new timeline may change the current window, so the duration is read
     * again.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        updateDuration()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        updateDuration()
    }

    override fun onScrubStart(timeBar: PreviewTimeBar, position: Long) {
        seekCount = 0
        srubCallback(true, position)
    }

    override fun onScrubMove(timeBar: PreviewTimeBar, position: Long) {
        seekCount++
        srubCallback(false, position)
    }

    /**
     * A seek is made only when the scrub ends without being cancelled and a seekToCallback is set.
     */
    override fun onScrubStop(timeBar: PreviewTimeBar, position: Long, canceled: Boolean) {
        if (!canceled) {
            seekToCallback?.invoke(position)
        }
    }

    override fun onStopKey(timeBar: PreviewTimeBar) {
        stopCallback()
    }

    /**
     * The previous key maps to playCallback and the next key maps to pauseCallback.
     */
    override fun onPreviousKey(timeBar: PreviewTimeBar) {
        playCallback()
    }

    override fun onNextKey(timeBar: PreviewTimeBar) {
        pauseCallback()
    }

    override fun onSelectKey(timeBar: PreviewTimeBar) {
        playPauseCallback()
    }

    /**
     * A key down dismisses the hint and cancels the auto-hide, so the controls stay up while a key
     * is held. Any other action, or a null event, starts the timer again: one minute while the
     * track selector is visible, five seconds otherwise. The event always goes on to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            dismissHint()
            removeCallbacks(hideAction)
        } else {
            if (tracksPresenter.isVisible()) {
                scheduleAutoHide(TRACKS_HIDE_DELAY_MS)
            } else {
                scheduleAutoHide()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Replaces any pending hide; when detached, the pending hide is only cancelled.
     */
    fun scheduleAutoHide(delayMs: Long = HIDE_DELAY_MS) {
        removeCallbacks(hideAction)
        if (isAttachedToWindow) {
            postDelayed(hideAction, delayMs)
        }
    }

    private fun animateContainer(target: View, animRes: Int, onEnd: () -> Unit = {}) {
        AnimationUtils.loadAnimation(context, animRes).apply {
            setAnimationListener(CallbackAnimationListener(onEnd))
        }.let(target::startAnimation)
    }

    /**
     * Clearing the action makes a second call do nothing.
     */
    fun dismissHint() {
        hintDismissAction?.invoke()
        hintDismissAction = null
    }

    companion object {
        const val NO_FLAGS = 0
        /**
         * 5,000 ms for normal auto-hide, 60,000 ms while tracks are shown, and 5,000 ms between
         * hint repeats.
         */
        val HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(5)
        val TRACKS_HIDE_DELAY_MS = TimeUnit.MINUTES.toMillis(1)
        val HINT_DELAY_MS = TimeUnit.SECONDS.toMillis(5)
    }

    /**
     * Start buttons show the icon and the text, while end buttons from addEndButton show only the
     * icon.
     */
    data class ControlButton(
        val text: String,
        val icon: Drawable,
        val onClick: () -> Unit
    )

}
