/*
 * Shows a row of numbered page markers and animates the change between the current page and a new
 * one. setPageNum must run first: it rebuilds one HdChildProfilePageView per page, wires each
 * marker's four animation sets and marks page 0 as current. setPage then moves currentPage and
 * plays a pair of those sets on the old and new markers, chosen by the direction of the move.
 */
package ru.syreno.tv.hd.presentation.child.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.ScaleAnimation
import app.android.res.getDimensionPixelSize
import ru.syreno.tv.hd.presentation.base.view.group.BaseHdRowViewGroup
import ru.syreno.tv.utils.AnimationStartListener
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R

class HdChildProfilePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdRowViewGroup(context, attrs, defStyleAttr) {

    override var spacing: Int = context.getDimensionPixelSize(R.dimen.hd_child_mode_page_view_spacing)
    /**
     * The setter keeps innerPaddingSum at twice innerPadding, so setting 6 makes the sum 12.
     */
    override var innerPadding: Int = 0
        set(value) {
            field = value
            innerPaddingSum = innerPadding * 2
        }
    override var innerPaddingSum: Int = innerPadding * 2
    override var orientation: Int = 1
    override var focusViewLayoutRes: Int? = null

    private var pages: List<HdChildProfilePageView> = emptyList()
    /**
     * Stays -1 until setPageNum sets it to 0. While pages is empty, setPage returns at its range
     * check, so this value is never used as an index.
     */
    private var currentPage: Int = -1

    /**
     * Ignores indices outside pages and repeats of the current one. Moving forward, for example
     * from 0 to 2, plays hide on the old marker and show on the new one. Moving back plays
     * unselect on the old marker and select on the new one.
     */
    fun setPage(page: Int) {
        if (page < 0 || page >= pages.size) return
        if (currentPage == page) return
        if(page > currentPage) {
            pages[currentPage].apply {
                playAnimation(hideAnimation)
            }
            currentPage = page
            pages[currentPage].apply {
                playAnimation(showAnimation)
            }
        } else {
            pages[currentPage].animateSelection(false)
            currentPage = page
            pages[currentPage].animateSelection(true)
        }
    }

    fun setPageNum(pageNum: Int) {
        // Set before the markers are built so each one can compare its index with it: marker 0
        // plays the select set and every other marker plays the unselect set.
        currentPage = 0
        removeAllViews()
        pages = (0 until pageNum).map { index ->
            HdChildProfilePageView(context).apply {
                val numPage = (index + 1).toString()
                val container = inflateLayout(R.layout.hd_child_mode_page_view, true)
                circleTop = container.findViewById(R.id.pageCircleTop)
                circleBottom = container.findViewById(R.id.pageCircleBottom)
                number = container.findViewById(R.id.pageNumber)
                number.text = numPage
                // Pivot type 1 is Animation.RELATIVE_TO_SELF. Show grows from 0.2727 of the width
                // and 0.15 of the height to full size, anchored at bottom centre. Select does the
                // same anchored at top centre.
                showAnimation.addAnimation(ScaleAnimation(0.2727f, 1f, 0.15f, 1f, 1, 0.5f, 1, 1f))
                showAnimation.addAnimation(fadeInAnimation)
                selectAnimation.addAnimation(ScaleAnimation(0.2727f, 1f, 0.15f, 1f, 1, 0.5f, 1, 0f))
                selectAnimation.addAnimation(fadeInAnimation)
                // Hide and unselect shrink back to those same fractions, hide toward the top edge
                // and unselect toward the bottom. Their start listeners set which of the two
                // circles is visible.
                hideAnimation.addAnimation(ScaleAnimation(1f, 0.2727f, 1f, 0.15f, 1, 0.5f, 1, 0f))
                hideAnimation.addAnimation(fadeOutAnimation)
                hideAnimation.setAnimationListener(AnimationStartListener {
                    circleTop.setVisibleOrInvisible(true)
                    circleBottom.setVisibleOrInvisible(false)
                })
                unselectAnimation.addAnimation(ScaleAnimation(1f, 0.2727f, 1f, 0.15f, 1, 0.5f, 1, 1f))
                unselectAnimation.addAnimation(fadeOutAnimation)
                unselectAnimation.setAnimationListener(AnimationStartListener {
                    circleTop.setVisibleOrInvisible(false)
                    circleBottom.setVisibleOrInvisible(true)
                })
                animateSelection(index == currentPage)
            }
        }
        pages.forEach { addView(it) }
    }
}
