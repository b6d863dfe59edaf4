/*
 * A base TV player fragment that inflates the player layout, wires up the overlay panels and the
 * controls view, and routes remote-control input through one priority chain. The container's key
 * listener sends D-pad and media keys to handleKey and back presses to onBackPressed. Each checks
 * the layers in a fixed order, and the first visible layer handles the input. Play, pause, stop
 * and the panel actions are open hooks that do nothing here, so subclasses supply the real
 * behaviour. View and panel references exist only between onViewCreated and onDestroyView, so any
 * call outside that window sees nulls and does nothing.
 */
package ru.syreno.tv.presentation.player

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import keycodes.isFastForwardKey
import keycodes.isPauseKey
import keycodes.isPlayKey
import keycodes.isPlayPauseKey
import keycodes.isRewindKey
import tv.player.SkipButtonsHolder
import tv.player.WatchNextHolder
import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction
import ru.syreno.domain.model.playerdata.PlayerWatchNextAction
import ru.syreno.lib.player.presentation.view.NewPlayerView
import ru.syreno.tv.presentation.notification.NotificationContainerView
import ru.syreno.tv.presentation.player.deepdive.MusicDeepdiveNotificationPresenter2
import ru.syreno.view.binding.binding
import ru.syreno.zeasn.tv.R
import tv.player.TrailerControlsHolder
import java.util.concurrent.TimeUnit

open class NewPlayerFragment : Fragment() {

    protected val notificationView: NotificationContainerView by binding(R.id.notificationView)

    /**
     * The nullable view fields below are set in onViewCreated and cleared in onDestroyView, so
     * reads must tolerate null.
     */
    protected var playerView: PlayerView? = null
    protected var playerContainer: NewPlayerView? = null
    var controlsView: NewPlayerControlsView? = null
    protected var indicatorView: ImageView? = null
    protected var loaderView: View? = null
    protected var primaryPanel: SkipButtonsHolder? = null
    protected var watchNextPanel: WatchNextHolder? = null
    protected var trailerPanel: TrailerControlsHolder? = null
    protected var deepDivePanel: MusicDeepdiveNotificationPresenter2? = null

    // region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.new_fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panels are built from the inflated root before the key listener is installed, so
        // handleKey can already see them on the first key.
        primaryPanel = SkipButtonsHolder(view)
        watchNextPanel = WatchNextHolder(view) { onWatchNextAction(it) }
        trailerPanel = TrailerControlsHolder(view) { onTrailerControlsAction(it) }
        deepDivePanel = MusicDeepdiveNotificationPresenter2(view)

