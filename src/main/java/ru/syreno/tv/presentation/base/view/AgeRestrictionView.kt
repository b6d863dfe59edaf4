/*
 * Text view that paints its own background: a rounded frame over a blurred copy of the same
 * outline, rendered into a bitmap the size of the view. The bitmap is rebuilt after each layout
 * pass in which the bounds changed. onMeasure grows the measured area so the frame and its blur
 * fit around the text.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.android.res.getColorCompat
import app.android.res.getDimension
import ru.syreno.zeasn.tv.R
import kotlin.math.ceil

class AgeRestrictionView constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

    private val cornerRadius = context.getDimension(R.dimen.age_restriction_corners_radius)
    private val halfStrokeWidth = context.getDimension(R.dimen.age_restriction_stroke_width) / 2

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColorCompat(R.color.age_restriction_shadow_color)
        strokeWidth = (halfStrokeWidth * 2)
    }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColorCompat(R.color.age_restriction_frame_color)
        strokeWidth = (halfStrokeWidth * 2)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With zero width or height getFrame returns null, and the previous background stays.
        if (changed) {
            getFrame()?.let { background = it }
        }
    }

    private fun getFrame(): Drawable? {
        if (width == 0 || height == 0) {
            return null
        }
        // The inset keeps the stroke and the blur spread inside the bitmap. For example, a stroke
        // width of 2 gives an inset of 5, so a 100x40 view gets the rect (5,5,95,35): the stroke
        // reaches 4 px from the edge, leaving 4 px for the radius-4 blur.
        val strokeSize = halfStrokeWidth + 4
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val rect = RectF(
            strokeSize,
            strokeSize,
            width - strokeSize,
            height - strokeSize,
        )
        val canvas = Canvas(bitmap)
        // Order matters: the shadow outline is drawn and the whole bitmap is blurred, and only
        // then is the sharp frame drawn on top at the same rect, so the frame stays crisp.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        blurBitmap(context, bitmap)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, framePaint)
        return BitmapDrawable(context.resources, bitmap)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = ceil(8f).toInt()
        // Each spec keeps its mode while its size grows by 8 px, for example an exact width of 120
        // becomes exact 128.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                widthMeasureSpec + size,
                MeasureSpec.getMode(widthMeasureSpec),
            ),
            MeasureSpec.makeMeasureSpec(
                heightMeasureSpec + size,
                MeasureSpec.getMode(heightMeasureSpec),
            ),
        )
    }

    /**
     * Copies the bitmap into a RenderScript allocation, blurs it with radius 4 and writes the
     * result back into the same bitmap. U8_4 matches the ARGB_8888 pixels. On any exception the
     * bitmap is left as it was.
     */
    private fun blurBitmap(context: Context, bitmap: Bitmap) {
        var renderScript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        try {
            renderScript = RenderScript.create(context)
            input = Allocation.createFromBitmap(renderScript, bitmap)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blurScript.setInput(input)
            blurScript.setRadius(4F)
            output = Allocation.createTyped(renderScript, input.type)
            blurScript.forEach(output)
            output.copyTo(bitmap)
        } catch (_: Exception) {
        } finally {
            // Each release is wrapped separately, so a failure in one still lets the others run.
            runCatching { input?.destroy() }
            runCatching { output?.destroy() }
            runCatching { renderScript?.destroy() }
        }
    }
}
