/*
 * Draws a focusable icon button over a filled oval background, with an Indication that picks the
 * icon tint and, while the button is active, may draw its own mark. Colour resources from Colors
 * are resolved in updateState, which runs on creation, on each focus change and when colors,
 * active or indication is set. The indication's colour is computed first and then applied as the
 * image's colour filter.
 */
package ru.syreno.tv.hd.presentation.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import app.android.res.getColorCompat
import app.android.res.getDimension
import ru.syreno.zeasn.tv.R

class HdMusicPlayerControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Decides the icon tint through applyColors and may draw extra content; color holds the last
     * applied tint and stays 0 until applyColors runs.
     */
    sealed class Indication(protected val context: Context) {
        var color: Int = 0
            protected set

        abstract fun resize(w: Int, h: Int)
        abstract fun draw(canvas: Canvas)
        abstract fun applyColors(colors: Colors, isFocused: Boolean, active: Boolean)

        class ColorIndication(context: Context, @ColorRes val colorRes: Int) : Indication(context) {
            override fun applyColors(colors: Colors, isFocused: Boolean, active: Boolean) {
                // When active, the indication's own colour resource is used whatever the focus;
                // otherwise the tint follows the focused or unfocused content colour.
                color = if (active) {
                    context.getColorCompat(colorRes)
                } else {
                    context.getColorCompat(if (isFocused) colors.focusedContent else colors.unfocusedContent)
                }
            }

            override fun resize(w: Int, h: Int) = Unit
            override fun draw(canvas: Canvas) = Unit
        }

        class CircleIndication(
            context: Context,
            val indicatorSizeRes: Int = R.dimen.hd_music_icon_indicator_size,
            val radiusFraction: Float = 0.77F
        ) : Indication(context) {
            private val bounds = RectF()
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            override fun resize(w: Int, h: Int) {
                // Centres the dot horizontally and puts its centre at radiusFraction of the
                // height: for h = 100 and the default 0.77 it sits 77 px down, near the bottom.
                val radius = h * radiusFraction
                val size = context.getDimension(indicatorSizeRes) / 2
                bounds.set((w / 2).toFloat() - size, radius - size, (w / 2).toFloat() + size, radius + size)
            }

            override fun draw(canvas: Canvas) {
                canvas.drawOval(bounds, paint)
            }

            override fun applyColors(colors: Colors, isFocused: Boolean, active: Boolean) {
                // Unlike ColorIndication, the dot ignores active and follows focus only; whether
                // it is drawn at all depends on active in onDraw.
                color = context.getColorCompat(if (isFocused) colors.focusedContent else colors.unfocusedContent)
                paint.color = color
            }
        }
    }

    data class Colors(
        @ColorRes val focusedBackground: Int = R.color.white,
        @ColorRes val focusedContent: Int = R.color.black,
        @ColorRes val unfocusedBackground: Int = R.color.white_10,
        @ColorRes val unfocusedContent: Int = R.color.white,
    )

    private val ovalBounds = RectF()
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    var padding = 0
        set(value) {
            field = value
            setPadding(value, value, value, value)
        }

    var indication: Indication = Indication.CircleIndication(context)
        set(value) {
            field = value
            // Resized at once so a replacement indication gets bounds for the current size without
            // waiting for onSizeChanged; before layout, width and height are still 0.
            value.resize(width, height)
            updateState(indication = value)
        }

    var colors: Colors = Colors()
        set(value) {
            field = value
            updateState()
        }

    var active: Boolean = false
        set(value) {
            field = value
            updateState(active = value)
        }

    var animateOnFocus: Boolean = true

    init {
        padding = context.getDimension(R.dimen.hd_music_icon_padding).toInt()
        isFocusable = true
        isFocusableInTouchMode = true
        updateState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ovalBounds.set(0F, 0F, w.toFloat(), h.toFloat())
        // Size-dependent bounds are computed here and when a new indication is set.
        indication.resize(w, h)
    }

    /**
     * Each parameter defaults to the current state; callers pass the value that just changed so
     * the update uses it directly.
     */
    private fun updateState(
        isFocused: Boolean = this.isFocused,
        active: Boolean = this.active,
        indication: Indication = this.indication,
    ) {
        indication.applyColors(colors, isFocused, active)
        paint.color = context.getColorCompat(
            if (isFocused) colors.focusedBackground else colors.unfocusedBackground
        )
        setColorFilter(indication.color)
        invalidate()
        if (animateOnFocus) {
            // A focused button grows to 105% and returns to 100% when focus leaves; with
            // animateOnFocus false the scale is left unchanged.
            val scale = if (isFocused) 1.05F else 1.0F
            animate().scaleX(scale)
                .scaleY(scale)
                .start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(ovalBounds, paint)
        // The background oval is drawn first and the image last, so the indication mark sits
        // between them and the icon is painted over it.
        if (active) {
            indication.draw(canvas)
        }
        super.onDraw(canvas)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        updateState(isFocused = gainFocus)
    }
}
