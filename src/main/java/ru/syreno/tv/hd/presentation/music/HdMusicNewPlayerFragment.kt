/*
 * Runs a TV music player screen made of a carousel of queue tracks, a seek bar, a row of control
 * buttons and a content area that shows either album artwork or lyrics. onViewCreated connects the
 * views to LiveData streams on the view model's playerDelegate. Most observers do nothing until
 * the currentEntity observer has picked a queuePresenter: the next-track presenter for radio, the
 * playing presenter otherwise. The current track position is found the same way throughout: the
 * presenter's initial position, else the delegate's queueIndex, else INITIAL_INDEX. One
 * main-thread handler hides the control overlay five seconds after the last interaction, and a
 * focus searcher on the root layout routes D-pad moves between the carousel, the progress bar and
 * the buttons.
 */
package ru.syreno.tv.hd.presentation.music

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearSnapHelper
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.player.Player
import hd.music.HdMusicTrackAdapter
import hd.music.MusicPlayerSkeleton
import ui.overlay.BaseFragment
import imaging.backgroundImageOptions
import ui.longpress.LambdaListener
import ui.longpress.DualLongPressDetector
import musicsdk.isExplicit
import app.presentation.adapter.CompositeAdapter
import ru.Marker
import ru.syreno.domain.model.MusicEntity
import ru.syreno.domain.music.MusicPlayerContent
import ru.syreno.domain.music.PlayerDelegate
import ru.syreno.domain.navigation.screens.MusicPlayerArgs
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel
import ru.syreno.tv.hd.presentation.base.presenter.HdMusicNewPlayerTrackSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicNewPlayerTrackSnippetDecorator
import ru.syreno.tv.hd.presentation.music.presenter.HdMusicNextTrackPresenter
import ru.syreno.tv.hd.presentation.music.presenter.HdMusicNotificationPresenter
import ru.syreno.tv.hd.presentation.music.presenter.HdMusicPlayerPresenter
import ru.syreno.tv.hd.presentation.music.presenter.HdMusicPlayingPresenter
import ru.syreno.tv.hd.presentation.music.presenter.MusicPlayerPresenter
import ru.syreno.tv.hd.presentation.music.view.HdFocusSearchingConstraintLayout
import ru.syreno.tv.hd.presentation.music.view.HdFocusSearchingConstraintLayout.FocusSearchResult
import ru.syreno.tv.hd.presentation.music.view.HdMusicHorizontalCarousel
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton
import ru.syreno.tv.presentation.other.ErrorFragment
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createFragmentHost
import ru.syreno.tv.utils.formatDuration
import ru.syreno.tv.utils.hideContainer
import ru.syreno.tv.utils.isDisplayed
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import urls.withoutParameters
import util.dpToPx
import util.loadImage
import java.util.concurrent.TimeUnit

class HdMusicNewPlayerFragment : BaseFragment(), Marker {

    /**
     * Child fragments, meaning the loading skeleton and the error screen, are added to and removed
     * from this container. The host is resolved on first use.
     */
    private val fragmentHost: FragmentHost by lazy {
        createFragmentHost(R.id.musicPlayerSkeleton)
    }

    /**
     * Must be assigned before onViewCreated and onStart run. Both read it directly, and so do
     * several default parameter values below.
     */
    lateinit var viewModel: HdMusicPlayerViewModel

    /**
     * Each listener gets the same seek method for both of its callbacks. The first pair therefore
     * always seeks backward and the second always forward, whichever callback the detector fires.
     * It receives key events from the progress bar.
     */
    val rewindHandler by lazy {
        DualLongPressDetector(
            LambdaListener(viewModel::seekBackward, viewModel::seekBackward),
            LambdaListener(viewModel::seekForward, viewModel::seekForward)
        )
    }

    /**
     * The overlay slides and fades with the controls. The gradient fades with it, and contentRoot
     * fades the opposite way. All three are cleared in onDestroyView.
     */
    private var controlOverlay: ViewGroup? = null
    private var overlayGradient: View? = null
    var contentRoot: ViewGroup? = null

