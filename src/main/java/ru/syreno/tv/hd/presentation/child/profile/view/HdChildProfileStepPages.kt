/*
 * A pager that stacks its pages vertically and is driven only by D-pad keys. Up and down move to
 * the previous or next page once focus search finds no target in that direction. Touch input is
 * swallowed. The transformer moves, fades and scales each page through the presenter the adapter
 * maps to that page's view.
 */
package ru.syreno.tv.hd.presentation.child.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.KinopoiskViewPager
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import app.screen.PresenterPagerAdapter as HdChildProfileStepPagesAdapter
import ru.syreno.tv.utils.hasParent

class HdChildProfileStepPages(context: Context, attrs: AttributeSet?) : KinopoiskViewPager(context, attrs) {

    init {
        setPageTransformer(true, ChildProfilePageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val focused = findFocus()?.takeIf { hasParent(it) }
                    // A found target means focus can still move, so the key falls through to false
                    // and is left to normal focus handling. Only a null result pages back, and on
                    // the first page the method returns false as well.
                    if (focusSearch(focused, View.FOCUS_UP) == null) {
                        val currentItem = currentItem
                        if (currentItem > 0) {
                            setCurrentItem(currentItem - 1, true)
                        } else {
                            return false
                        }
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val focused = findFocus()?.takeIf { hasParent(it) }
                    if (focusSearch(focused, View.FOCUS_DOWN) == null) {
                        val currentItem = currentItem
                        val adapter = adapter
                        // adapter.count - 1 is the last index. With 3 pages the move stops at
                        // index 2 and the key is returned unhandled. A null adapter is never
                        // paged.
                        if (adapter != null && currentItem < adapter.count - 1) {
                            setCurrentItem(currentItem + 1, true)
                        } else {
                            return false
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setCurrentItemInternal(item: Int, smoothScroll: Boolean, always: Boolean) {
        setCurrentItemInternal(item, smoothScroll, always, 1)
    }

    /**
     * Claiming and consuming every touch keeps swipes from moving pages, which leaves keys as the
     * only way to page.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = true
    override fun onTouchEvent(event: MotionEvent) = true

    inner class ChildProfilePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val adapter = adapter as HdChildProfileStepPagesAdapter
            val absOffset = abs(position)
            // Cancelling the horizontal offset and applying the same offset vertically turns
            // sideways paging into a vertical stack, so position 1 sits one page height below the
            // current page.
            if (position in offsetRange) {
                page.translationX = -position * page.width
                page.translationY = position * page.height

                // Alpha falls four times as fast as the offset: position 0 gives 1, 0.1 gives 0.6,
                // and 0.25 or more gives 0.
                val alpha = (1 - (absOffset * 4)).coerceIn(alphaRange)
                adapter.viewToPresenter[page]?.setAlpha(alpha)

                // Scale is 0 up to an offset of 0.75 and reaches 1 at offset 1. For example, 0.875
                // gives 0.5, and 1.5 gives 3, which is clamped to 1.
                val scale = ((absOffset - scaleRange.start) * 4).coerceIn(alphaRange)
                adapter.viewToPresenter[page]?.setScale(scale)

                // Pages between 0.75 and 1 away are top-aligned when they lie below the current
                // page (positive position) and not when they lie above it.
                if (absOffset in scaleRange) {
                    adapter.viewToPresenter[page]?.pageView?.setTopAligned(position > 0f)
                }

                if (position in translationRange) {
                    adapter.viewToPresenter[page]?.let { presenter ->
                        if(presenter.state.resettable) {
                            // For a resettable presenter within one page of the centre, the
                            // presenter before it is collapsed to scale 0. An index of -1 or 0
                            // makes getOrNull return null, so nothing changes.
                            val index = adapter.presenters.indexOf(presenter)
                            adapter.presenters.getOrNull(index - 1)?.setScale(0f)
                        }
                    }
                }
            } else {
                // Pages more than two positions away are fully hidden.
                adapter.viewToPresenter[page]?.setScale(0f)
                adapter.viewToPresenter[page]?.setAlpha(0f)
            }
        }
    }

    private companion object {
        val offsetRange = -2f..2f
        val scaleRange = 0.75f..1f
        val translationRange = -1f..1f
        val alphaRange = 0f..1f
    }
}
