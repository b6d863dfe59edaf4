/*
 * Builds the drawables behind badges, labels and focusable buttons: gradients and plates, rounded
 * by RoundedDrawable, combined into a focus state list or drawn under text. Each factory call
 * creates a fresh drawable, so no instance is shared between views with different bounds or
 * states. The top-level functions at the end forward to the object so Kotlin callers can use them
 * unqualified.
 */
package ru.syreno.tv.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import ru.syreno.zeasn.tv.R

/**
 * The backgrounds of badges, labels and buttons: primary is the accent gradient that offers and
 * focused buttons wear, secondary the faint plate of the rest.
 */
object BadgeDrawableFactory {

    /** Where the primary gradient starts, as a fraction of the bounds. */
    @JvmField
    val primaryStartPoint = PointF(0f, 0f)

    /** Where a label's gradient starts, as a fraction of the bounds. */
    @JvmField
    val labelStartPoint = PointF(0f, 1f)

    /**
     * Pairs of ARGB color and offset, with offsets rising from 0 to 1, spread as varargs into
     * RadialGradientDrawable by createPrimaryGradient.
     */
    private val primaryStops = arrayOf(
        0xFFFF6600.toInt() to 0f,
        0xFFFF8800.toInt() to 1f,
    )

    /**
     * Public three-stop set in the same color-to-offset form, with offsets 0, 0.5 and 1.
     */
    @JvmField
    val tertiaryStops = arrayOf(
        0xFFFF8800.toInt() to 0f,
        0xFFFF6600.toInt() to 0.5f,
        0xFFE53935.toInt() to 1f,
    )

    /**
     * ARGB color of the plain ColorDrawable behind secondary plates.
     */
    private const val SECONDARY_COLOR = 0x1AFFFFFF

    @JvmStatic
    fun createPrimaryGradient(): Drawable = RadialGradientDrawable(primaryStartPoint, 1.2f, *primaryStops)

    /**
     * cornerRadius is in pixels and goes straight to RoundedDrawable with a freshly built
     * gradient.
     */
    @JvmStatic
    fun createPrimaryRoundedDrawable(cornerRadius: Int): RoundedDrawable = RoundedDrawable(createPrimaryGradient(), cornerRadius)

    @JvmStatic
    fun createSecondaryRoundedDrawable(cornerRadius: Int): RoundedDrawable = RoundedDrawable(ColorDrawable(SECONDARY_COLOR), cornerRadius)

    /** Primary while focused, secondary otherwise. */
    @JvmStatic
    fun createFocusStateDrawable(context: Context, @DimenRes cornerRadiusRes: Int): Drawable {
        // The dimension is converted to whole pixels because RoundedDrawable takes an Int radius.
        val cornerRadius = context.resources.getDimensionPixelSize(cornerRadiusRes)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), createPrimaryRoundedDrawable(cornerRadius))
            // An empty state set matches any state, and a StateListDrawable uses the first match
            // in the order added, so this fallback must be added after the focused entry or the
            // focused look would never show.
            addState(intArrayOf(), createSecondaryRoundedDrawable(cornerRadius))
        }
    }

    /** The plus logo on the primary gradient. */
    @JvmStatic
    fun createPlusLabelDrawable(context: Context): Drawable = PlusLabelDrawable(context, createPrimaryGradient())

    /** The cashback text, white on the primary gradient with rounded ends. */
    @JvmStatic
    fun createPlusCashbackLabel(context: Context, cashback: String): Drawable =
        TextLabelDrawable(cashback, context.resources.getDimension(R.dimen.cashback_label_text_size), ContextCompat.getColor(context, R.color.white))

    /**
     * Sizes itself from the text, then draws a pill-shaped gradient with the text centered on it.
     */
    private class TextLabelDrawable(private val text: String, textSize: Float, textColor: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
        }
        // Half the text size: for a 24 px text it gives 12 px, so the intrinsic width is the
        // measured text plus 24 and the height is the font spacing plus 12.
        private val padding = (textSize / 2).toInt()
        private var background: Drawable = createPrimaryGradient()

        override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt() + 2 * padding

        override fun getIntrinsicHeight(): Int = (paint.fontSpacing).toInt() + padding

        override fun onBoundsChange(bounds: Rect) {
            // Rebuilt on every bounds change so the radius stays half the height, giving fully
            // rounded ends; a 40 px tall label gets a 20 px radius.
            background = createPrimaryRoundedDrawable(bounds.height() / 2).apply { setBounds(bounds) }
        }

        override fun draw(canvas: Canvas) {
            background.draw(canvas)
            // Ascent is negative and descent positive, so this centers the glyphs vertically: with
            // ascent -20 and descent 6 the baseline sits 7 px below the center.
            val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, bounds.exactCenterX(), baseline, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

fun createPrimaryRoundedDrawable(cornerRadius: Int): RoundedDrawable = BadgeDrawableFactory.createPrimaryRoundedDrawable(cornerRadius)

fun createSecondaryRoundedDrawable(cornerRadius: Int): RoundedDrawable = BadgeDrawableFactory.createSecondaryRoundedDrawable(cornerRadius)

fun createPlusLabelDrawable(context: Context): Drawable = BadgeDrawableFactory.createPlusLabelDrawable(context)

/**
 * Has the (Context, String) -> Drawable shape, so it can be passed as getCashbackLabelDrawable to
 * buildPromotionTextWithDefaults.
 */
fun getPlusCashbackLabelDrawable(context: Context, cashback: String): Drawable = BadgeDrawableFactory.createPlusCashbackLabel(context, cashback)
