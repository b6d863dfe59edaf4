/*
 * Draws a filled rounded-rectangle tooltip with a triangular arrow and places it beside an anchor
 * view. The constructor adds padding equal to the arrow depth on the side facing the anchor.
 * Layout then moves the view onto the anchor's window position and shifts it by translation,
 * according to the position's side and alignment. onDraw paints the box and the arrow into the
 * strip that padding leaves free, and then draws the text. The companion's sets sort each position
 * by side (primary) and by alignment along that side (secondary).
 */
package ru.syreno.tv.hd.presentation.base.view.bubble

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import res.DimensionUtils
import app.device.TextViewStyler
import ru.syreno.zeasn.tv.R

/**
 * Bubble.
 *
 * @param anchor якорь
 * @param position позиция бабла (местоположение отностительно anchor) @see [BubblePosition]
 */
@SuppressLint("ViewConstructor")
internal class HdBubbleTextView(
    private val anchor: View,
    private val position: BubblePosition,
    private val offset: Int,
    text: CharSequence,
    private val margin: Int,
    @DimenRes widthRes: Int
) : AppCompatTextView(anchor.context) {

    /**
     * Arrow base length along the box edge; the left and right arrow paths lay it vertically.
     */
    private val arrowWidth = DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_bubble_arrow_width).toFloat()
    /**
     * Arrow depth from base to tip; the box leaves a strip this deep free on the anchor side.
     */
    private val arrowHeight = DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_bubble_arrow_height).toFloat()
    private val horizontalPadding = DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_bubble_horizontal_padding)
    private val verticalPadding = DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_bubble_vertical_padding)
    private val cornerRadius = DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_bubble_corner_radius).toFloat()

    /**
     * The box and the arrow share this paint, so both fill in one color.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DimensionUtils.getColorCompat(context, R.color.blue_lagoon)
    }

    /**
     * Upward triangle with its tip at (arrowWidth / 2, 0) and its base on y = arrowHeight, used
     * for bubbles below the anchor.
     */
    private val topArrowPath = Path().apply {
        moveTo(0f, arrowHeight)
        lineTo(arrowWidth / 2, 0f)
        lineTo(arrowWidth, arrowHeight)
        lineTo(0f, arrowHeight)
    }

    /**
     * Downward triangle with its base on y = 0, used for bubbles above the anchor.
     */
    private val bottomArrowPath = Path().apply {
        moveTo(0f, 0f)
        lineTo(arrowWidth / 2, arrowHeight)
        lineTo(arrowWidth, 0f)
        lineTo(0f, 0f)
    }

    /**
     * Leftward triangle with its tip at (0, arrowWidth / 2) and its base on x = arrowHeight, used
     * when the bubble sits right of the anchor.
     */
    private val leftArrowPath = Path().apply {
        moveTo(arrowHeight, arrowWidth)
        lineTo(0f, arrowWidth / 2)
        lineTo(arrowHeight, 0f)
        lineTo(arrowHeight, arrowWidth)
    }

    /**
     * Rightward triangle, used when the bubble sits left of the anchor.
     */
    private val rightArrowPath = Path().apply {
        moveTo(0f, 0f)
        lineTo(arrowHeight, arrowWidth / 2)
        lineTo(0f, arrowWidth)
        lineTo(0f, 0f)
    }

    /**
     * Buffers reused on every layout pass, so layout allocates nothing new.
     */
    private val location = IntArray(2)
    private val anchorRect = Rect()

    init {
        // Fixed width from the given dimension resource; the height wraps the text.
        layoutParams = ViewGroup.LayoutParams(
            DimensionUtils.getDimensionPixelSize(context, widthRes),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        includeFontPadding = false
        // Each side gets the base padding, and the side facing the anchor also gets arrowHeight,
        // so text never enters the arrow strip. For example, a bottom position adds it to the top
        // padding.
        setPadding(
            horizontalPadding + if (position in PRIMARY_RIGHT_POSITIONS) arrowHeight.toInt() else 0,
            verticalPadding + if (position in PRIMARY_BOTTOM_POSITIONS) arrowHeight.toInt() else 0,
            horizontalPadding + if (position in PRIMARY_LEFT_POSITIONS) arrowHeight.toInt() else 0,
            verticalPadding + if (position in PRIMARY_TOP_POSITIONS) arrowHeight.toInt() else 0
        )

        TextViewStyler.applyTextAppearance(this, R.style.HdTextAppearance_Bubble_Text)

        setText(text)
    }

    /**
     * Offsets are computed after super.layout, so width and height are already known.
     */
    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        super.layout(left, top, right, bottom)

        // Setting x and y replaces the translation with the anchor's window position. This keeps
        // the += steps below from piling up over repeated layouts.
        anchor.getLocationInWindow(location)
        x = location[0].toFloat()
        y = location[1].toFloat()
        // Only the size of the anchor's visible rect is used; its origin comes from the window
        // location above.
        anchor.getGlobalVisibleRect(anchorRect)
        // Top and bottom bubbles align by the secondary set. Side bubbles instead step past the
        // anchor's width (right) or their own width (left), plus offset and margin.
        translationX += when {
            position in PRIMARY_VERTICAL ->
                when {
                    // Centers the bubble horizontally on the anchor.
                    position in SECONDARY_CENTER_POSITIONS -> (anchorRect.width() - width) / 2f
                    // Puts the arrow's middle, drawn at width - horizontalPadding - arrowWidth /
                    // 2, over the anchor's center, so the box extends left. With anchor 200,
                    // bubble 300, padding 20 and arrow 16: 100 - 300 + 20 + 8 = -172, and the
                    // arrow's middle lands at -172 + 272 = 100.
                    position in SECONDARY_LEFT_POSITIONS -> anchorRect.width() / 2f - width + horizontalPadding + arrowWidth / 2f
                    // Mirror case: the arrow's middle, at horizontalPadding + arrowWidth / 2,
                    // lands on the anchor's center and the box extends right.
                    position in SECONDARY_RIGHT_POSITIONS -> anchorRect.width() / 2f - horizontalPadding - arrowWidth / 2f
                    else -> 0f
                }

            else ->
                when (position) {
                    in PRIMARY_RIGHT_POSITIONS -> anchorRect.width() + offset + margin
                    in PRIMARY_LEFT_POSITIONS -> -width - offset - margin
                    else -> 0
                }
        }.toFloat()

        // A bubble below clears the anchor's height, and one above clears its own height, each
        // plus offset and margin. Side bubbles are centered vertically on the anchor.
        translationY += when {
            position in PRIMARY_VERTICAL ->
                when (position) {
                    in PRIMARY_BOTTOM_POSITIONS -> anchorRect.height() + offset + margin
                    in PRIMARY_TOP_POSITIONS -> -height - offset - margin
                    else -> 0
                }

            else ->
                when (position) {
                    in SECONDARY_CENTER_POSITIONS -> anchorRect.height() / 2f - height / 2f
                    else -> 0f
                }
        }.toFloat()
    }

    /**
     * Paints the box, then the arrow, and then lets the text view draw the text on top.
     */
    override fun onDraw(canvas: Canvas) {
        // The box covers the whole view except the arrowHeight strip on the anchor side, matching
        // the extra padding.
        when (position) {
            in PRIMARY_BOTTOM_POSITIONS ->
                canvas.drawRoundRect(
                    0f,
                    arrowHeight,
                    width.toFloat(),
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            in PRIMARY_TOP_POSITIONS ->
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width.toFloat(),
                    height - arrowHeight,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            in PRIMARY_RIGHT_POSITIONS ->
                canvas.drawRoundRect(
                    arrowHeight,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            in PRIMARY_LEFT_POSITIONS ->
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width - arrowHeight,
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            else -> Unit
        }

        // save and restore keep the arrow's translation from moving the text drawn afterwards.
        canvas.save()
        when (position) {
            // Moves the origin to the arrow's top-left corner. Top positions use the bottom strip,
            // bottom positions the top strip, and both take the alignment inset horizontally; side
            // positions center the arrow vertically.
            BubblePosition.TOP_RIGHT -> canvas.translate(horizontalPadding.toFloat(), height - arrowHeight)
            BubblePosition.BOTTOM_RIGHT -> canvas.translate(horizontalPadding.toFloat(), 0f)
            BubblePosition.TOP_CENTER -> canvas.translate(width / 2f - arrowWidth / 2f, height - arrowHeight)
            BubblePosition.BOTTOM_CENTER -> canvas.translate(width / 2f - arrowWidth / 2f, 0f)
            BubblePosition.TOP_LEFT -> canvas.translate(width - horizontalPadding - arrowWidth, height - arrowHeight)
            BubblePosition.BOTTOM_LEFT -> canvas.translate(width - horizontalPadding - arrowWidth, 0f)
            BubblePosition.LEFT_CENTER -> canvas.translate(width - arrowHeight, height / 2f - arrowWidth / 2f)
            BubblePosition.RIGHT_CENTER -> canvas.translate(0f, height / 2f - arrowWidth / 2f)
        }
        // Each arrow points from the box toward the anchor.
        when (position) {
            in PRIMARY_BOTTOM_POSITIONS -> canvas.drawPath(topArrowPath, paint)
            in PRIMARY_TOP_POSITIONS -> canvas.drawPath(bottomArrowPath, paint)
            in PRIMARY_RIGHT_POSITIONS -> canvas.drawPath(leftArrowPath, paint)
            in PRIMARY_LEFT_POSITIONS -> canvas.drawPath(rightArrowPath, paint)
            else -> Unit
        }
        canvas.restore()

        super.onDraw(canvas)
    }

    companion object {
        /**
         * Because it is lazy, the later-declared sets are read only on first access, after the
         * companion has created their delegates.
         */
        val PRIMARY_VERTICAL by lazy { PRIMARY_TOP_POSITIONS + PRIMARY_BOTTOM_POSITIONS }

        /**
         * Primary sets name the side the bubble sits on; each of the eight positions is in exactly
         * one of them.
         */
        private val PRIMARY_TOP_POSITIONS by lazy {
            setOf(
                BubblePosition.TOP_LEFT,
                BubblePosition.TOP_CENTER,
                BubblePosition.TOP_RIGHT
            )
        }

        private val PRIMARY_BOTTOM_POSITIONS by lazy {
            setOf(
                BubblePosition.BOTTOM_LEFT,
                BubblePosition.BOTTOM_CENTER,
                BubblePosition.BOTTOM_RIGHT
            )
        }

        private val PRIMARY_RIGHT_POSITIONS by lazy {
            setOf(BubblePosition.RIGHT_CENTER)
        }

        private val PRIMARY_LEFT_POSITIONS by lazy {
            setOf(BubblePosition.LEFT_CENTER)
        }

        /**
         * Secondary sets name the alignment along the side. CENTER also holds both side positions,
         * which layout uses for vertical centering.
         */
        private val SECONDARY_CENTER_POSITIONS by lazy {
            setOf(
                BubblePosition.TOP_CENTER,
                BubblePosition.BOTTOM_CENTER,
                BubblePosition.RIGHT_CENTER,
                BubblePosition.LEFT_CENTER
            )
        }

        /**
         * Left alignment means the box extends left from the anchor's center, with its arrow near
         * the box's right edge.
         */
        private val SECONDARY_LEFT_POSITIONS by lazy {
            setOf(
                BubblePosition.TOP_LEFT,
                BubblePosition.BOTTOM_LEFT
            )
        }

        private val SECONDARY_RIGHT_POSITIONS by lazy {
            setOf(
                BubblePosition.TOP_RIGHT,
                BubblePosition.BOTTOM_RIGHT
            )
        }
    }
}
