/*
 * A compact player control whose play/pause, next, close and spinner views are sized from one
 * height value and shown according to two flags. The play button reports its state through
 * PlayButtonView's callback, which sets playing. Setting playing or progress reruns
 * updateButtonsVisibility, and progress also toggles both spinners. Setting heightInPixels resizes
 * every child and rebuilds the touch regions. setTheme swaps the theme, reinflates everything and
 * reapplies the saved state, so initViews must create the lateinit views before any of these
 * setters run.
 */
package com.yandex.music.sdk.helper.ui.navigator.microplayer

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.android.res.dpToPx
import app.ui.buttons.PlayButtonView
import app.ui.player.getThemeStyleRes
import app.ui.player.wrapWithTheme
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.views.PlayButtonState
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import kotlin.properties.Delegates.observable
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget

class MicroPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    private val margin = context.dpToPx(6f)
    private val innerMargin = context.dpToPx(12f)

    // The themed context the view was created with
    private val contextThemeWrapper = this.context as ContextThemeWrapper

    var actions: Callbacks? = null
    lateinit var playButtonView: PlayButtonView
    private lateinit var nextButton: ImageButton
    private lateinit var closeButton: ImageButton
    private lateinit var progressBar: ProgressBar

    /**
     * -1 means no height is known yet, and updateLayout skips all sizing until a real value is
     * set.
     */
    var heightInPixels by observable(-1) { _, _, _ ->
        updateLayout()
    }

    var playing by observable(false) { _, _, _ ->
        updateButtonsVisibility()
    }

    var progress: Boolean by observable(false) { _, _, _ ->
        progressBar.visibility = if (progress) VISIBLE else GONE
        playButtonView.setProgress(progress)
        updateButtonsVisibility()
    }

    init {
        initViews()
        // Starts in the loading state: the spinner is shown and next and close are hidden.
        progress = true
    }

    fun updateLayout() {
        // During init this is still -1 and returns here. That happens before layoutChangeListener
        // is touched, whose delegate is declared after the init block.
        val heightInPixels = heightInPixels.takeIf { it != -1 } ?: return
        // Width is about twice the height. With a height of 60 px, margin 6 and innerMargin 12,
        // this gives a width of 123, side and play buttons of 48, a play spinner of 24 and a main
        // spinner of 20.
        val widthInPixels = (heightInPixels * 2.05).toInt()
        layoutParams = LayoutParams(widthInPixels, heightInPixels)

        val sideSize = heightInPixels - margin * 2
        val smallButtonSize = sideSize - innerMargin * 2
        val progressSize = heightInPixels / 3

        nextButton.apply {
            layoutParams = layoutParams?.apply {
                width = sideSize
                height = sideSize
            }
        }

        closeButton.apply {
            layoutParams = layoutParams?.apply {
                width = sideSize
                height = sideSize
            }
        }

        progressBar.apply {
            layoutParams = layoutParams?.apply {
                width = progressSize
                height = progressSize
            }
        }

        playButtonView.button.apply {
            layoutParams = layoutParams?.apply {
                width = sideSize
                height = sideSize
            }
        }

        playButtonView.progressBar?.apply {
            layoutParams = layoutParams?.apply {
                width = smallButtonSize
                height = smallButtonSize
            }
        }

        playButtonView.progressBar?.apply {
            // Offsets the play spinner's left edge by both margins, which is 18 px in the example
            // above.
            val leftMarginInPixels = margin + innerMargin
            (layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = leftMarginInPixels
            }?.let { layoutParams = it }
        }

        // Left half of the player goes to play/pause, right half to next or close
        layoutChangeListener = doOnLaidOut {
            // With a width of 123, the play button gets x 0..61 and next and close share x
            // 62..123. updateButtonsVisibility shows at most one of those two at a time.
            touchDelegate = TouchGroup(this@MicroPlayerView) {
                addChild(ui.touch.TouchTarget(
                    playButtonView.button,
                    Rect(0, 0, widthInPixels / 2, heightInPixels)
                ))
                addChild(ui.touch.TouchTarget(
                    nextButton,
                    Rect(widthInPixels / 2 + 1, 0, widthInPixels, heightInPixels)
                ))
                addChild(ui.touch.TouchTarget(
                    closeButton,
                    Rect(widthInPixels / 2 + 1, 0, widthInPixels, heightInPixels)
                ))
            }
        }
    }

    /**
     * Replacing the listener removes the previous one, so repeated updateLayout calls keep a
     * single registration.
     */
    private var layoutChangeListener by observable<OnLayoutChangeListener?>(null) { _, old, _ ->
        if (old != null) {
            removeOnLayoutChangeListener(old)
        }
    }

    fun initViews() {
        inflate(
            context,
            R.layout.music_sdk_helper_view_navi_micro_player,
            this
        )
        background =
            context.getDrawable(R.drawable.music_sdk_helper_background_rounded)

        nextButton = findViewById(R.id.view_navi_micro_player_next)
        nextButton.setOnClickListener {
            actions?.onNext()
        }

        closeButton = findViewById(R.id.view_navi_micro_player_close)
        closeButton.setOnClickListener {
            actions?.onClose()
        }

        progressBar = findViewById(R.id.view_navi_micro_player_progress)

        playButtonView = PlayButtonView(
            findViewById(R.id.view_navi_micro_player_play_pause),
            findViewById(R.id.view_navi_micro_player_play_pause_progress),
            { state -> playing = state != PlayButtonState.PAUSED }
        )

        updateLayout()
    }

    fun setNextAvailable(available: Boolean) {
        nextButton.isEnabled = available
    }

    fun setTheme(theme: MusicUiTheme) {
        contextThemeWrapper.setTheme(theme.getThemeStyleRes())
        // Read before removeAllViews, because the freshly inflated next button is a new view
        // without the old enabled state.
        val nextAvailable = nextButton.isEnabled
        removeAllViews()
        // Reinflates under the new theme. initViews also calls updateLayout, so the new children
        // get the current sizes and touch regions.
        initViews()
        setNextAvailable(nextAvailable)
        // Reassigning runs the observer, which applies the current state to the new views
        progress = progress
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing it removes the last registered layout listener through the observer.
        layoutChangeListener = null
    }

    interface Callbacks {
        fun onNext()
        fun onClose()
    }

    companion object {
        private fun MicroPlayerView.updateButtonsVisibility() {
            // Next shows only while playing, close only while paused, and neither while loading.
            nextButton.isVisible = playing && !progress
            closeButton.isVisible = !playing && !progress
        }
    }
}