    // Кнопка ряда управления, с которой фокус ушёл на прогресс.
    private var lastFocusedControl: View? = null
    /**
     * Set just before a focus-driven switchTrack. The next queue emission then keeps lastTrackId
     * as the focused card instead of overwriting it from the presenter, and the flag is cleared
     * again there.
     */
    var skipNextTrackChange = false
    /**
     * removeCallbacksAndMessages(null) on this handler drops every pending task, not only the hide
     * task. scheduleHide, the NoStation branch and onStop all rely on that.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance shared by the like, shuffle, repeat and explicit buttons.
     */
    private val buttonColors = HdMusicPlayerControlButton.Colors(
        R.color.transparent,
        R.color.white,
        R.color.transparent,
        R.color.white
    )
    val adapter: CompositeAdapter by lazy { createAdapter() }

    private var playerPresenter: MusicPlayerPresenter? = null
    private var notificationPresenter: HdMusicNotificationPresenter? = null
    /**
     * Replaced on every currentEntity emission. While it is null, the view observers below skip
     * their updates.
     */
    var queuePresenter: HdMusicPlayerPresenter? = null

    // Идентификатор дорожки, на которой последний раз был фокус в карусели.
    var lastTrackId: String? = null

    /**
     * Set by the error dialog's remove button. It is consumed once by the explicitFilterEnabled
     * observer after the filter is reported off.
     */
    private var explicitRemoved = false