        playerView = view.findViewById(R.id.player_view)
        playerContainer = view.findViewById(R.id.player_container)
        controlsView = view.findViewById(R.id.controlsView)
        indicatorView = view.findViewById(R.id.indicator)
        // Auto-hide goes through hideControlsOverlay rather than hiding the view directly, so
        // subclass overrides also run for it.
        controlsView?.doOnAutoHide = {
            hideControlsOverlay(true)
        }
        // The control buttons only forward to the open playback hooks, which are no-ops unless a
        // subclass overrides them.
        controlsView?.playCallback =
            {
                play()
            }
        controlsView?.stopCallback =
            {
                stop()
            }
        controlsView?.pauseCallback =
            {
                pause()
            }
        controlsView?.playPauseCallback =
            {
                playOrPause()
            }
        loaderView = view.findViewById(R.id.loader)
        // D-pad and media keys share one handler, and its Boolean result tells the container
        // whether the key was consumed.
        playerContainer?.setKeyEventListener(object : NewPlayerView.KeyEventListener {
            override fun onDpadKey(keyCode: Int) =
                handleKey(keyCode)

            override fun onMediaKey(keyCode: Int) = handleKey(keyCode)

            // Back closes the topmost layer in this order: deep dive, skip panel, watch-next panel
            // (after reporting the close), track selection inside the controls, then the controls
            // themselves. Returning false lets the back press fall through to normal handling.
            override fun onBackPressed(): Boolean {
                // Closing deep dive also returns focus to a visible skip panel or watch-next
                // panel.
                if (isDeepDiveAvailable(deepDivePanel)) {
                    deepDivePanel?.hide()
                    if (isPrimaryPanelShown()) primaryPanel?.focusSkipButton()
                    if (isWatchNextPanelShown()) watchNextPanel?.focusButton()
                    return true
                }
                if (isPrimaryPanelShown()) {
                    primaryPanel?.hide()
                    return true
                } else if (isWatchNextPanelShown()) {
                    onWatchNextAction(PlayerWatchNextAction.ON_CLOSE_BACK_PRESS_CLICKED)
                    watchNextPanel?.hide()
                    return true
                } else if (isControlsVisible()) {
                    // An open track selector is dismissed on its own, so one back press closes it
                    // and leaves the controls on screen.
                    if (controlsView?.tracksPresenter?.let {
                            if (it.isVisible()) {
                                it.dismiss()
                                true
                            } else false
                        } == true
                    ) return true
                    hideControlsOverlay(true)
                    return true
                }
                return false
            }

            // While the controls are shown, focus is pulled back to the time bar and reported as
            // locked.
            override fun isFocusLocked(): Boolean {
                if (isControlsVisible()) {
                    controlsView?.timeBar?.requestFocus()
                    return true
                }
                return false
            }
        })
    }

    /**
     * After this point every panel and view reference is null, and the safe calls throughout
     * become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerView = null
        playerContainer = null
        controlsView = null
        indicatorView = null
        loaderView = null
        primaryPanel = null
        watchNextPanel = null
        trailerPanel = null
        deepDivePanel = null
    }

    /**
     * Pending hide and progress runnables are removed so they do not fire against a stopped
     * fragment.
     */
    override fun onStop() {
        super.onStop()
        controlsView?.run {
            removeCallbacks(hideAction)
            removeCallbacks(updateProgressAction)
        }
    }

    // endregion

    open fun play() = Unit

    /**
     * This reads the given presenter, not the field, and returns false for null.
     */
    fun isDeepDiveAvailable(deepDiveNotificationPresenter: MusicDeepdiveNotificationPresenter2?): Boolean {
        return deepDiveNotificationPresenter?.isShown == true
    }

    open fun pause() = Unit

    open fun playOrPause() = Unit

    open fun stop() = Unit

    open fun onWatchNextAction(action: PlayerWatchNextAction) {
    }

    open fun onTrailerControlsAction(action: PlayerTrailerViewAction) {
    }

    /**
     * Branches are tried in priority order: deep dive, trailer panel, skip panel, watch-next
     * panel, hidden controls, visible controls. Apart from the guard returns, only the
     * visible-controls branch can leave a key unconsumed.
     */
    private fun handleKey(keyCode: Int): Boolean {
        return when {
            // Any key first closes deep dive. Pause or play/pause, when the overlay is allowed,
            // clears the other panels, shows the controls, focuses the deep-dive button if it is
            // visible, and toggles playback. Other keys only return focus to the skip button. The
            // key is always consumed.
            isDeepDiveAvailable(deepDivePanel) -> {
                val forceShowControlsOnDeepdivePlayPause = keyCode.isPlayPauseKey() || keyCode.isPauseKey()
                deepDivePanel?.hide()
                if (forceShowControlsOnDeepdivePlayPause && isControlsOverlayAllowed()) {
                    primaryPanel?.hide()
                    watchNextPanel?.hide()
                    showControlsOverlay(true)
                    controlsView?.run {
                        if (musicDeepdiveButton.visibility == View.VISIBLE) {
                            musicDeepdiveButton.requestFocus()
                        }
                    }
                    // This is evaluated again after the overlay is shown, because the check is an
                    // open method.
                    if (isControlsOverlayAllowed()) {
                        playOrPause()
                    }
                } else if (isPrimaryPanelShown()) {
                    primaryPanel?.focusSkipButton()
                }
                true
            }
            trailerPanel?.isVisible() == true -> {
                // The mutable property is copied to a local so it can be smart-cast after the null
                // check.
                val panel = trailerPanel
                if (panel == null || !panel.isVisible()) {
                    return false
                }

                // Left and Right swap focus between the two trailer buttons, and Center clicks the
                // selected one. Other keys are swallowed.
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // If the watch button holds focus, focus moves to the action button; in
                        // any other state it goes to the watch button. So Left and Right both just
                        // toggle.
                        panel.focusedView = if (panel.focusedView == panel.watchButton) {
                            panel.actionButton
                        } else {
                            panel.watchButton
                        }
                        if (panel.isVisible()) {
                            panel.focusedView.requestFocus()
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        panel.focusedView.performClick()
                    }
                }
                true
            }
            isPrimaryPanelShown() -> {
                val panel = primaryPanel
                if (panel == null || !panel.isSkipsVisible()) {
                    return false
                }

                when {
                    // With the first skip button focused, Center clicks it and hides the panel.
                    // Left or Right moves to the second button only if it is visible, and cancels
                    // the first button's auto-skip. Any other key hides the panel.
                    panel.firstSkipButton?.isFocused == true -> when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_CENTER -> {
                            panel.firstSkipButton?.performClick()
                            panel.hide()
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (panel.isVisible(panel.secondSkipButton)) {
                                panel.firstSkipButton?.cancelAutoSkip()
                                panel.secondSkipButton?.requestFocus()
                            }
                        }
                        else -> panel.hide()
                    }
                    // From the second button, Left or Right returns to the first without
                    // cancelling anything.
                    panel.secondSkipButton?.isFocused == true -> when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_CENTER -> {
                            panel.secondSkipButton?.performClick()
                            panel.hide()
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            panel.firstSkipButton?.requestFocus()
                        }
                        else -> panel.hide()
                    }
                    else -> panel.hide()
                }
                true
            }
            isWatchNextPanelShown() -> {
                val panel = watchNextPanel
                if (panel == null || !panel.isVisible()) {
                    return false
                }

                when {
                    // Center clicks whatever focusedView records, not necessarily the view that
                    // has focus, and then hides the panel.
                    keyCode == KeyEvent.KEYCODE_DPAD_CENTER -> {
                        panel.focusedView?.performClick()
                        panel.hide()
                    }

                    // Down from the cancel button stops its auto-skip and moves focus to the
                    // action button. focusedView is kept in step so a later Center clicks the
                    // right view.
                    panel.cancelButton.isFocused -> {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            panel.cancelButton.cancelAutoSkip()
                            panel.actionButton.requestFocus()
                            panel.focusedView = panel.actionButton
                        }
                    }

                    panel.actionButton.isFocused -> {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            panel.cancelButton.requestFocus()
                            panel.focusedView = panel.cancelButton
                        }
                    }

                    else -> {
                        // Any key other than Center, when neither button has focus, is reported as
                        // a key-close and the panel is hidden.
                        panel.onWatchNextAction.invoke(PlayerWatchNextAction.ON_CLOSE_KEY_DOWN_CLICKED)
                        panel.hide()
                    }
                }

                true
            }
            // Non-playback keys always show the overlay, while play, pause and play/pause show it
            // only if it is allowed. The key's own action still runs afterwards either way.
            !isControlsVisible() -> {
                // Playback keys only bring up the controls when the overlay is allowed for them
                if (!(keyCode.isPlayPauseKey()
                            || keyCode.isPlayKey()
                            || keyCode.isPauseKey())
                    || isControlsOverlayAllowed()
                ) {
                    showControlsOverlay(fromPress = true)
                }

                when {
                    keyCode.isPlayKey() -> play()
                    keyCode.isPauseKey() -> pause()
                    keyCode == KeyEvent.KEYCODE_MEDIA_STOP -> stop()
                    keyCode.isPlayPauseKey() -> playOrPause()
                    // Rewind seeks by -10 000 ms and fast-forward by +10 000 ms, both with false
                    // as the second argument.
                    keyCode.isRewindKey() -> controlsView?.timeBar?.seekBy(
                        -TimeUnit.SECONDS.toMillis(10), false
                    )
                    keyCode.isFastForwardKey() -> controlsView?.timeBar?.seekBy(
                        TimeUnit.SECONDS.toMillis(10), false
                    )
                }

                true
            }
            else -> {
                // Up or Down hides the controls only when focus search finds nothing in that
                // direction, for example Down pressed on the bottom row. Every other key returns
                // false so normal focus navigation handles it.
                when {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP,
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            val current = controlsView?.findFocus()

                            val up = controlsView?.focusSearch(current, View.FOCUS_UP)
                            val down = controlsView?.focusSearch(current, View.FOCUS_DOWN)

                            (keyCode == KeyEvent.KEYCODE_DPAD_UP && up == null) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && down == null)
                        }

                        else -> false
                    } -> {
                        hideControlsOverlay(true)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    open fun showControlsOverlay(fromPress: Boolean) {
        controlsView?.showControls()
    }

    open fun hideControlsOverlay(fromPress: Boolean) {
        controlsView?.hideControls()
    }

    open fun isControlsOverlayAllowed(): Boolean {
        return true
    }

    /**
     * Fits the video inside the fragment view while keeping its aspect ratio. The view must be
     * laid out, playerView must be set, and width and height must be non-zero. For a 1920×1080
     * container and 640×480 video, 1920·480 > 640·1080, so the height becomes 1080 and the width
     * 640·1080/480 = 1440.
     */
    open fun onVideoSizeChanged(width: Int, height: Int) {
        val containerWidth = requireView().width
        val containerHeight = requireView().height
        val layoutParams = playerView!!.layoutParams
        // Aspect ratios are compared by cross-multiplying in Int arithmetic. Equal ratios, such as
        // 1280×720 in 1920×1080, take the else branch and fill the width: 1920 × 720·1920/1280 =
        // 1080.
        if (containerWidth * height > width * containerHeight) {
            layoutParams.height = containerHeight
            layoutParams.width = width * containerHeight / height
        } else {
            layoutParams.width = containerWidth
            layoutParams.height = height * containerWidth / width
        }
        playerView!!.layoutParams = layoutParams
    }

    /**
     * The skip panel counts as shown only when its skips are visible.
     */
    fun isPrimaryPanelShown() = primaryPanel?.isSkipsVisible() == true

    fun isWatchNextPanelShown() = watchNextPanel?.isVisible() == true

    fun isControlsVisible(): Boolean {
        return controlsView?.visibility == View.VISIBLE
    }
}
