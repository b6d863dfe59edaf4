/*
 * Lays out a row or column of focusable buttons built from ButtonProvider items. setButtons
 * invokes each provider, splits the items by ButtonAlign, and adds the START items, then an
 * optional weighted spacer, then the END items in reverse order. Subclasses supply the title view,
 * the wrapping container, the focus scaling and the two key directions that count as previous and
 * next. The spacer field and focusIndex are written by setButtons and read by the focus overrides,
 * which step over the spacer when moving or restoring focus.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.res.ResourcesCompat
import app.animation.ButtonClickListener
import app.animation.ButtonFocusListener
import app.animation.ButtonItem
import app.animation.ButtonProvider
import app.android.res.dpToPx
import app.android.res.getDimension
import app.android.res.obtainStyledBySet
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.traverseParents
import ru.syreno.zeasn.tv.R
import ui.resources.ResourceIds

/**
 * Базовый класс для группы буттонов. Буттоны поддерживают увеличение при фокусе, а также поддерживают заливку всей колонки\строки
 */
abstract class BaseButtonsGroup(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Child position that focus returns to when setButtons receives no usable index.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read by subclasses' applyScaling and passed to the focus animation; open so a subclass can
     * use other values.
     */
    open val scaleFactor: Float = ResourcesCompat.getFloat(context.resources, R.dimen.ui_kit_btn_scale_factor)
    open val scaledElevation: Float = context.getDimension(R.dimen.ui_kit_btn_focused_elevation)
    /**
     * Asked by focusSearch whenever a move would leave the group or crosses its axis; a null
     * result falls back to the default search.
     */
    var onFocusSearch: ((focused: View, direction: Int) -> View?)? = null

    private var spacer: View? = null

    /**
     * Child index, counting the spacer, that onRequestFocusInDescendants restores when focus
     * enters without a previous or next direction.
     */
    @IntRange(from = 0)
    @JvmField internal var focusIndex = DEFAULT_INDEX

    /**
     * Evaluates to -1 when no child holds focus.
     */
    @get:IntRange(from = -1)
    val focusedChildIndex: Int
        get() = focusedChild?.let { indexOfChild(it) } ?: -1

    private val defaultSpacing = resources.dpToPx(10F)
    var requestFocus: Boolean = true
    @JvmField internal var onButtonClick: ((buttonId: Int?, action: ButtonItem) -> Unit)? = null

    /**
     * Margins are computed from this value only when buttons are added, so a change affects later
     * setButtons calls, not buttons already shown.
     */
    var spacing: Int = defaultSpacing
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Each layout lambda leaves the first button of its list without a margin and gives every
     * later one spacing plus the item's weight; with spacing 10 and weight 4 the second button
     * gets a 14 px gap.
     */
    private val horizontalStartParams: (
        buttonIndex: Int,
        params: LayoutParams,
        weight: Int
    ) -> Unit = { buttonIndex, params, weight ->
        params.gravity = Gravity.START
        if (buttonIndex > 0) {
            params.setMarginStart(spacing + weight)
            params.leftMargin = spacing + weight
        }
    }
    private val horizontalEndParams: (
        buttonIndex: Int,
        params: LayoutParams,
        weight: Int
    ) -> Unit = { buttonIndex, params, weight ->
        params.gravity = Gravity.END
        if (buttonIndex > 0) {
            params.setMarginEnd(spacing + weight)
            params.rightMargin = spacing + weight
        }
    }
    private val verticalStartParams: (
        buttonIndex: Int,
        params: LayoutParams,
        weight: Int
    ) -> Unit = { buttonIndex, params, weight ->
        params.gravity = Gravity.TOP
        if (buttonIndex > 0) {
            params.topMargin = spacing + weight
        }
    }
    private val verticalEndParams: (
        buttonIndex: Int,
        params: LayoutParams,
        weight: Int
    ) -> Unit = { buttonIndex, params, weight ->
        params.gravity = Gravity.BOTTOM
        if (buttonIndex > 0) {
            params.bottomMargin = spacing + weight
        }
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // The group keeps focus only when no child can take it, so a focus request on the group is
        // passed to a button through onRequestFocusInDescendants.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // Lets buttons enlarged on focus draw past their own bounds and the group's bounds.
        clipChildren = false
        clipToPadding = false

        // Without attributes, the defaults for requestFocus and spacing stay in place.
        if (attrs != null) {
            context.obtainStyledBySet(attrs, ResourceIds.badgeAttrs).use {
                requestFocus = it.getBoolean(
                    0,
                    true
                )
                spacing = it.getDimensionPixelSize(
                    1,
                    defaultSpacing
                )
            }
        }
    }

    fun setButtons(
        vararg buttons: ButtonProvider,
        focus: Boolean? = null,
        @IntRange(from = (-1)) index: Int = -1
    ) {
        setButtons(buttons.toList(), focus, index)
    }

    fun setButtons(
        buttons: List<ButtonProvider>?,
        focus: Boolean? = null,
        @IntRange(from = -1) index: Int = -1
    ) {
        // An explicit focus argument overrides the requestFocus default.
        val focusOnStart = focus ?: requestFocus
        spacer = null
        focusIndex = DEFAULT_INDEX

        // hasFocus is read before removeAllViews, since removing the focused child takes focus
        // away from the group.
        val shouldHandleFocus = focusOnStart || hasFocus()
        removeAllViews()

        // A null list leaves the group empty, and a later focus request then does nothing.
        val items = buttons?.map { it.invoke() }
        // Each item keeps its position in the input list; that position is matched against the
        // index argument and handed to the button listeners.
        val startButtons = items?.withIndex()?.mapNotNull { (index, action) ->
            if (action.align == ButtonAlign.START) {
                action to index
            } else null
        }?.takeIf { it.isNotEmpty() }
        // END items are added in reverse. For [A START, B END, C END] the children become A,
        // spacer, C, B.
        val endButtons = items?.withIndex()?.mapNotNull { (index, action) ->
            if (action.align == ButtonAlign.END) {
                action to index
            } else null
        }?.takeIf { it.isNotEmpty() }?.asReversed()

        if (startButtons != null) {
            addButtons(startButtons, horizontalStartParams, verticalStartParams)
        }
        if (endButtons != null) {
            // A spacer is needed unless the group wraps its content along its orientation; missing
            // layoutParams also count as needing one.
            val parentParams = layoutParams
            val needSpacer = if (orientation == HORIZONTAL) {
                parentParams?.width != LayoutParams.WRAP_CONTENT
            } else {
                parentParams?.height != LayoutParams.WRAP_CONTENT
            }
            if (needSpacer) {
                // With weight 1 the spacer takes all free space, which pushes the END buttons to
                // the far edge.
                spacer = View(context).apply {
                    val spacerParams = if (orientation == HORIZONTAL) {
                        LayoutParams(0, LayoutParams.MATCH_PARENT)
                    } else {
                        LayoutParams(LayoutParams.MATCH_PARENT, 0)
                    }.apply {
                        weight = 1F
                    }
                    layoutParams = spacerParams
                }.also {
                    addView(it)
                }
            }
        }
        if (endButtons != null) {
            addButtons(endButtons, horizontalEndParams, verticalEndParams)
        }

        // Maps the input index to a child index. With A, spacer, C, B, index 1 (B) is found at
        // position 1 of the reversed END list, plus 1 START button, plus 1 for the spacer, giving
        // child 3.
        if (items != null && index >= 0 && index < items.size) {
            val focusStartIndex = when {
                startButtons != null -> {
                    startButtons.indexOfFirst { it.second == index }.takeIf { it >= 0 }
                }

                else -> null
            }
            if (focusStartIndex != null) {
                focusIndex = focusStartIndex
            } else {
                // End buttons follow the start buttons and the spacer
                val focusEndIndex = when {
                    endButtons != null -> {
                        endButtons.indexOfFirst { it.second == index }.takeIf { it >= 0 }
                            ?.let { it + (startButtons?.size ?: 0) + (if (spacer != null) 1 else 0) }
                    }

                    else -> null
                }
                if (focusEndIndex != null) {
                    focusIndex = focusEndIndex
                }
            }
        }
        // With only END buttons the spacer is child 0, so the default focus moves past it to the
        // first button.
        if (startButtons == null && endButtons != null && spacer != null) {
            if (focusIndex == DEFAULT_INDEX && childCount >= 2) {
                focusIndex = 1
            }
        }
        if (shouldHandleFocus) {
            requestFocusAt(focusIndex)
        }
    }

    /**
     * Shows these buttons in place of the current ones, with the default focus.
     */
    fun addButtons(vararg buttons: ButtonProvider) = setButtons(buttons.toList())

    fun addButtons(buttons: List<ButtonProvider>?) = setButtons(buttons)

    fun addButtons(
        list: List<Pair<ButtonItem, Int>>,
        horizontalParam: (
            buttonIndex: Int,
            params: LayoutParams,
            weight: Int
        ) -> Unit,
        verticalParam: (
            buttonIndex: Int,
            params: LayoutParams,
            weight: Int
        ) -> Unit,
    ) {
        // The list position sets the margins, while actionIndex, the input position, goes to the
        // listeners.
        list.forEachIndexed { index, (action, actionIndex) ->
            val contentButton = when (action) {
                is ButtonItem.TextButton -> {
                    val name = action.text
                    createTitleView().also { contentView ->
                        asTextView(contentView)?.text = name
                    }
                }

                is ButtonItem.TextResButton -> {
                    val name = context.getString(action.textRes)
                    createTitleView().also { contentView ->
                        asTextView(contentView)?.text = name
                    }
                }

                is ButtonItem.ViewButton ->
                    attachContent(contentView = action.view)

                is ButtonItem.LayoutResButton ->
                    attachContent(
                        contentView = LayoutInflater.from(context)
                            .inflate(action.layoutRes, this, false)
                    )

                is ButtonItem.ViewLayoutButton ->
                    action.layoutView

                else ->
                    inflateLayout((action as ButtonItem.FallbackLayoutButton).layoutResId)
            }

            // A drawable icon takes priority over iconRes.
            getBackgroundTarget(contentButton)?.apply {
                var backgroundSet = false
                if (action.icon != null) {
                    background = action.icon
                    backgroundSet = true
                }
                if (!backgroundSet && action.iconRes != null) {
                    setBackgroundResource(action.iconRes)
                }
            }

            // Keeps any size the content already had; otherwise it wraps along the axis and fills
            // across it.
            val oldParams = contentButton.layoutParams
            val buttonParams = if (orientation == HORIZONTAL) {
                LayoutParams(
                    oldParams?.width ?: LayoutParams.WRAP_CONTENT,
                    oldParams?.height ?: LayoutParams.MATCH_PARENT
                ).apply {
                    horizontalParam.invoke(index, this, action.weight)
                }
            } else {
                LayoutParams(
                    oldParams?.width ?: LayoutParams.MATCH_PARENT,
                    oldParams?.height ?: LayoutParams.WRAP_CONTENT
                ).apply {
                    verticalParam.invoke(index, this, action.weight)
                }
            }
            contentButton.layoutParams = buttonParams
            contentButton.setOnFocusChangeListener(ButtonFocusListener(this, actionIndex, action, contentButton))
            contentButton.setOnClickListener(ButtonClickListener(this, actionIndex, action, contentButton))
            // Posted, so scaling is set up later on the UI thread, after the button has been
            // added.
            contentButton.post { applyScaling(action, contentButton) }
            addView(contentButton)
        }
    }

    /**
     * Indices outside the children are ignored.
     */
    open fun requestFocusAt(@IntRange(from = DEFAULT_INDEX.toLong()) index: Int) {
        if (index in 0 until childCount) {
            getChildAt(index).requestFocus()
        }
    }

    open fun attachContent(contentView: View?): View {
        val buttonContainer = createContainer()
        val container = asViewGroup(buttonContainer)
        // A contentView already inside this container is reused. One with any other parent throws,
        // and a null contentView yields an empty container.
        if (container != null && contentView != null && contentView.parent != container) {
            if (contentView.parent != null) throw IllegalArgumentException("contentView must not has a parent!")
            container.addView(contentView)
        }
        return buttonContainer
    }

    abstract fun createTitleView(): View

    abstract fun createContainer(): ViewGroup

    abstract fun applyScaling(action: ButtonItem, buttonView: View)

    open fun getBackgroundTarget(button: View): View? = button

    open fun asViewGroup(button: View): ViewGroup? = button as? ViewGroup

    open fun asTextView(button: View): TextView? = button as? TextView

    abstract val prevFocus: Int

    abstract val nextFocus: Int

    /**
     * Moves along the axis stay among the direct children. When the next child is the spacer, the
     * one beyond it is returned, and if the edge is reached the move falls through to
     * onFocusSearch.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        val focusedChild = focusedChild
        if (focusedChild != null && focusedChild == focused && (direction == prevFocus || direction == nextFocus)) {
            val adjacentIndex = getAdjacentIndex(indexOfChild(focusedChild), direction)
            if (adjacentIndex in 0 until childCount) {
                val searched = getChildAt(adjacentIndex)
                val currentSpacer = spacer
                if (currentSpacer == null || currentSpacer != searched) {
                    return searched
                }
                // Skip the spacer
                val anotherAdjacentIndex = getAdjacentIndex(adjacentIndex, direction)
                if (anotherAdjacentIndex in 0 until childCount) {
                    return getChildAt(anotherAdjacentIndex)
                }
            }
        }
        return onFocusSearch?.invoke(focused, direction) ?: super.focusSearch(focused, direction)
    }

    /**
     * Any direction other than prevFocus or nextFocus yields -1, which callers treat as out of
     * range.
     */
    fun getAdjacentIndex(adjacentIndex: Int, direction: Int): Int {
        return when (direction) {
            prevFocus -> adjacentIndex - 1

            nextFocus -> adjacentIndex + 1

            else -> -1
        }
    }

    /**
     * Turns off clipping in every ancestor so that enlarged focused buttons are not cut off by
     * outer layouts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        traverseParents().forEach { parent ->
            (parent as? ViewGroup)?.clipChildren = false
        }
    }

    /**
     * Steps forward by one only; a spacer that is the last child is returned unchanged.
     */
    private fun skipSpacer(index: Int): Int {
        val currentSpacer = spacer ?: return index
        return if (getChildAt(index) == currentSpacer && index + 1 < childCount) index + 1 else index
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val count = childCount
        if (count > 0) {
            // Entering in the previous direction, that is, coming back from beyond the end,
            // focuses the last child. Entering in the next direction focuses the first button.
            if (direction == prevFocus) {
                getChildAt(count - 1).requestFocus()
                return true
            }
            if (direction == nextFocus) {
                getChildAt(skipSpacer(0)).requestFocus()
                return true
            }
            // Other directions restore focusIndex, falling back to 0 when it no longer fits the
            // current children.
            val index = skipSpacer(focusIndex.takeIf { it >= 0 && it < count } ?: 0)
            if (index < childCount) {
                getChildAt(index).requestFocus()
                return true
            }
        }
        return false
    }

    /**
     * A disabled group blocks focus on its buttons and gives up any focus it holds.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        isFocusableInTouchMode = enabled
        descendantFocusability = if (enabled) {
            FOCUS_AFTER_DESCENDANTS
        } else {
            FOCUS_BLOCK_DESCENDANTS
        }
        if (!enabled) {
            clearFocus()
        }
    }
}
