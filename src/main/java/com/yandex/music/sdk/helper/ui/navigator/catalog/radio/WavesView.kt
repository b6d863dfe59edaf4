/*
 * Draws concentric rings centred in the view that drift outward while playing and settle back to
 * their starting offset when paused. onDraw keeps the animation running by posting its own next
 * frame. Styled attributes are read once into WavesStyle, which fills in defaults for missing
 * values. waveOffset holds the shift shared by every ring and moves by one dp on each animated
 * frame. Setting state redraws the view, and IDLE turns drawing off altogether.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog.radio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ui.attrs.AttrIds
import app.di2.ViewUtilsKt
import kotlin.math.abs
import ru.syreno.zeasn.tv.R
import utils.clamp

open class WavesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Distance the rings move on each animated frame.
     */
    private val waveStep = ViewUtilsKt.dpToPx(context, 1)

    private val paint: Paint = Paint()

    private val style: WavesStyle

    /**
     * Posted from onDraw to redraw about every 16 ms while animating.
     */
    private val frameCallback = Runnable { invalidate() }

    private var waveOffset: Float

    var state: State = State.PAUSED
        set(value) {
            if (field != value) {
                field = value

                invalidate()

                // In IDLE, onDraw is skipped, so no frame callback is posted and the animation
                // loop stops.
                setWillNotDraw(value == State.IDLE)
            }
        }

    init {
        // Missing attributes give -1 or 0 here, which WavesStyle replaces with its defaults.
        context.obtainStyledAttributes(attrs, AttrIds.WAVES_VIEW, defStyleAttr, 0).apply {
            val stateOrdinal = getInt(0, -1)
            val alpha = getInt(1, -1)
            val ringSpacing = getDimensionPixelSize(4, 0)
            val initialOffset = getDimensionPixelSize(3, 0)
            @ColorInt val color = getColor(2, Color.TRANSPARENT)
            val ringCount = getInt(5, 0)

            style = WavesStyle(context, alpha, ringSpacing, initialOffset, color, ringCount, stateOrdinal)

            recycle()
        }

        waveOffset = style.initialOffset.toFloat()
        state = style.initialState
        // The setter does nothing when the style's state equals the PAUSED default, so the draw
        // flag is also set here directly.
        setWillNotDraw(state == State.IDLE)

        paint.color = style.color
    }

    /**
     * With a 50 px spacing and a 3 px step, moving forward from 49 gives 52, which is not below
     * 50, so the offset wraps to 0; moving backwards from 2 gives -1, which wraps to 50. The clamp
     * keeps the result within 0 to ringSpacing.
     */
    fun drawWaves(canvas: Canvas, animate: Boolean, backwards: Boolean) {
        if (animate) {
            val ringSpacing = style.ringSpacing.toFloat()
            waveOffset = clamp(
                when {
                    backwards -> (waveOffset - waveStep).takeIf { it > 0 } ?: ringSpacing
                    else -> (waveOffset + waveStep).takeIf { it < ringSpacing } ?: 0f
                }, 0f, ringSpacing
            )
        }

        val cx = width / 2f
        val cy = height / 2f
        (0 until style.ringCount).forEach {
            // Ring i sits at i times the spacing plus the shared offset, so the rings stay evenly
            // spaced while moving together.
            val radius = (it * style.ringSpacing) + waveOffset
            // Only the outermost ring fades as it moves, for example an offset of 25 with a
            // spacing of 50 and an alpha of 25 draws it at alpha 12; at the wrap it vanishes and a
            // fresh ring appears at the centre.
            paint.alpha = ((1f - if (it == style.ringCount - 1) waveOffset / style.ringSpacing else 0f) * style.alpha)
                .toInt()
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (state) {
            State.PLAYING -> {
                drawWaves(canvas, true, false)
                postOnAnimationDelayed(frameCallback, 16)
            }
            State.PAUSED -> {
                // For example, an offset of 30 with an initial offset of 10 gives 20, more than
                // one step, so the rings step backwards frame by frame until they are within one
                // step of the start.
                val divided = (waveOffset - style.initialOffset).toInt()
                when {
                    // довершить анимацию до исходного состояния
                    abs(divided) > waveStep -> {
                        drawWaves(canvas, true, divided > 0)
                        postOnAnimationDelayed(frameCallback, 16)
                    }
                    else -> drawWaves(canvas, false, false)
                }
            }
            // нет анимации
            else -> {
            }
        }
    }

    /**
     * Tells the framework that no offscreen layer is needed when alpha is applied to this view.
     */
    override fun hasOverlappingRendering(): Boolean = false

    /**
     * viewOrdinal is the integer the styled attribute supplies for the initial state.
     */
    enum class State(val viewOrdinal: Int) {
        IDLE(0),
        PLAYING(1),
        PAUSED(2)
    }

    class WavesStyle(
        context: Context,
        fullAlpha: Int,
        ringSpacingPx: Int,
        initialOffsetPx: Int,
        @ColorInt colorValue: Int,
        ringCount: Int,
        initialStateValue: Int
    ) {

        val ringCount: Int

        val alpha: Int

        val ringSpacing: Int

        val initialOffset: Int

        @ColorInt
        val color: Int

        val initialState: State

        init {
            // An unset colour reads as TRANSPARENT, which is 0, so it falls back to the helper's
            // yellow.
            color = if (colorValue != 0) colorValue else ContextCompat.getColor(context, R.color.music_sdk_helper_yellow)
            alpha = fullAlpha.takeIf { it >= 0 } ?: 25
            ringSpacing = ringSpacingPx.takeIf { it > 0 } ?: ViewUtilsKt.dpToPx(context, 50)
            // Reduced modulo the spacing so the start lies within one ring gap, for example 70 px
            // with a 50 px spacing starts at 20.
            initialOffset = (initialOffsetPx.takeIf { it >= 0 } ?: DEFAULT_OFFSET) % ringSpacing
            this.ringCount = ringCount.takeIf { it > 0 } ?: 3
            // A missing or unknown value gives IDLE, so nothing is drawn until the state changes.
            initialState = State.values().firstOrNull { it.viewOrdinal == initialStateValue } ?: State.IDLE
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
