/*
 * Lets a text view whose width is bounded by AT_MOST shrink to its widest laid-out line instead of
 * the full available width.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import layout.maxLineWidth

class WrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Measures twice under AT_MOST. With 500 px available, lines of 300 and 420 px and paddings of
     * 10 each, the second pass gets at most 440. Any other mode, or a null layout, keeps the
     * original spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            layout?.let {
                newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    compoundPaddingLeft + it.maxLineWidth() + compoundPaddingRight,
                    MeasureSpec.AT_MOST
                )
            }
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
