/*
 * Lays out children in one horizontal or vertical line with fixed spacing, and can add a separate
 * focus view, inflated from a layout resource, that a FocusViewMover places and animates.
 * onMeasure sums the visible children along the main axis and takes the largest one across it,
 * leaving the focus view out of the size. onLayout places the children in order and hands the
 * focus view to the controller. The controller's focus listener is added on attach and removed on
 * detach, and focus requests reach the controller before the default search.
 */
package ru.syreno.tv.hd.presentation.base.view.group

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.animation.FocusViewMover
import ru.syreno.tv.utils.children
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.isVisible

/**
 * Строка элементов с возможностью выноса выделения в отдельный view ([focusViewLayoutRes]).
 */
abstract class BaseHdRowViewGroup(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    abstract var focusViewLayoutRes: Int?
    abstract var spacing: Int
    abstract var innerPadding: Int
    abstract var innerPaddingSum: Int
    abstract var orientation: Int
    open var animationDuration: Long = 0L

    /**
     * Контроллер для выноса выделения в отдельный вью для анимации
     */
    val focusMoveController: FocusViewMover? by lazy {
        // Null when focusViewLayoutRes is null. The layout resource, innerPadding and
        // animationDuration are read once, on first access, so later changes to these properties
        // do not reach an existing controller.
        focusViewLayoutRes?.let { focusViewLayoutRes ->
            FocusViewMover(
                this,
                inflateLayout(focusViewLayoutRes),
                innerPadding,
                animationDuration
            )
        }
    }

    /**
     * When true, onLayout asks the controller to show the focus view if it is not yet visible.
     */
    protected open val showFocusViewOnStart: Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        focusMoveController?.addFocusListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusMoveController?.removeFocusListener()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Worked example for a horizontal row: paddingLeft 10, innerPadding 4, spacing 8, child
        // widths 100 and 50 give the spans 14..114 and 122..172.
        var left = paddingLeft + innerPadding
        var top = paddingTop + innerPadding
        children?.forEach {
            if (it.visibility == View.GONE) return@forEach

            // The focus view does not move the cursor. It is placed from paddingStart and
            // paddingTop, without innerPadding.
            if (it == focusMoveController?.focusView) {
                focusMoveController?.placeView(it, paddingStart, paddingTop)
                return@forEach
            }
            val right = left + it.measuredWidth
            val bottom = top + it.measuredHeight

            it.layout(left, top, right, bottom)

            if (orientation == LinearLayout.HORIZONTAL) {
                left = right + spacing
            } else {
                top = bottom + spacing
            }
        }
        // Runs after every layout pass. updateFocus receives the focus view itself with true, and
        // only while that view is hidden.
        focusMoveController?.let { controller ->
            controller
                .takeIf { showFocusViewOnStart && !it.focusView.isVisible }
                ?.updateFocus(controller.focusView, true)
        }

    }

    /**
     * Example for a horizontal row: padding 0, innerPaddingSum 8, spacing 8, widths 100 and 50,
     * heights 40 and 60. totalWidth is 108 + 58 - 8 = 158, so the measured size is 166 by 68.
     * These sums are set directly as the measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth: Int
        var maxHeight: Int
        if (orientation == LinearLayout.HORIZONTAL) {
            var foundChildrenCount = false
            var totalWidth = 0
            maxHeight = 0
            var maxChildWidth = 0
            children?.forEach {
                if (it.visibility == View.GONE) return@forEach
                if (it == focusMoveController?.focusView) return@forEach
                foundChildrenCount = true
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
                totalWidth += it.measuredWidth + spacing
                maxHeight = maxHeight.coerceAtLeast(it.measuredHeight)
                if (maxChildWidth == 0) maxChildWidth = it.measuredWidth
            }
            // The trailing spacing is removed only when at least one child was counted, and only
            // then is the focus view measured. With no visible children, the size is padding plus
            // innerPaddingSum.
            if (foundChildrenCount) {
                totalWidth -= spacing
                focusMoveController?.focusView?.also {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                }
            }
            maxWidth = paddingStart + paddingEnd + totalWidth + innerPaddingSum
            maxHeight = paddingTop + paddingBottom + maxHeight + innerPaddingSum
        } else {
            var foundChildrenCount = false
            maxWidth = 0
            var totalHeight = 0
            var maxChildHeight = 0
            children?.forEach {
                if (it.visibility == View.GONE) return@forEach
                if (it == focusMoveController?.focusView) return@forEach
                foundChildrenCount = true
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
                totalHeight += it.measuredHeight + spacing
                maxWidth = maxWidth.coerceAtLeast(it.measuredWidth)
                if (maxChildHeight == 0) maxChildHeight = it.measuredHeight
            }
            if (foundChildrenCount) {
                totalHeight -= spacing
                focusMoveController?.focusView?.also {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                }
            }
            maxHeight = paddingTop + paddingBottom + totalHeight + innerPaddingSum
            maxWidth = paddingStart + paddingEnd + maxWidth + innerPaddingSum
        }
        setMeasuredDimension(
            maxWidth,
            maxHeight
        )
    }

    /**
     * The controller gets the first chance at focus. The default handling runs only when the
     * controller is absent or returns false.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return (focusMoveController?.requestFocus() ?: false) || super.requestFocus(
            direction,
            previouslyFocusedRect
        )
    }
}
