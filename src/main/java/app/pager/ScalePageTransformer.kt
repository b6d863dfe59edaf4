/*
 * Keeps a scale between 0 and 1 per page position and maps it linearly onto page height, width,
 * spacing and an ARGB colour taken from PagerScaleConfig. onPageSelected resets the scales so one
 * page is full size, and setScale then splits the scale between a page and its neighbour while
 * scrolling.
 */
package app.pager

import android.animation.ArgbEvaluator
import android.graphics.RectF
import android.util.SparseArray
import config.PagerScaleConfig

class ScalePageTransformer(val config: PagerScaleConfig) : PageLayout {
    val colorEvaluator = ArgbEvaluator()

    val scales = SparseArray<Float>()
    var pageCount: Int = 0

    /**
     * The scale is split between a page and its neighbour. For example, offset 0.25 leaves 0.75 on
     * position and gives 0.25 to the next page. When position is not below pageCount - 1, the
     * neighbour is page 0.
     */
    override fun setScale(position: Int, positionOffset: Float) {
        setScaleAt(position, 1f - positionOffset)
        if (position < pageCount - 1) setScaleAt(position + 1, positionOffset)
        else setScaleAt(0, positionOffset)
    }

    override fun getPageRect(x: Float, y: Float): RectF? {
        return null
    }

    override fun getPageHeight(position: Int): Float {
        val minHeight = config.heightMin
        val difference = config.heightMax - minHeight
        // Heights 100 to 200 at scale 0.5 give 150, and a position with no stored scale gets
        // heightMin.
        return minHeight + (difference * getScaleAt(position))
    }

    override fun getPageWidth(position: Int): Float {
        val minWidth = config.widthMin
        val difference = config.widthMax - minWidth
        return minWidth + (difference * getScaleAt(position))
    }

    override fun onPageDeselected(position: Int) {
        pageCount = position
    }

    override fun getPageIndex(position: Int): Int {
        // Returns an ARGB colour blended from colorFrom to colorTo by the page's scale.
        return colorEvaluator.evaluate(getScaleAt(position), config.colorFrom, config.colorTo) as Int
    }

    override fun getPageSpacing(position: Int): Float {
        val minSpacing = config.spacingMin
        val difference = config.spacingMax - minSpacing
        return minSpacing + (difference * getScaleAt(position))
    }

    fun getScaleAt(position: Int) = scales[position, 0f]

    fun setScaleAt(position: Int, scale: Float) {
        // Zero removes the entry so only scaled pages are stored, and a negative scale is kept as
        // its absolute value.
        if (scale == 0f) scales.remove(position)
        else scales.put(position, Math.abs(scale))
    }

    override fun onPageSelected(position: Int) {
        // Every other page falls back to 0 through getScaleAt's default.
        scales.clear()
        scales.put(position, 1f)
    }
}