    /**
     * Builds the carousel adapter with two callbacks: a card-focus callback that can switch the
     * playing track, and a card-click callback.
     */
    private fun createAdapter(): CompositeAdapter {
        val presenter = HdMusicNewPlayerTrackSnippetPresenter(
            { track: Track, _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Фокус перешёл на другую карточку — переключаем на неё трек.
                    val currentId = lastTrackId
                    // When lastTrackId is still null, the first focus only records the card and
                    // never switches the track. After that, only a card whose id differs from
                    // the remembered one triggers switchTrack.
                    if (currentId != null && currentId != track.id) {
                        // Must be set before switchTrack, because the resulting queue update reads
                        // and clears it.
                        skipNextTrackChange = true
                        scheduleHide()
                        queuePresenter?.switchTrack(viewModel, track)
                    }
                    // Recorded on every focus gain, including the first, so later focus changes
                    // are compared against the latest card.
                    lastTrackId = track.id
                }
            },
            { _: Track ->
                scheduleHide()
                // A click on a card restarts the hide timer and calls seekForward; it does not
                // select that card.
                viewModel.seekForward()
            }
        )
        return HdMusicTrackAdapter(presenter)
    }

    /**
     * Hidden removes any skeleton fragments and hides the container. NoStation shows the error
     * screen with two actions. Loading changes nothing.
     */
    fun handleContentState(state: PlayerDelegate.QueueState) {
        when (state) {
            PlayerDelegate.QueueState.Hidden -> {
                val host = fragmentHost
                // If the fragments list is null, nothing is removed, but the container is still
                // hidden.
                host.fragments
                    ?.filter { it.tag == MusicPlayerSkeleton::class.java.simpleName && it.isAdded }
                    ?.forEach { host.removeFragment(it) }
                fragmentHost.hideContainer()
            }

            PlayerDelegate.QueueState.Unavailable.NoStation -> {
                // Pending hide tasks are cancelled and the controls are hidden at once. Focus then
                // moves to contentRoot, away from the controls, before the error screen is added.
                handler.removeCallbacksAndMessages(null)
                animateControls(false)
                contentRoot?.requestFocus()
                val host = fragmentHost
                val title = getString(R.string.hd_music_error_explicit_title)
                val subtitle = getString(R.string.hd_music_error_explicit_subtitle)
                val buttons: List<Pair<String, () -> Unit>> = listOf(
                    getString(R.string.hd_music_error_explicit_button_ok) to {
                        // OK closes the whole activity.
                        requireActivity().finish()
                    },
                    getString(R.string.hd_music_error_explicit_button_remove) to {
                        // The flag is set before the call so that the explicitFilterEnabled
                        // observer can react to the resulting change.
                        explicitRemoved = true
                        viewModel.setExplicitAllowed(false, true)
                    }
                )
                // Adds the error screen only when no error fragment is already added, so repeated
                // NoStation emissions show one screen. A null fragments list compares as not true
                // and adds nothing.
                if (host.fragments?.none { it.tag == ErrorFragment::class.java.simpleName && it.isAdded } == true) {
                    val fragment = ErrorFragment()
                    fragment.layoutResId = R.layout.fragment_error
                    fragment.iconResId = 0
                    fragment.titleText = title
                    fragment.subtitleText = subtitle
                    fragment.buttons2 = buttons
                    fragment.isCancelable = true
                    host.addFragment(fragment)
                }
            }

            PlayerDelegate.QueueState.Unavailable.Loading -> Unit
        }
    }

    /**
     * Does nothing when the queue is null or the index is out of range. Times are converted to
     * whole seconds by truncation, for example 125900 ms gives 125, and missing progress gives 0.
     */
    private fun openTrack(index: Int) {
        viewModel.playerDelegate.queue.value?.getOrNull(index)?.let { track ->
            val progress = viewModel.playerDelegate.progress.value
            playerPresenter?.bind(
                MusicPlayerContent.AlbumArtwork(
                    track,
                    progress?.elapsedTimeMillis?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() } ?: 0,
                    progress?.totalTimeMillis?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() } ?: 0
                )
            )
        }
    }

    /**
     * Rebinds the content area for the current track. The saved content type is applied once and
     * then cleared. After that, the presenter's current content decides what is shown: nothing
     * yet, or artwork, reopens the track, and lyrics goes through applyContentState.
     */
    fun restorePlayback(index: Int = viewModel.playerDelegate.queueIndex.value ?: INITIAL_INDEX) {
        // Without a presenter, nothing is restored.
        val q = queuePresenter ?: return
        // Сначала восстанавливаем сохранённый тип контента, затем показываем текущий.
        when (viewModel.savedContentType) {
            MusicPlayerContent.Type.ALBUM -> {
                // The presenter's own position wins over the index argument here and in the steps
                // below.
                openTrack(q.getInitialPosition() ?: index)
                viewModel.savedContentType = null
            }

            MusicPlayerContent.Type.LYRICS -> {
                applyContentState(index = q.getInitialPosition() ?: index)
                viewModel.savedContentType = null
            }

            else -> {}
        }
        val content = playerPresenter?.content
        if (content == null || content is MusicPlayerContent.AlbumArtwork) {
            openTrack(q.getInitialPosition() ?: index)
        } else if (content is MusicPlayerContent.Lyrics) {
            applyContentState(index = q.getInitialPosition() ?: index)
        }
    }

    /**
     * Decides between lyrics and artwork for the track at index. Loading keeps whatever is shown.
     * A null, none or error state falls back to artwork.
     */
    private fun applyContentState(
        lyricsState: PlayerDelegate.LyricsState? = viewModel.playerDelegate.lyrics.value,
        index: Int = queuePresenter?.getInitialPosition()
            ?: viewModel.playerDelegate.queueIndex.value
            ?: INITIAL_INDEX
    ) {
        when (lyricsState) {
            is PlayerDelegate.LyricsState.LyricsLoading -> Unit
            null, PlayerDelegate.LyricsState.LyricsNone, PlayerDelegate.LyricsState.LyricsError -> openTrack(index)
            is PlayerDelegate.LyricsState.Success -> {
                // Nothing happens if the queue has no track at index.
                val track = viewModel.playerDelegate.queue.value?.getOrNull(index) ?: return
                // When the config hides explicit lyrics and the track is explicit, artwork is
                // shown even though lyrics loaded.
                if (viewModel.config.hideExplicitLyrics && track.isExplicit()) {
                    openTrack(index)
                } else if (track.id == lyricsState.forTrackId) {
                    playerPresenter?.let {
                        it.bind(MusicPlayerContent.Lyrics(track, lyricsState.syncLyrics))
                        viewModel.updateLyrics(lyricsState)
                    }
                }
            }
        }
    }

    // Скрываем панель управления через 5 секунд.
    fun scheduleHide() {
        // Restarts the timer: any earlier pending hide is dropped, so the controls hide 5000 ms
        // after the most recent call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ animateControls(false) }, 5000)
    }

    /**
     * getFocusTarget as written only returns Found. That is either the current card's item view
     * or, when that card isn't laid out, the carousel itself.
     */
    fun requestCarouselFocus(carousel: HdMusicHorizontalCarousel) {
        (getFocusTarget(carousel) as FocusSearchResult.Found).view?.requestFocus()
    }

    /**
     * Only the card at the current position is updated. If that card isn't laid out, or the state
     * is neither started, stopped nor suspended, nothing changes.
     */
    private fun updatePlayingState(carousel: HdMusicHorizontalCarousel, playerState: Player.State?) {
        val position = queuePresenter?.getInitialPosition()
            ?: viewModel.playerDelegate.queueIndex.value
            ?: INITIAL_INDEX
        val holder = carousel.findViewHolderForAdapterPosition(position)
            as? HdMusicNewPlayerTrackSnippetPresenter.HdMusicNewPlayerTrackActions ?: return
        when (playerState) {
            Player.State.STOPPED, Player.State.SUSPENDED -> holder.setPlaying(false)
            Player.State.STARTED -> holder.setPlaying(true)
            else -> {}
        }
    }

    /**
     * Showing slides the overlay to its place and fades it and the gradient in over 300 ms, while
     * contentRoot fades out. Hiding moves the overlay 100 dp down, fades it out and fades
     * contentRoot back in. Showing also restarts the hide timer.
     */
    fun animateControls(visible: Boolean) {
        controlOverlay?.animate()
            ?.translationY(if (visible) 0f else dpToPx(requireContext(), 100f).toFloat())
            ?.alpha(if (visible) 1f else 0f)
            ?.setInterpolator(if (visible) DecelerateInterpolator() else AccelerateInterpolator())
            ?.setDuration(300)
            ?.start()
        overlayGradient?.animate()?.alpha(if (visible) 1f else 0f)?.setDuration(300)?.start()
        contentRoot?.animate()?.alpha(if (visible) 0f else 1f)?.setDuration(300)?.start()
        if (visible) {
            scheduleHide()
        }
    }

    /**
     * Besides returning the current card as the focus target, this marks that card selected and
     * refreshes its playing indicator. Callers that only want the target still trigger both side
     * effects.
     */
    fun getFocusTarget(carousel: HdMusicHorizontalCarousel): HdFocusSearchingConstraintLayout.FocusSearchResult {
        val position = queuePresenter?.getInitialPosition()
            ?: viewModel.playerDelegate.queueIndex.value
            ?: INITIAL_INDEX
        // Falls back to the carousel when the card at the position isn't laid out, for example
        // before the first layout.
        val viewHolder = carousel.findViewHolderForAdapterPosition(position)
            ?: return FocusSearchResult.Found(carousel)
        (viewHolder as? HdMusicNewPlayerTrackSnippetPresenter.HdMusicNewPlayerTrackActions)?.onSelected()
        updatePlayingState(carousel, viewModel.playerDelegate.playerState.value)
        return FocusSearchResult.Found(viewHolder.itemView)
    }

    /**
     * View references and the two view-bound presenters are dropped. queuePresenter, lastTrackId
     * and the handler are left as they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controlOverlay = null
        overlayGradient = null
        contentRoot = null
        lastFocusedControl = null
        playerPresenter = null
        notificationPresenter = null
    }

    override fun onStart() {
        super.onStart()
        // attach here pairs with stop in onStop.
        viewModel.attach(requireContext())
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
        // Pending hide tasks are cancelled, so none runs while the screen is stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the extra is missing or has another type.
        val args = arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as MusicPlayerArgs
        val musicEntity = args.musicEntity
        // The skeleton is shown only for entities that still need loading. It is removed when the
        // queue state becomes Hidden.
        if (musicEntity.isNeedLoading) {
            val host = fragmentHost
            if (host.fragments?.none { it.tag == MusicPlayerSkeleton::class.java.simpleName && it.isAdded } == true) {
                host.addFragment(MusicPlayerSkeleton())
            }
        }

        viewModel.playerDelegate.queueState.observe(viewLifecycleOwner) { handleContentState(it) }

        val musicRoot: HdFocusSearchingConstraintLayout = view.findViewById(R.id.musicRoot)
        val tracksCarousel: HdMusicHorizontalCarousel = view.findViewById(R.id.musicTracksRow)
        val progress: SeekBar = view.findViewById(R.id.musicProgress)
        val like: HdMusicPlayerControlButton = view.findViewById(R.id.musicLike)
        val lyrics: TextView = view.findViewById(R.id.musicLyricsToggle)
        val shuffle: HdMusicPlayerControlButton = view.findViewById(R.id.musicShuffle)
        val repeat: HdMusicPlayerControlButton = view.findViewById(R.id.musicRepeat)
        val explicit: HdMusicPlayerControlButton = view.findViewById(R.id.musicExplicitToggle)
        controlOverlay = view.findViewById(R.id.musicControlOverlay)
        overlayGradient = view.findViewById(R.id.musicOverlayGradient)
        contentRoot = view.findViewById(R.id.musicContentRoot)
        // Clicking the content area brings the controls back.
        contentRoot!!.setOnClickListener { animateControls(true) }
        playerPresenter = MusicPlayerPresenter(contentRoot!!)
        notificationPresenter = HdMusicNotificationPresenter(requireView())

        setUpFocusingLogic(musicRoot, tracksCarousel, like, progress, lyrics, repeat, shuffle, explicit)

        // Lets only the first currentEntity emission move focus to the carousel. Later entities
        // swap the presenter without stealing focus.
        var isFirstQueueMode = true
        viewModel.playerDelegate.currentEntity.observe(viewLifecycleOwner) { entity ->
            val radio = entity is MusicEntity.Radio
            // Radio entities get the next-track presenter and hide the shuffle and repeat buttons.
            // Every other entity gets the playing presenter with both buttons shown.
            queuePresenter = if (radio) HdMusicNextTrackPresenter() else HdMusicPlayingPresenter()
            shuffle.setVisible(!radio)
            repeat.setVisible(!radio)
            if (isFirstQueueMode) {
                isFirstQueueMode = false
                requestCarouselFocus(tracksCarousel)
            }
        }

        tracksCarousel.adapter = adapter
        tracksCarousel.disableLongPress = true
        // Snaps the carousel so that one card settles nearest the centre after a scroll.
        LinearSnapHelper().attachToRecyclerView(tracksCarousel)

        // The first accepted index jumps straight to its card, and later indexes scroll smoothly.
        // lastIndex starts at -1 so any real index counts as new, and a repeated index is ignored.
        // An index that arrives while queuePresenter is null is not recorded, so the same index is
        // handled again later.
        var isFirstIndex = true
        var lastIndex = -1
        viewModel.playerDelegate.queueIndex.observe(viewLifecycleOwner) { index ->
            if (queuePresenter != null && index != null && index != lastIndex) {
                lastIndex = index
                if (isFirstIndex) {
                    isFirstIndex = false
                    tracksCarousel.scrollToPosition(index)
                } else {
                    tracksCarousel.smoothScrollToPosition(index)
                }
                restorePlayback(index)
            }
        }

        val nowPlayingTitle: TextView = view.findViewById(R.id.musicNowPlaying)
        val nowPlayingArtist: TextView = view.findViewById(R.id.musicNowPlayingName)
        viewModel.playerDelegate.playbackDescription.observe(viewLifecycleOwner) {
            if (queuePresenter != null) {
                nowPlayingTitle.text = it?.header
                nowPlayingArtist.text = it?.playback
            }
        }
        val musicBackground = view.findViewById<ImageView>(R.id.musicBackgroundImage)
        // The playable id is used as the background image URL after its parameters are stripped.
        viewModel.playerDelegate.playableId.observe(viewLifecycleOwner) { url ->
            if (queuePresenter != null) {
                loadImage(musicBackground, url?.withoutParameters())
                    ?.R(backgroundImageOptions())
                    ?.into(musicBackground)
            }
        }
        viewModel.playerDelegate.queue.observe(viewLifecycleOwner) { queue ->
            val q = queuePresenter
            if (q != null) {
                // Every presenter type submits the queue to the carousel. Only the playing
                // presenter goes on to update lastTrackId and restore content.
                q.submitTracks(adapter, tracksCarousel, queue)
                when (q) {
                    is HdMusicPlayingPresenter -> {
                        if (skipNextTrackChange) {
                            skipNextTrackChange = false
                        } else {
                            // A presenter position outside the queue gives no track, and
                            // lastTrackId is left unchanged.
                            val track = q.getInitialPosition()?.let(queue::getOrNull)
                            if (track != null) {
                                lastTrackId = track.id
                            }
                        }
                        restorePlayback()
                    }

                    is HdMusicNextTrackPresenter -> Unit
                }
            }
        }
        // Each player state change refreshes the current card's indicator and restarts the hide
        // timer.
        viewModel.playerDelegate.playerState.observe(viewLifecycleOwner) {
            if (queuePresenter != null) {
                updatePlayingState(tracksCarousel, it)
                scheduleHide()
            }
        }

        val thumbView: View = view.findViewById(R.id.musicProgressThumb)
        val timeRemainingView: TextView = view.findViewById(R.id.musicTimeRemaining)
        val timeCurrentView: TextView = view.findViewById(R.id.musicTimeCurrent)
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Keeps the current-time label and the separate thumb view aligned with the left edge
            // of the seek bar's thumb drawable.
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                timeCurrentView.translationX = seekBar.thumb.bounds.left.toFloat()
                thumbView.translationX = seekBar.thumb.bounds.left.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The thumb view shows a selected state while the progress bar has focus, and is realigned
        // on each focus change.
        progress.setOnFocusChangeListener { _, hasFocus ->
            thumbView.isSelected = hasFocus
            thumbView.translationX = progress.thumb.bounds.left.toFloat()
        }
        // Returns whatever the detector returns, which tells the framework whether the key was
        // consumed.
        progress.setOnKeyListener { _, keyCode, event -> rewindHandler.onKey(keyCode, event) }
        viewModel.playerDelegate.progress.observe(viewLifecycleOwner) { progressData ->
            if (queuePresenter != null) {
                if (progressData != null) {
                    // При RepeatMode.ONE трек начался заново — заново передаём текст песни.
                    if (progressData.elapsedTimeMillis == 0L && progress.progress == progress.max) {
                        if (viewModel.playerDelegate.controls.value?.repeatMode == Playback.RepeatMode.ONE) {
                            val lyricsState =
                                viewModel.playerDelegate.lyrics.value as? PlayerDelegate.LyricsState.Success
                            if (lyricsState != null) {
                                viewModel.updateLyrics(lyricsState)
                            }
                        }
                    }
                    // Both values are whole seconds, truncated, so 183400 ms becomes 183. The
                    // presenter receives these same bar values along with the raw milliseconds.
                    progress.max = TimeUnit.MILLISECONDS.toSeconds(progressData.totalTimeMillis).toInt()
                    progress.progress = TimeUnit.MILLISECONDS.toSeconds(progressData.elapsedTimeMillis).toInt()
                    timeCurrentView.text = formatDuration(progressData.elapsedTimeMillis)
                    timeRemainingView.text = "-" + formatDuration(progressData.remainingTimeMillis)
                    playerPresenter?.updateProgress(progressData.elapsedTimeMillis, progress.progress, progress.max)
                } else {
                    // Null progress clears the bar and labels but leaves max as it was.
                    progress.progress = 0
                    timeCurrentView.text = ""
                    timeRemainingView.text = ""
                    playerPresenter?.updateProgress(0L, 0, 0)
                }
            }
        }

        like.indication = HdMusicPlayerControlButton.Indication.ColorIndication(like.context, R.color.white)
        like.colors = buttonColors
        like.animateOnFocus = false
        like.setOnClickListener {
            scheduleHide()
            // Requests the opposite of the current active state. The button itself only changes
            // when likeState reports back.
            viewModel.setLiked(!like.active)
        }
        viewModel.playerDelegate.likeState.observe(viewLifecycleOwner) {
            if (queuePresenter != null) {
                when (it) {
                    LikeUpdateEventListener.LikeState.LIKE -> {
                        like.active = true
                        like.setImageResource(R.drawable.hd_ic_music_like_filled)
                    }

                    // A dislike is shown the same as no like.
                    LikeUpdateEventListener.LikeState.DISLIKE, LikeUpdateEventListener.LikeState.NONE -> {
                        like.setImageResource(R.drawable.hd_ic_music_like)
                        like.active = false
                    }

                    else -> {}
                }
            }
        }

        viewModel.playerDelegate.lyrics.observe(viewLifecycleOwner) { lyricsState ->
            if (queuePresenter != null) {
                // Lyrics updates only affect the content area while the lyrics toggle is selected.
                if (lyrics.isSelected) {
                    applyContentState(lyricsState)
                }
            }
        }
        lyrics.setVisible(viewModel.config.lyricsEnabled)
        // The toggle starts selected when lyrics were the saved content type, matching what
        // restorePlayback will show.
        lyrics.isSelected = viewModel.savedContentType == MusicPlayerContent.Type.LYRICS
        lyrics.setText(
            if (lyrics.isSelected) R.string.hd_music_lyrics_button_hide
            else R.string.hd_music_lyrics_button_show
        )
        // Toggling on tries to show lyrics for the current track. Toggling off goes back to
        // artwork for the same position.
        lyrics.setOnClickListener {
            lyrics.isSelected = !lyrics.isSelected
            lyrics.setText(
                if (lyrics.isSelected) R.string.hd_music_lyrics_button_hide
                else R.string.hd_music_lyrics_button_show
            )
            scheduleHide()
            if (lyrics.isSelected) {
                applyContentState()
            } else {
                openTrack(
                    queuePresenter?.getInitialPosition()
                        ?: viewModel.playerDelegate.queueIndex.value
                        ?: INITIAL_INDEX
                )
            }
        }

        shuffle.colors = buttonColors
        shuffle.animateOnFocus = false
        shuffle.setOnClickListener {
            scheduleHide()
            viewModel.setShuffle(!shuffle.active)
        }
        repeat.colors = buttonColors
        repeat.animateOnFocus = false
        repeat.setOnClickListener {
            scheduleHide()
            viewModel.switchRepeatMode()
        }
        viewModel.playerDelegate.controls.observe(viewLifecycleOwner) {
            if (queuePresenter != null) {
                if (it != null) {
                    shuffle.active = it.isShuffled
                    // Repeat counts as active for both ALL and ONE. Only ONE gets its own icon.
                    repeat.active = it.repeatMode != Playback.RepeatMode.NONE
                    repeat.setImageResource(
                        when (it.repeatMode) {
                            Playback.RepeatMode.NONE, Playback.RepeatMode.ALL -> R.drawable.hd_ic_music_repeat
                            Playback.RepeatMode.ONE -> R.drawable.hd_ic_music_repeat_one
                        }
                    )
                }
            }
        }

        explicit.setVisible(viewModel.config.filterExplicitAvailable)
        explicit.colors = buttonColors
        explicit.animateOnFocus = false
        explicit.setPadding(dpToPx(explicit.context, 13f))
        explicit.setOnClickListener {
            scheduleHide()
            // Requests the opposite of the current state with the second argument false. The error
            // dialog's remove action passes true instead.
            viewModel.setExplicitAllowed(!explicit.active, false)
        }
        viewModel.playerDelegate.explicitFilterEnabled.observe(viewLifecycleOwner) {
            if (queuePresenter != null) {
                // A null value is treated as the filter being off.
                explicit.active = it == true
                // Explicit отключён из диалога ошибки — заново показываем текущий контент.
                if (explicitRemoved && !explicit.active) {
                    explicitRemoved = false
                    restorePlayback()
                }
            }
        }
        viewModel.notifications.observe(viewLifecycleOwner) { notification ->
            if (queuePresenter != null) {
                notificationPresenter?.show(notification)
            }
        }
    }

    // Перемещение фокуса между каруселью треков, прогрессом и рядом кнопок.
    private fun setUpFocusingLogic(
        musicRoot: HdFocusSearchingConstraintLayout,
        tracks: HdMusicHorizontalCarousel,
        like: View,
        progress: View,
        lyrics: View,
        repeat: View,
        shuffle: View,
        explicit: View
    ) {
        // Each branch returns Found with a target, Stop to keep focus where it is, or Fallback for
        // views it doesn't handle. Every control branch also restarts the hide timer.
        musicRoot.focusSearcher = { focused: View, direction: Int ->
            val isDown = direction == View.FOCUS_DOWN
            val isUp = direction == View.FOCUS_UP
            val isLeft = direction == View.FOCUS_LEFT
            val isRight = direction == View.FOCUS_RIGHT
            when (focused.id) {
                R.id.musicProgress -> {
                    scheduleHide()
                    when (direction) {
                        View.FOCUS_UP -> getFocusTarget(tracks)
                        // Moving down from the progress bar returns to the button that was last
                        // left upward, if that button is still displayed. Otherwise focus goes to
                        // like.
                        View.FOCUS_DOWN -> lastFocusedControl?.takeIf { it.isDisplayed() }
                            ?.let { FocusSearchResult.Found(it) }
                            ?: FocusSearchResult.Found(like)

                        else -> FocusSearchResult.Stop
                    }
                }

                R.id.musicLike -> {
                    scheduleHide()
                    when (direction) {
                        // Moving up from any button records it, so that moving down from the
                        // progress bar can return to it.
                        View.FOCUS_UP -> FocusSearchResult.Found(progress).also { lastFocusedControl = focused }
                        // Hidden controls are skipped in order: lyrics, then repeat, then explicit.
                        // If all are hidden, focus stays on like.
                        View.FOCUS_RIGHT -> lyrics.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: repeat.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: explicit.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: FocusSearchResult.Stop

                        else -> FocusSearchResult.Stop
                    }
                }

                R.id.musicLyricsToggle -> {
                    scheduleHide()
                    when (direction) {
                        View.FOCUS_LEFT -> FocusSearchResult.Found(like)
                        View.FOCUS_UP -> FocusSearchResult.Found(progress).also { lastFocusedControl = focused }
                        // Repeat is skipped when hidden. Explicit is then returned without a
                        // visibility check.
                        View.FOCUS_RIGHT -> repeat.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: FocusSearchResult.Found(explicit)

                        else -> FocusSearchResult.Stop
                    }
                }

                R.id.musicRepeat -> {
                    scheduleHide()
                    when (direction) {
                        View.FOCUS_LEFT -> lyrics.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: FocusSearchResult.Found(like)

                        View.FOCUS_UP -> FocusSearchResult.Found(progress).also { lastFocusedControl = focused }
                        // Shuffle is returned without a check because shuffle and repeat are
                        // always shown or hidden together.
                        View.FOCUS_RIGHT -> FocusSearchResult.Found(shuffle)
                        else -> FocusSearchResult.Stop
                    }
                }

                R.id.musicShuffle -> {
                    scheduleHide()
                    when (direction) {
                        View.FOCUS_LEFT -> FocusSearchResult.Found(repeat)
                        View.FOCUS_UP -> FocusSearchResult.Found(progress).also { lastFocusedControl = focused }
                        View.FOCUS_RIGHT -> FocusSearchResult.Found(explicit)
                        else -> FocusSearchResult.Stop
                    }
                }

                R.id.musicExplicitToggle -> {
                    scheduleHide()
                    when (direction) {
                        // Repeat is never a target here because shuffle is displayed whenever
                        // repeat is. Lyrics and then like are the fallbacks.
                        View.FOCUS_LEFT -> shuffle.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: lyrics.takeIf { it.isDisplayed() }?.let { FocusSearchResult.Found(it) }
                            ?: FocusSearchResult.Found(like)

                        View.FOCUS_UP -> FocusSearchResult.Found(progress).also { lastFocusedControl = focused }
                        else -> FocusSearchResult.Stop
                    }
                }

                else -> {
                    // From a track card, down goes to the progress bar, and up hides the controls
                    // and focuses the content area. Left and right return Stop from this searcher.
                    val isSnippet = focused is HdMusicNewPlayerTrackSnippetDecorator
                    when {
                        isSnippet && isDown -> FocusSearchResult.Found(progress)
                        isSnippet && isUp -> {
                            animateControls(false)
                            contentRoot?.let { FocusSearchResult.Found(it) } ?: FocusSearchResult.Stop
                        }

                        isSnippet -> FocusSearchResult.Stop
                        // A view tagged focus_anchor moving up or down shows the controls and
                        // focuses the current card.
                        focused.tag == "focus_anchor" && (isUp || isDown) -> {
                            val target = getFocusTarget(tracks)
                            animateControls(true)
                            target
                        }

                        // Влево/вправо при скрытой панели переключают соседний трек.
                        focused.tag == "focus_anchor" && (isLeft || isRight) -> {
                            val queue = viewModel.playerDelegate.queue.value ?: emptyList()
                            val index = queuePresenter?.getInitialPosition()
                                ?: viewModel.playerDelegate.queueIndex.value
                                ?: INITIAL_INDEX
                            // Switches to the neighbouring queue track without moving focus. At
                            // the edges the neighbour doesn't exist, for example index 0 moving
                            // left asks for -1, and nothing happens.
                            val track = queue.getOrNull(index + if (isLeft) -1 else 1)
                            if (track != null) {
                                queuePresenter?.switchTrack(viewModel, track)
                            }
                            FocusSearchResult.Stop
                        }

                        else -> FocusSearchResult.Fallback
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Last fallback position when neither the presenter nor queueIndex gives one.
         */
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_music_new_player, container, false)
}
