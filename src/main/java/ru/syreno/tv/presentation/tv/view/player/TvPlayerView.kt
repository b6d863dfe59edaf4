package ru.syreno.tv.presentation.tv.view.player

import ads.ListenableAdsLoaderHolder
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import state.ErrorMessage

/**
 * The TV channel player's root. It routes remote keys: the program list and the creative get them
 * first while shown, channel and seek keys go to the event listener, and any key counts as user
 * interaction, which shows the controls and hides them again after a pause.
 */
class TvPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PlayerEventListener {
        fun onBackPressed(): Boolean

        fun onPreviousChannel()

        fun onRewind()

        fun onFastForward()

        fun onNextChannel()
    }

    interface ProgramList {
        fun handleBack(): Boolean

        fun dispatchKeyEvent(event: KeyEvent): Boolean

        fun hide()

        fun isVisible(): Boolean
    }

    interface Creative {
        sealed class State {
            sealed class Active : State() {
                object Expanded : Active()

                object Collapsed : Active()
            }

            object HiddenState : State()
        }

        val state: State

        fun expand()

        fun toggle()

        fun requestFocus()

        fun isFocused(): Boolean
    }

    var controls: TvPlayerControlsPresenter? = null
    var eventListener: PlayerEventListener? = null
    var programList: ProgramList? = null
    var creative: Creative? = null

    private var retryAction: (() -> Unit)? = null

    val hideRunnable = Runnable { controls?.hideControls() }

    /**
     * Shows the controls and restarts the delay after which they hide.
     */
    fun userInteraction() {
        controls?.showControls()
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    /**
     * Shows a playback error in the error container; the center key then runs retry. A null error clears it.
     */
    fun showError(error: ErrorMessage?, retry: () -> Unit) {
        retryAction = if (error != null) retry else null
        findViewById<TextView>(R.id.errorTitle)?.text = error?.title
        findViewById<TextView>(R.id.errorSubtitle)?.text = error?.subtitle
        findViewById<View>(R.id.errorContainer)?.setVisible(error != null)
    }

    /**
     * Clears a shown error, as after the manifest was loaded again.
     */
    fun refresh() {
        showError(null) {}
    }

    /**
     * Installing an ads loader hides the controls, so that they do not cover an ad break.
     */
    fun onAdsEvent(event: ListenableAdsLoaderHolder.Event) {
        if (event == ListenableAdsLoaderHolder.Event.LOADER_SET) {
            removeCallbacks(hideRunnable)
            controls?.hideControls()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val list = programList
        if (list != null && list.isVisible()) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                return event.action != KeyEvent.ACTION_UP || list.handleBack()
            }
            return list.dispatchKeyEvent(event)
        }
        if (event.action == KeyEvent.ACTION_UP) {
            return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                eventListener?.onBackPressed() ?: false
            } else {
                super.dispatchKeyEvent(event)
            }
        }
        if (event.action != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event)
        userInteraction()
        val listener = eventListener
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> return true
            KeyEvent.KEYCODE_CHANNEL_UP -> listener?.onNextChannel()
            KeyEvent.KEYCODE_CHANNEL_DOWN -> listener?.onPreviousChannel()
            KeyEvent.KEYCODE_MEDIA_REWIND -> listener?.onRewind()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> listener?.onFastForward()
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                val retry = retryAction ?: return super.dispatchKeyEvent(event)
                retryAction = null
                retry()
            }
            else -> return super.dispatchKeyEvent(event)
        }
        return true
    }

    companion object {
        private const val HIDE_DELAY_MS = 5000L
    }
}
