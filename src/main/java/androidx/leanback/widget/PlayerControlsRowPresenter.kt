/*
 * Adds accelerating seek to a leanback transport row. A key listener installed on the progress bar
 * at bind time turns left/right, rewind/fast-forward and minus/plus presses into seek steps that
 * grow with each repeated key-down, and it ends the seek one second after the key is released. The
 * main-thread handler, the repeat counter, the pending stop and the ended flag live on the
 * presenter, so every holder it binds shares them. Callers report pause through onHostPause and
 * playback state through onPlaybackStatusChanged; while playback is not PLAYING the listener
 * leaves every key unhandled.
 */
package androidx.leanback.widget

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import ru.syreno.lib.player.data.model.PlaybackStatus
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * A [PlaybackTransportRowPresenter] that handles seeking from the progress bar keys
 * with a seek step that grows while the key is held.
 */
open class PlayerControlsRowPresenter : PlaybackTransportRowPresenter() {

    /**
     * Posting on the main looper runs the delayed stop on the same thread that delivers key
     * events.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private var seekCallsCounter = 0
    private var isPlaybackEnded = false
    /**
     * The stop currently posted, kept so onPlaybackStatusChanged can run it at once instead of
     * waiting for the delay.
     */
    private var pendingStop: Runnable? = null

    private fun cancelSeekDelayed() {
        // A null token removes every callback and message on this handler, so any scheduled stop
        // is dropped.
        handler.removeCallbacksAndMessages(null)
        pendingStop = null
    }

    private fun stopSeekDelayed(itemHolder: ViewHolder?) {
        // Replaces any earlier stop so only the latest release counts; a null holder only cancels.
        cancelSeekDelayed()
        itemHolder?.let {
            val stop = StopSeekRunnable(it)
            pendingStop = stop
            handler.postDelayed(stop, WAITING_BEFORE_STOP_SEEK_MILLIS)
        }
    }

    /**
     * Sets the leanback step as a fraction of the video length: (10000 + n^3) / mTotalTimeInMs,
     * where n is the key-down count capped at 3000. For a 100000 ms video the first press gives
     * 10001 / 100000 ≈ 0.1, the tenth repeat gives 11000 / 100000 = 0.11, and at the cap n^3 alone
     * is 2.7e10 ms.
     */
    private fun countSeekIncrement(itemHolder: ViewHolder) {
        if (!itemHolder.mInSeek) { // Если перемотка ещё не идёт, обнуляем каунтер
            seekCallsCounter = 0
        }
        ++seekCallsCounter
        //В mDefaultSeekIncrement необходимо указать процент специально для соответствующей длительности видео
        mDefaultSeekIncrement = ((INTERVAL_MILLIS + seekCallsCounter.coerceAtMost(MAX_SEEK_COUNT).toDouble().pow(SEEK_INCREMENT_POWER)) /
            itemHolder.mTotalTimeInMs).toFloat()
        //если mDefaultSeekIncrement возьмет значение больше, чем 100% - специальной обработки нет
    }

    private fun setProgressBarKeyListener(itemHolder: ViewHolder?) {
        // A new listener per bind captures this presenter and the holder, so the counter and
        // delayed stop act on the row just bound.
        itemHolder?.mProgressBar?.setOnKeyListener(ProgressKeyListener(this, itemHolder))
    }

    public override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        setProgressBarKeyListener(holder as? ViewHolder)
    }

    fun onHostPause() {
        // Drops a scheduled stop so it cannot fire while the host is paused.
        cancelSeekDelayed()
    }

    fun onPlaybackStatusChanged(playbackStatus: PlaybackStatus) {
        if (playbackStatus != PlaybackStatus.PLAYING) {
            isPlaybackEnded = true
            // Read before cancelSeekDelayed, which clears pendingStop; the saved stop then runs at
            // once, so the seek ends without waiting the full second.
            val stop = pendingStop
            cancelSeekDelayed()
            stop?.run()
        } else {
            isPlaybackEnded = false
        }
    }

    public override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder?) {
        super.onUnbindRowViewHolder(holder)
        (holder as? ViewHolder)?.mProgressBar?.setOnKeyListener(null)
    }

    private class StopSeekRunnable(private val itemHolder: ViewHolder) : Runnable {
        override fun run() {
            itemHolder.stopSeek(false)
        }
    }

    private class ProgressKeyListener(
        private val presenter: PlayerControlsRowPresenter,
        private val itemHolder: ViewHolder
    ) : View.OnKeyListener {

        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Once playback is not PLAYING, every key falls back to default handling, including
            // the seek keys.
            if (presenter.isPlaybackEnded) return false
            return when (keyCode) {
                // Back is consumed only during a seek; the up event ends it, passing whether the
                // progress bar lacks accessibility focus.
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                    if (!itemHolder.mInSeek) {
                        return false
                    }
                    if (event.action == KeyEvent.ACTION_UP) {
                        itemHolder.stopSeek(!itemHolder.mProgressBar.isAccessibilityFocused)
                    }
                    true
                }
                // overrides up/down navigation
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> itemHolder.mInSeek
                // Key-down, auto-repeats included, grows the step, cancels the pending stop so the
                // seek continues, and steps backward. Key-up schedules the stop one second later
                // and resets the count, so the next press starts from the smallest step. Other
                // actions are consumed without effect.
                KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        presenter.countSeekIncrement(itemHolder)
                        presenter.cancelSeekDelayed()
                        itemHolder.onBackward()
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        presenter.stopSeekDelayed(itemHolder)
                        presenter.seekCallsCounter = 0
                    }
                    true
                }
                // Same flow as the backward keys, stepping forward instead.
                KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        presenter.countSeekIncrement(itemHolder)
                        presenter.cancelSeekDelayed()
                        itemHolder.onForward()
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        presenter.stopSeekDelayed(itemHolder)
                        presenter.seekCallsCounter = 0
                    }
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * INTERVAL_MILLIS is the base step in ms; MAX_SEEK_COUNT caps the counter before
         * SEEK_INCREMENT_POWER cubes it.
         */
        private const val INTERVAL_MILLIS = 10000
        private const val MAX_SEEK_COUNT = 3000
        private const val SEEK_INCREMENT_POWER = 3.0

        // После отпускания клавиши перемотка завершается через WAITING_BEFORE_STOP_SEEK_MILLIS
        private val WAITING_BEFORE_STOP_SEEK_MILLIS =
            TimeUnit.SECONDS.toMillis(1)
    }
}
