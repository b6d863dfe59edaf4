/*
 * Lays out key views in a grid with a fixed number of columns, where each key may span several
 * cells, and keeps a shared focus frame from FocusMoveController on top of them. setKeys rebuilds
 * every child from a list of ContentItem, with the focus frame first and then one view per key,
 * which is why getButton and buttonCount shift by one. onMeasure sizes each key from its span and
 * sizes the board from the column and row counts. onLayout places keys cell by cell and records
 * each key's row, and focusSearch uses that row to stop left and right moves at the row's edge.
 * columns must be positive before any measure or layout pass.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import hd.music.FocusChangeHandler
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.android.res.getIntegerRes
import app.android.res.obtainStyledBySet
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.tv.utils.autoScaleOnKey
import ru.syreno.tv.utils.inflateChild
import ru.syreno.tv.utils.isVisible
import ru.syreno.zeasn.tv.R
import app.animation.ContentItem
import app.animation.FocusViewMover as FocusMoveController

class ButtonBoardViewGroup : ViewGroup {

    companion object {
        /**
         * Directions for which focusSearch checks that the next key lies in the same row as the
         * current one.
         */
        @JvmField val horizontalFocusDirections: Set<Int> = setOf(View.FOCUS_LEFT, View.FOCUS_RIGHT)
    }

    private var innerPadding: Int = 0
    /**
     * Starts at 0 because innerPadding is still 0 here; setInnerPadding keeps both values in step,
     * so padding should only change through it.
     */
    private var doubledInnerPadding: Int = innerPadding * 2
    private var horizontalSpacing: Int = 0
    private var verticalSpacing: Int = 0
    private var buttonWidth: Int = 0
    private var buttonHeight: Int = 0

    /**
     * Cells per row, set by setKeys; it stays 0 until then, and onMeasure and onLayout throw on 0.
     */
    private var columns: Int = 0

    private val focusController: FocusMoveController
    /**
     * Read from resources on first access, which happens when setKeys attaches the press-scale
     * handler to the first key.
     */
    private val buttonPressScaleFactorLazy: Lazy<Float>
    private val buttonPressScaleFactor: Float get() = buttonPressScaleFactorLazy.value
    private val animationDuration: Long

    // The first child is the focus view, buttons follow it
    private val buttonCount: Int get() = if (childCount > 0) childCount - 1 else 0

    fun getButton(index: Int): View? {
        // Button index 0 maps to child 1, because child 0 is the focus frame; out-of-range
        // indices, and any index when there are no keys, give null.
        return if (index in 0 until buttonCount) {
            getChildAt(index + 1)
        } else {
            null
        }
    }

    private fun setInnerPadding(innerPadding: Int) {
        this.innerPadding = innerPadding
        doubledInnerPadding = 2 * innerPadding
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledBySet(attrs, R.styleable.titleAttrs).use {
                horizontalSpacing = it.getInt(2, 0)
                verticalSpacing = it.getInt(4, 0)
                buttonWidth = it.getInt(1, context.getDimensionPixelSize(R.dimen.keyboard_button_width))
                buttonHeight = it.getInt(0, context.getDimensionPixelSize(R.dimen.keyboard_button_height))
                setInnerPadding(it.getInt(3, 0))
            }
        }

        animationDuration = context.getIntegerRes(R.integer.keyboard_animation_duration).toLong()
        // Created only after the attributes are read, so it receives the final innerPadding;
        // creating it earlier would pass 0.
        focusController = FocusMoveController(this, null, innerPadding, animationDuration)

        // The frame covers one single-cell key plus innerPadding on each side: with buttonWidth
        // 100 and innerPadding 4 it is 108 wide.
        focusController.focusView.layoutParams = LayoutParams(
            width = buttonWidth + doubledInnerPadding,
            height = buttonHeight + doubledInnerPadding
        )

        buttonPressScaleFactorLazy = lazy {
            context.getFraction(R.fraction.keyboard_button_press_scale_factor)
        }
    }

    fun setKeys(keys: List<ContentItem>, newColumns: Int, onKey: ((String) -> Unit)?, onFocus: (() -> Unit)?) {
        // This also removes the focus frame, so it is added back first to keep it at child index
        // 0.
        removeAllViews()
        columns = newColumns

        // With no keys the frame is left out, so childCount is 0 and onMeasure reports only
        // padding.
        if (keys.isNotEmpty()) {
            addView(focusController.focusView)
        }

        keys
            .map { key ->
                when (key) {
                    is ContentItem.IconItem -> View(context).apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                    }
                    is ContentItem.TextItem -> (inflateChild(R.layout.layout_keyboard_text_button) as TextView).apply {
                        text = key.text
                        setOnClickListener { onKey?.invoke(key.text) }
                        onFocusChangeListener = FocusChangeHandler(onKey, onFocus)
                    }
                    is ContentItem.ActionItem -> (inflateChild(R.layout.layout_keyboard_image_button) as ImageView).apply {
                        this.setImageResource(key.iconRes)
                        setOnClickListener { key.action.invoke() }
                        onFocusChangeListener = FocusChangeHandler(onKey, onFocus)
                    }
                    else -> error("Unknown key $key")
                }.also { view ->
                    view.layoutParams = LayoutParams().apply { span = key.weight }

                    // key.weight, stored as span just above, sets how many grid cells the key
                    // fills in onMeasure and onLayout.
                    view.autoScaleOnFocus(scale = 1.06F)
                    view.autoScaleOnKey(scale = buttonPressScaleFactor, targetView = focusController.focusView, duration = animationDuration)
                }
            }
            .forEach { view -> addView(view) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus listening is registered on attach and removed in onDetachedFromWindow, so the two
        // calls stay paired.
        focusController.addFocusListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusController.removeFocusListener()
    }

    /**
     * Returning false for other params makes addView convert them through generateLayoutParams(p),
     * so the casts in onMeasure and onLayout hold.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        require(columns > 0) { "Columns must be > 0" }

        // innerPadding is reserved on every side so the focus frame can extend past the outer
        // keys.
        var width = paddingStart + paddingEnd + doubledInnerPadding
        var height = paddingTop + paddingBottom + doubledInnerPadding
        var hasButtons = false
        var occupiedCells = 0

        for (i in 0 until childCount) {
            val button = getChildAt(i)
            if (button.visibility == View.GONE) {
                continue
            }
            if (button == focusController.focusView) {
                continue
            }

            hasButtons = true

            val layoutParams = button.layoutParams as LayoutParams
            // A key spanning n cells covers n cells plus the n-1 gaps between them: buttonWidth
            // 100, horizontalSpacing 10 and span 2 give 210.
            button.measure(MeasureSpec.makeMeasureSpec((buttonWidth + horizontalSpacing) * layoutParams.span - horizontalSpacing, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY))

            occupiedCells += layoutParams.span
        }

        if (hasButtons) {
            measureChild(focusController.focusView, widthMeasureSpec, heightMeasureSpec)

            // Ceiling division: 7 occupied cells in 3 columns need (7 + 2) / 3 = 3 rows.
            val rows = (occupiedCells + columns - 1) / columns

            // The width always covers every column, even when the keys fill fewer cells.
            width += (buttonWidth + horizontalSpacing) * columns - horizontalSpacing
            height += (buttonHeight + verticalSpacing) * rows - verticalSpacing
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        require(columns > 0) { "Columns must be > 0" }

        // pointer counts the cells taken by earlier keys, so it gives each key's starting cell:
        // with 3 columns, pointer 4 means row 1, column 1.
        var pointer = 0
        for (i in 0 until childCount) {
            val button = getChildAt(i)
            if (button.visibility == View.GONE) {
                continue
            }
            if (button == focusController.focusView) {
                // The frame is placed by the controller at the content origin instead of taking a
                // grid cell.
                focusController.placeView(button, paddingStart, paddingTop)
                continue
            }

            val layoutParams = button.layoutParams as LayoutParams

            val row = pointer / columns
            val column = pointer % columns
            // Stored for focusSearch, which compares the rows of the current and next key.
            layoutParams.row = row

            val top = paddingTop + row * (buttonHeight + verticalSpacing) + innerPadding
            val left = paddingStart + column * (buttonWidth + horizontalSpacing) + innerPadding
            val right = left + button.measuredWidth
            val bottom = top + button.measuredHeight
            button.layout(left, top, right, bottom)

            pointer += layoutParams.span
        }

        // If a child holds focus while the frame is hidden, the controller is asked to move the
        // frame onto that child.
        focusedChild?.let { view ->
            if (!focusController.focusView.isVisible) {
                focusController.updateFocus(view, true)
            }
        }
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        val nextFocusView = super.focusSearch(focused, direction)

        // Horizontal moves must not leave the current row
        if (direction in horizontalFocusDirections && focused.parent == nextFocusView?.parent) {
            val lp = focused.layoutParams
            val rowLp = nextFocusView?.layoutParams
            // A child without this LayoutParams type yields a null row, which counts as a
            // different row.
            if ((lp as? LayoutParams)?.row != (rowLp as? LayoutParams)?.row) {
                // Searching from the board itself passes the request to the parent relative to the
                // whole board, so focus leaves sideways instead of wrapping into the next row.
                return super.focusSearch(this, direction)
            }
        }

        return nextFocusView
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The controller gets the first chance to place focus; the default ViewGroup search runs
        // only when it returns false.
        return focusController.requestFocus() ||
                super.requestFocus(direction, previouslyFocusedRect)
    }

    class LayoutParams : MarginLayoutParams {

        /**
         * Number of grid cells the child occupies.
         */
        var span: Int = 1
        /**
         * Row assigned in onLayout; -1 until the child has been laid out.
         */
        var row: Int = -1

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        ) : super(width, height)

        /**
         * Only span is copied; row is set again on the next layout.
         */
        constructor(source: ViewGroup.LayoutParams?) : super(source) {
            if (source is LayoutParams) {
                span = source.span
            }
        }
    }
}
