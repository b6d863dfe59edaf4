/*
 * Shifts each ViewPager2 page along the pager's orientation by a distance proportional to its
 * position relative to the current page, adding a correction for pages near either end. Every
 * computed offset is also stored in pageTranslations, keyed by adapter position. The page must sit
 * two levels below a ViewPager2 whose first child is its RecyclerView, and the adapter must be
 * non-null, or the casts and !! throw.
 */
package obberel

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div2.DivPager
import expressions.Resolver as ExpressionResolver

public class DivPagerPageTransformer(
    private val pagerBinder: PagerBinder,
    private val div: DivPager,
    private val view: DivPagerView,
    private val resolver: ExpressionResolver,
    private val peekPercent: Int?,
    private val orientation: DivPager.Orientation,
    private val pageSpacing: Float,
    private val leftOffset: Float,
    private val rightOffset: Float,
    private val pageTranslations: SparseArray<Float>,
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val recyclerView = page.parent.parent as ViewPager2
        val recycler = recyclerView.getChildAt(0) as RecyclerView
        val isTwoItemsPager = recycler.adapter?.itemCount == 2
        val layoutManager = recycler.layoutManager
        val pagerPosition = layoutManager?.getPosition(page)
        val isFirstChild = pagerPosition == 0
        val isSecondChild = pagerPosition == 1
        val isPenultimateChild = pagerPosition == recycler.adapter!!.itemCount - 2
        val isLastChild = pagerPosition == recycler.adapter!!.itemCount - 1

        val visibleWidth = pagerBinder.calculateVisibleWidth(div, view, resolver)
        // With peekPercent set, each page's share is half of the area left after the peek, minus
        // both spacings. For example, width 1000, peek 20 and spacing 10 give (800 − 20) / 2 =
        // 390. Without peekPercent, the binder's visible width is used.
        val translationBetweenPages = if (peekPercent != null) {
            val visibleAreaSize =
                if (orientation == DivPager.Orientation.HORIZONTAL) view.viewPager.width.toFloat() else view.viewPager.height.toFloat()
            val visibleAreaSizeForOnePage = (1 - peekPercent / 100F) * visibleAreaSize

            (visibleAreaSizeForOnePage - pageSpacing * 2) / 2
        } else {
            visibleWidth
        }


        // The first matching branch wins. In a three-item pager, item 1 is both the second and the
        // penultimate child, so it takes the leftOffset branch when position > 0 and the
        // rightOffset branch when position < 0. End pages more than one page away get the
        // correction divided by their distance.
        val conditionalTranslation = when {
            isTwoItemsPager -> 0F
            isFirstChild && position < 0F && position >= -1F -> translationBetweenPages + pageSpacing - leftOffset
            isFirstChild && position < -1F -> (translationBetweenPages + pageSpacing - leftOffset) / -position
            isSecondChild && position > 0F -> translationBetweenPages + pageSpacing - leftOffset
            isPenultimateChild && position < 0F -> translationBetweenPages + pageSpacing - rightOffset
            isLastChild && position > 1F -> (translationBetweenPages + pageSpacing - rightOffset) / position
            isLastChild && position > 0F && position <= 1F -> translationBetweenPages + pageSpacing - rightOffset
            else -> 0F
        }

        val invertedPosition = -position

        // Example: 390 per page, spacing 10, no correction and position 1 give (780 + 10) × −1 =
        // −790.
        val offset = (translationBetweenPages * 2 + pageSpacing + conditionalTranslation) * invertedPosition
        pagerPosition?.let {
            pageTranslations.put(it, offset)
        }

        if (orientation == DivPager.Orientation.HORIZONTAL) {
            page.translationX = offset
        } else {
            page.translationY = offset
        }
    }
}
