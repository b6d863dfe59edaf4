/*
 * Lays out a row or a column of buttons built from ButtonItem descriptions, plus one shared focus
 * view that a FocusViewMover places around the focused button. setButtons clears the group and
 * creates one view per item, from the subclass's createButton, from an inflated layout or from a
 * given view. It then wires click handling and scale-on-focus, and inserts the focus view at index
 * 0. onMeasure sums the buttons along the chosen axis and sizes the focus view from the first
 * button; onLayout then stretches each button across the other axis and places the buttons in
 * order. The mover's focus listener is registered only while the group is attached to a window.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.ButtonItem
import app.animation.ButtonProvider
import app.animation.ButtonRowClickListener
import app.animation.FocusViewMover
import kotlin.math.max
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.tv.utils.isVisible
import styleables.ButtonRowAttributes
import styling.obtainTypedArrayHolder

/**
 * Subclasses supply only createButton; animationDuration is handed to the FocusViewMover for its
 * focus animations.
 */
abstract class BaseButtonRowViewGroup(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    val animationDuration: Long
) :
    ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Child index at which setButtons inserts the focus view. As the first child it is drawn
         * before, and therefore beneath, the buttons.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Gap kept on every side between the view's own padding and the buttons; it is also passed to
     * the FocusViewMover as its padding.
     */
    private var innerPadding: Int = 0

    private var spacing: Int = 0

    /**
     * Starts as 0 because innerPadding is still 0 here; setInnerPadding keeps the two values in
     * step.
     */
    private var innerPaddingDouble: Int = innerPadding * 2

    // 0 lays the buttons out in a row, any other value in a column
    private var orientation: Int = 0

    /**
     * Receives the button's position in the list given to setButtons, together with its item.
     */
    var onItemClick: ((index: Int, buttonItem: ButtonItem) -> Unit)? = null

    init {
        if (attrs != null) {
            obtainTypedArrayHolder(context, attrs, ButtonRowAttributes.styleable).use { holder ->
                orientation = holder.typedArray.getInt(1, 0)
                // Gap between neighbouring buttons; it is not added after the last one.
                spacing = holder.getDimensionPixelSize(2, 0)
                setInnerPadding(holder.getDimensionPixelSize(0, 0))
            }
        }
    }

    // Created after the attributes are read so that it gets the configured inner padding
    val focusMoveController: FocusViewMover =
        FocusViewMover(
            this,
            null,
            innerPadding,
            animationDuration
        )

    private fun setInnerPadding(padding: Int) {
        innerPadding = padding
        innerPaddingDouble = padding * 2
    }

    abstract fun createButton(): View

    /**
     * The title is set only when createButton returns a TextView; any other view is returned
     * without it.
     */
    open fun createTitledButton(title: CharSequence): View {
        val buttonView = createButton()
        if (buttonView is TextView) {
            buttonView.text = title
        }
        return buttonView
    }

    /**
     * Wraps the item's onFocus so that it gets the button view itself; when the item has no
     * onFocus, null is passed and only scaling applies.
     */
    open fun applyScaling(buttonItem: ButtonItem, buttonView: View) {
        buttonView.autoScaleOnFocus(
            scale = 1.06f,
            onFocusChanged = buttonItem.onFocus?.let { onFocus ->
                { _: View, hasFocus: Boolean -> onFocus(buttonView, hasFocus) }
            }
        )
    }

    /**
     * The default ignores buttonView and forwards only the index and item, which lets overrides
     * react to the view as well.
     */
    open fun dispatchItemClick(
        index: Int,
        buttonItem: ButtonItem,
        buttonView: View
    ) {
        onItemClick?.invoke(index, buttonItem)
    }

    /**
     * With no children at all, coerceAtLeast turns -1 into 0.
     */
    fun getButtonCount(): Int {
        // The focus view is only added when there is at least one button
        return (childCount - 1).coerceAtLeast(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        focusMoveController.addFocusListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusMoveController.removeFocusListener()
    }

    /**
     * Each button is measured a second time with EXACTLY specs, so in a row it keeps its width but
     * takes the full inner height, and in a column it takes the full inner width. For example,
     * with no view padding, innerPadding 4, spacing 8 and row widths 100 and 120, the buttons
     * start at x = 4 and x = 4 + 100 + 8 = 112.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childLeft: Int = paddingLeft + innerPadding
        var childTop: Int = paddingTop + innerPadding
        val childMaxWidth: Int = (right
                - left
                - paddingStart - paddingEnd
                - innerPaddingDouble)
        val childMaxHeight: Int = (bottom
                - top
                - paddingTop
                - paddingBottom
                - innerPaddingDouble)

        for (i in 0 until childCount) {
            val child: View = getChildAt(i)

            if (child.visibility == GONE) {
                continue
            }

            if (child == focusMoveController.focusView) {
                // Special case for the focus view
                focusMoveController.placeView(child, paddingStart, paddingTop)
            } else {
                if (orientation == 0) {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childMaxHeight, MeasureSpec.EXACTLY)
                    )

                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + child.measuredWidth,
                        childTop + child.measuredHeight
                    )

                    childLeft += child.measuredWidth + spacing
                } else {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(childMaxWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                    )

                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + child.measuredWidth,
                        childTop + child.measuredHeight
                    )

                    childTop += child.measuredHeight + spacing
                }
            }
        }

        // If a button already holds focus but the focus view is hidden, the mover is told to frame
        // that button, so the highlight shows after the layout pass.
        focusedChild?.let {
            (if (focusMoveController.focusView.isVisible) null else it)?.let { itemToFocus: View ->
                focusMoveController.updateFocus(itemToFocus, true)
            }
        }
    }

    /**
     * Buttons are measured first, excluding the focus view, so the focus view can be sized from
     * them. Example for a row: widths 100 and 120, heights 40 and 48, spacing 8, innerPadding 4,
     * no view padding. totalWidth is 228 after removing the trailing spacing, and totalHeight is
     * 48, so the view measures 236 x 56. The parent's spec only reaches the children; the group's
     * own size is set from these sums.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == 0) {
            val focus: View = focusMoveController.focusView
            val childCount = childCount
            var totalWidth = 0
            var totalHeight = 0
            var firstWidth = 0

            var itemHasVisible = false

            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                if (child.visibility != GONE && child != focus) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    totalWidth += child.measuredWidth + spacing
                    totalHeight = max(totalHeight, child.measuredHeight)
                    // Because of the zero check, firstWidth comes from the first visible button
                    // whose measured width is non-zero.
                    if (firstWidth == 0) {
                        firstWidth = child.measuredWidth
                    }
                    itemHasVisible = true
                }
            }
            if (itemHasVisible) {
                totalWidth -= spacing
                // The size is assigned only while both layout params are zero, MATCH_PARENT or
                // WRAP_CONTENT. Once set to positive values, it stays as it is on later passes.
                if (focus.layoutParams.width <= 0 && focus.layoutParams.height <= 0) {
                    (focus.layoutParams as? ViewGroup.LayoutParams)?.let { lp ->
                        lp.width = focusMoveController.padding + firstWidth + focusMoveController.padding
                        // With mover padding 4 in the example above, the focus view becomes 108 x
                        // 56 around the first button.
                        lp.height = focusMoveController.padding + totalHeight + focusMoveController.padding
                        focus.layoutParams = lp
                    }
                }
                measureChild(focus, widthMeasureSpec, heightMeasureSpec)
            }
            setMeasuredDimension(
                paddingStart + paddingEnd + innerPaddingDouble + totalWidth,
                paddingTop + paddingBottom + innerPaddingDouble + totalHeight
            )
        } else {
            // Mirrors the row branch: heights are summed, the widest button sets the width, and
            // the focus view is sized from the first button's height.
            val focus: View = focusMoveController.focusView
            val childCount = childCount
            var totalWidth = 0
            var totalHeight = 0
            var firstHeight = 0

            var itemHasVisible = false
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                if (child.visibility != GONE && child != focus) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    totalHeight += child.measuredHeight + spacing
                    totalWidth = max(totalWidth, child.measuredWidth)
                    if (firstHeight == 0) {
                        firstHeight = child.measuredHeight
                    }
                    itemHasVisible = true
                }
            }
            if (itemHasVisible) {
                totalHeight -= spacing
                if (focus.layoutParams.width <= 0 && focus.layoutParams.height <= 0) {
                    (focus.layoutParams as? ViewGroup.LayoutParams)?.let { lp ->
                        lp.width = focusMoveController.padding + totalWidth + focusMoveController.padding
                        lp.height = focusMoveController.padding + firstHeight + focusMoveController.padding
                        focus.layoutParams = lp
                    }
                }
                measureChild(focus, widthMeasureSpec, heightMeasureSpec)
            }
            setMeasuredDimension(
                paddingStart + paddingEnd + innerPaddingDouble + totalWidth,
                paddingTop + paddingBottom + innerPaddingDouble + totalHeight
            )
        }
    }

    /**
     * Lets the mover pick the button to focus first; the default ViewGroup search runs only when
     * it declines.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (focusMoveController.requestFocus()) {
            return true
        }
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    fun setButtons(vararg buttons: ButtonProvider) {
        setButtons(buttons.asList())
    }

    /**
     * removeAllViews also detaches the focus view, which is added back at the end. A null list
     * leaves the group empty.
     */
    fun setButtons(list: List<ButtonProvider>?) {
        removeAllViews()

        // An item of any other ButtonItem type yields no view, but it still uses up its index, so
        // later indices keep matching the list.
        list?.map { it.invoke() }?.forEachIndexed { index: Int, buttonItem: ButtonItem ->
            val buttonView: View? = when (buttonItem) {
                is ButtonItem.TextButton -> createTitledButton(buttonItem.text)
                is ButtonItem.TextResButton -> createTitledButton(context.getString(buttonItem.textRes))
                is ButtonItem.LayoutResButton -> LayoutInflater.from(context)
                    .inflate(buttonItem.layoutRes, this, false)
                is ButtonItem.ViewButton -> buttonItem.view
                else -> null
            }

            buttonView?.also {
                addView(it)
                it.setOnClickListener(ButtonRowClickListener(buttonItem, this, index))
                // Posted, so scaling is attached on a later main-thread pass rather than during
                // this call.
                it.post { applyScaling(buttonItem, it) }
            }

        }

        // The focus view is added only when at least one button exists, which is what
        // getButtonCount relies on.
        if (childCount > 0) {
            addView(focusMoveController.focusView, DEFAULT_INDEX)
        }
    }
}
