/*
 * Horizontally scrolling host for a tab strip, with a wrapping LinearLayout as its only child and
 * a HdTabsViewGroup whose selection it drives. setCurrentItem marks the tab selected, then scrolls
 * only when the new tab lies off screen in the direction of travel.
 */
package ru.syreno.tv.hd.presentation.base.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

@Suppress("LeakingThis")
open class HdTabsScrollWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {
    val layout = LinearLayout(context)
    val tabs = HdTabsViewGroup(context)
    var currentIndex = 0

    init {
        layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(layout)
    }

    fun setCurrentItem(index: Int) {
        // An index outside tabs yields null, so selection, currentIndex and scroll all stay
        // unchanged. Moving right past the viewport aligns the tab's right edge with the
        // viewport's right edge: width 1000 and tab right 1400 give 400. Moving left aligns the
        // tab's left edge instead.
        val offset = tabs.tabs.getOrNull(index)?.textView?.let {
            tabs.selectedIndex = index
            tabs.updateTabFocus()
            val loc = IntArray(2)
            it.getLocationOnScreen(loc)

            val offset = when {
                index > currentIndex && right < loc[0] -> it.right - width
                index < currentIndex && left > loc[0] -> it.left
                else -> null
            }

            currentIndex = index
            offset
        }

        if (offset != null) {
            smoothScrollTo(offset, 0)
        }
    }
}
