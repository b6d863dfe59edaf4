/*
 * Horizontal strip of episode-group tabs inside a scroll wrapper. populateTabs rebuilds the tab
 * views from the titles and routes each tab's focus changes to the selection callback. It then
 * measures the strip against the parent's width to choose between start alignment with margins and
 * centring. The wrapper refuses focus passed down by requests, and its directional searches ask
 * focusFinder first.
 */
package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import app.tv.focus.FocusChangeDispatcher
import app.android.res.getStyledInt

import ru.syreno.tv.hd.presentation.base.view.tabs.HdTabsScrollWrapper
import ru.syreno.tv.hd.presentation.base.view.tabs.HdTabsViewGroup
import ru.syreno.tv.utils.hasParent
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R

internal class HdEpisodesGroups @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdTabsScrollWrapper(context, attrs, defStyleAttr) {
    /**
     * Theme insets, read lazily. The left value is also counted twice as the overflow allowance in
     * populateTabs.
     */
    private val tabsLeftPadding by lazy { context.getStyledInt(R.attr.episodesTabsLeftPadding) }
    private val tabsRightPadding by lazy { context.getStyledInt(R.attr.episodesTabsRightPadding) }

    /**
     * Called by focusSearch with the direction. The default returns null, so the normal search
     * applies.
     */
    var focusFinder: (Int) -> View? = { _ -> null }

    init {
        tabs.animationDuration = 50L
    }

    /**
     * Params are reassigned after mutation so the new margins and gravity take effect. Params of
     * other types are left unchanged.
     */
    fun applyMargins(left: Int, right: Int, gravity: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = left
            rightMargin = right
            layoutParams = this
        }
        (layout.layoutParams as? FrameLayout.LayoutParams)?.apply {
            this.gravity = gravity
            layout.layoutParams = this
        }
    }

    fun populateTabs(titles: List<String>, manyTabs: Boolean, tabSelected: (position: Int) -> Unit) {
        with(layout) {
            removeAllViews()
            tabs.apply {
                removeAllViews()
                // With manyTabs, the adaptive spacing is used and each tab wraps its text.
                // Otherwise the fixed spacing is used and tab padding is cleared.
                val spacing = context.getStyledInt(if (manyTabs) R.attr.episodesTabsAdaptiveSpacing else R.attr.episodesTabsSpacing)
                this.spacing = spacing
                tabs = titles.mapIndexed { index, title ->
                    val textView = inflate(R.layout.hd_layout_tab) as TextView
                    if (manyTabs) {
                        textView.layoutParams?.let {
                            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            textView.layoutParams = it
                        }
                    } else {
                        textView.setPadding(0, 0, 0, 0)
                    }
                    val tabInfo = HdTabsViewGroup.TabInfo(index, textView)
                    textView.onFocusChangeListener = FocusChangeDispatcher(tabSelected, tabInfo, this)
                    textView.text = title
                    tabInfo
                }
                tabs.forEach { addView(it.textView) }
                updateTabFocus()
                // The focus highlight goes below the tabs, only when there are tabs
                val focusView = focusMoveController?.focusView
                if (focusView != null && tabs.isNotEmpty()) {
                    addView(focusView, 0)
                }
            }
            addView(tabs)
        }
        // For example, with parent width 1920 and left padding 60, a strip wider than 1800 gets
        // start gravity and theme margins, and a narrower strip is centred without margins.
        val parentWidth = (parent as View).width
        tabs.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(tabs.measuredHeight, View.MeasureSpec.AT_MOST)
        )
        if (tabs.measuredWidth + tabsLeftPadding * 2 > parentWidth) {
            applyMargins(tabsLeftPadding, tabsRightPadding, Gravity.START)
        } else {
            applyMargins(0, 0, Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Returning false stops a focus request on this wrapper from passing focus down to a tab.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }

    /**
     * A view from focusFinder wins. Otherwise, a left or right result from the default search is
     * kept only if hasParent(it) holds, while other directions pass through.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        return focusFinder(direction)
            ?: super.focusSearch(focused, direction)?.takeIf {
                (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) || hasParent(it)
            }
    }
}
