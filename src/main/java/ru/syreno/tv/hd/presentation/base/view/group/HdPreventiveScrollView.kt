/*
 * A ScrollView that adds to the platform's scroll delta so a requested child rect stays at least
 * scrollOffset pixels from the top or bottom edge of the visible area.
 */
package ru.syreno.tv.hd.presentation.base.view.group

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView
import app.android.res.getDimensionPixelSize
import ru.syreno.zeasn.tv.R

class HdPreventiveScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {

    private val scrollOffset = context.getDimensionPixelSize(R.dimen.hd_preventive_scroll_offset)

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        val height = height
        var scrollEdges = super.computeScrollDeltaToGetChildRectOnScreen(rect)
        // screenTop and screenBottom describe the viewport as it would be after the platform's
        // delta.
        val screenTop = scrollY + scrollEdges
        val screenBottom = screenTop + height
        // The top check wins over the bottom check. Example: scrollY 100, base delta 0, offset 50,
        // rect.top 120. Since 50 > 20, the delta becomes 120 - 100 - 50 = -30.
        val actionTop = (scrollOffset > rect.top - screenTop)
        val actionBottom = (scrollOffset > screenBottom - rect.bottom)
        if (actionTop) {
            scrollEdges += rect.top - screenTop - scrollOffset
        } else if (actionBottom) {
            scrollEdges += rect.bottom - screenBottom + scrollOffset
        }
        return scrollEdges
    }

}
