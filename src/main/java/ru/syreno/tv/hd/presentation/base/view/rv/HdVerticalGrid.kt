package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.HackRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.CategoryScrollRunnable
import app.tv.rows.AnimationState
import app.tv.rows.FocusPolicy
import app.tv.rows.ItemScaleProvider
import app.tv.rows.SelectableFilter
import app.tv.rows.SpanProvider
import app.tv.rows.applyAlphaWithAnimation
import app.tv.rows.dim
import app.tv.rows.dimByScrollDirection
import app.tv.rows.scrollToIfChanged
import ru.syreno.tv.utils.column
import ru.syreno.tv.utils.findFocusedView
import ru.syreno.tv.utils.findItemRowCol
import ru.syreno.tv.utils.hasParent
import ru.syreno.tv.utils.traverseChildren

/**
 * Grid that builds its own GridLayoutManager from the adapter in setAdapter. Setting a layout
 * manager from outside throws.
 */
open class HdVerticalGrid : HackRecyclerView {
    companion object

    /*
     * The currently selected child view
     */
    var selectedItem: View? = null

    /**
     * The behavior used upon selection
     */
    var selectionStrategy: GridSelectionAction =
        GridSelectionAction.ImmediateSelection.INSTANCE

    /**
     * Number of columns of the grid
     */
    private var spanCount: Int = 3

    /**
     * Called when the default focus search result is rejected or missing
     */
    var onFocusSearch: ((focused: View, suggested: View?, direction: Int) -> View?)? = null

    /**
     * Adapter position of the last selected item
     */
    private var focusedPosition: Int = -1

    /**
     * defStyleAttr defaults to 0, so a (Context, AttributeSet?) constructor also exists for XML
     * inflation.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Called from setAdapter with the resolved span count. Subclasses may return another
     * GridLayoutManager.
     */
    open fun createLayoutManager(context: Context, spanCount: Int): GridLayoutManager {
        return HdVerticalGridLayoutManager(context, spanCount)
    }

    init {
        // Dim newly attached children with respect to the current focused item
        addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                (adapter as? ItemScaleProvider)?.apply {
                    // focusedPosition is -1 until an item is selected, and again after an adapter
                    // change.
                    val focusedRowCol = findItemRowCol(focusedPosition).column
                    val viewRowCol = findItemRowCol(getChildAdapterPosition(child)).column
                    getScaleRange(focusedPosition).let { (scale, scaleUnfocused) ->
                        child.dimByScrollDirection(focusedRowCol, viewRowCol, scale, scaleUnfocused)
                    }
                } ?: run {
                    // Without an ItemScaleProvider every attached child gets the plain dim.
                    child.dim()
                }
            }

            // Recycled views may be reattached, so the running alpha animation is cancelled and
            // alpha restored to 1. selectedItem must not keep a detached view.
            override fun onChildViewDetachedFromWindow(child: View) {
                child.animate().cancel()
                child.alpha = 1f
                if (selectedItem == child) selectedItem = null
            }
        })

        // Item animations are disabled
        itemAnimator = null
    }

    /**
     * Moves the selection one row up or down from the given view
     */
    private fun selectNeighbor(
        view: View,
        targetPosition: (a: RecyclerView.Adapter<*>) -> Int,
        nextPosition: (RecyclerView.Adapter<*>, position: Int, spanCount: Int) -> Int
    ) {
        // Get the adapter
        val adapter = adapter ?: return

        // Get the position
        val position = getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return

        // Target item location (where we want focus to go ideally)
        val webbingExitPoint = targetPosition(adapter)
        // Nothing to do if the view is already at the target or in its row
        if (position == webbingExitPoint) return
        // If the target is already in the same row, there is no row to move to.
        val rowCol = findItemRowCol(position).column
        val webbingExitPointRowCol = findItemRowCol(webbingExitPoint).column
        // The same check applies whether moving up or down.
        if (webbingExitPointRowCol == rowCol) return

        // Get the span count
        val width = run<Int?> {
            val av = adapter as? FocusPolicy
            // A full-row item fills one row by itself, so a step of one position moves one row.
            if (av != null && av.isFocusable(position)) { // The source item spans the whole row
                1
            } else {
                // With no layout manager the step falls back to 1.
                layoutManager?.spanCount
            }
        } ?: 1

        // Move one row up or down
        val nextPos = nextPosition(adapter, position, width)

        // Select the position
        selectPosition(nextPos)
    }

    /**
     * Keeps the default result only for valid neighbours inside the grid,
     * otherwise asks [onFocusSearch] or moves the selection by a row.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        // Get the default
        val defaultSearchResult = super.focusSearch(focused, direction)

        // Accept the default result only if it is a child of this grid and a valid neighbour
        var finalSearchResult = defaultSearchResult?.let { result ->
            result.takeIf {
                // Results outside this grid are rejected.
                val isChildOfVg = hasParent(it)
                if (isChildOfVg) {
                    when (direction) {
                        View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                            // Left and right are kept only for the adjacent adapter position, so
                            // focus never wraps to another row.
                            val d = if (direction == View.FOCUS_LEFT) -1 else 1
                            getChildAdapterPosition(it) == getChildAdapterPosition(focused) + d
                        }
                        View.FOCUS_UP, View.FOCUS_DOWN -> true
                        else -> false
                    }
                } else {
                    // A rejected result goes to onFocusSearch with the suggestion; if that gives
                    // null, focus stays on focused. Because of this, the callback below runs only
                    // when the default search found nothing.
                    false
                }
            } ?: onFocusSearch?.let { it(focused, result, direction) } ?: focused
        }

        // Without a default result ask the callback
        finalSearchResult = finalSearchResult ?: onFocusSearch?.let { it(focused, null, direction) }

        // Otherwise move the selection by a row and keep the focus
        if (finalSearchResult == null) {
            when (direction) {
                View.FOCUS_UP -> {
                    // Up: position minus the step, clamped to 0. Position 4 with step 3 gives 1.
                    selectNeighbor(focused, { 0 },
                        { _, position, spanCount ->
                            (position - spanCount).let { if (it < 0) 0 else it }
                        }
                    )
                }
                // Down: position plus the step, clamped to the last item. With 10 items, position
                // 8 and step 3 give 11, clamped to 9.
                View.FOCUS_DOWN -> {
                    selectNeighbor(
                        focused,
                        { adapter -> adapter.itemCount - 1 },
                        { adapter, position, spanCount ->
                            (position + spanCount).let {
                                val lastPosition = adapter.itemCount - 1
                                if (it > lastPosition) lastPosition else it
                            }
                        }
                    )
                }
            }
        }

        // Never returns null. When nothing is found, focus stays put and only the selection
        // scrolls.
        return finalSearchResult ?: focused
    }

    fun selectPosition(position: Int, onLastVisible: (() -> Unit)? = null) {
        // An empty or missing adapter leaves the selection unchanged.
        val adapter = adapter?.takeIf { it.itemCount > 0 } ?: return
        val itemCount = adapter.itemCount

        // Normalize position
        val normalizedPos = position.coerceIn(0, itemCount - 1)

        // Evaluate item-skip-policy on the current
        val availablePolicy = adapter as? SelectableFilter
        // A rejected item stops the move; no other item is tried.
        if (availablePolicy != null && !availablePolicy.isSelectable(normalizedPos)) return

        // Fires for the last spanCount positions. With 10 items and 3 spans, that is positions 7
        // to 9.
        if (normalizedPos >= itemCount - spanCount) onLastVisible?.invoke()

        // Scroll and compensate scroll
        scrollToPosition(normalizedPos)
        // Posted, so it runs later on the main thread rather than inside this call.
        post(CategoryScrollRunnable(this, normalizedPos))
    }

    /**
     * Selects the newly focused child
     */
    override fun requestChildFocus(child: View, focused: View?) {
        // Whether RV currently have focused subview
        val hadFocused = focusedChild != null

        // hadFocused is read before super, which updates focusedChild. The previous selection is
        // passed only when focus moves within the grid.
        super.requestChildFocus(child, focused)

        // Scroll to if changed
        scrollToIfChanged(if (hadFocused) selectedItem else null, child, ::selectItem)
    }

    private fun selectItem(view: View) {
        // True for the first selection after attach or an adapter change.
        val selectedItemEmpty = selectedItem == null
        selectedItem = view

        // Find concrete selection position
        val selectPosition = getChildAdapterPosition(view)

        // Row of the selected item
        val spanCount = findItemRowCol(selectPosition).column

        // The first-row and last-row flags are null without an adapter. focusedPosition still
        // holds the previous position here.
        selectionStrategy.select(
            this,
            view,
            selectedItemEmpty,
            selectPosition,
            focusedPosition,
            adapter?.let { spanCount == 0 },
            adapter?.let { spanCount == findItemRowCol(it.itemCount - 1).column },
            true,
            this::selectedItem,
            this::fadeChildrenOnScroll
        )

        // Update what we consider focused now
        focusedPosition = selectPosition
    }

    /**
     * Fades only when the adapter gives scales and a view is focused. The sign of offset picks the
     * animation; zero means no animation.
     */
    private fun fadeChildrenOnScroll(view: View, offset: Int) {
        val scaleProvider = adapter as? ItemScaleProvider
        if (scaleProvider != null && findFocusedView() != null) {
            val selectedPosition = getChildAdapterPosition(view)
            val selectedRowIndex = findItemRowCol(selectedPosition).column

            val (aboveFade, belowFade) = scaleProvider.getScaleRange(selectedPosition)
            val withAnimation =
                if (offset > 0)
                    AnimationState(true, true, false)
                else if (offset < 0)
                    AnimationState(true, false, true)
                else
                    AnimationState(false, false, false)

            // Fade over all rows
            traverseChildren { _, rowIndex, _, child ->
                applyAlphaWithAnimation(
                    child,
                    offset,
                    selectedRowIndex,
                    rowIndex,
                    aboveFade,
                    belowFade,
                    withAnimation
                )
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Reset selection state
        selectedItem = null
        // Old positions have no meaning for the new adapter.
        focusedPosition = -1
        super.setAdapter(adapter)
        // A SpanProvider value is used only if it is positive; otherwise 3 columns.
        spanCount = (adapter as? SpanProvider)?.spanCount?.takeIf { it > 0 } ?: 3

        // A null adapter leaves the grid with no layout manager.
        val layoutManager = adapter?.let {
            createLayoutManager(context, spanCount).apply {
                val av = it as? FocusPolicy
                av?.let { av ->
                    spanSizeLookup = FullSpanLookup(av, this)
                }
            }
        }
        // Calls super directly, because this class's override throws.
        super.setLayoutManager(layoutManager)
    }

    /**
     * The layout manager is created by the grid itself
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        throw HackRecyclerView.UseArbitraryLayoutManagerException(this::class.toString())
    }

    /**
     * Better type resolution
     */
    override fun getLayoutManager(): GridLayoutManager? = super.getLayoutManager() as GridLayoutManager?

    /**
     * Lets items reported by [FocusPolicy] span the whole row
     */
    class FullSpanLookup(val av: FocusPolicy, val grid: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
        // Reads spanCount from the layout manager on each call.
        override fun getSpanSize(position: Int): Int {
            return if (av.isFocusable(position)) grid.spanCount else 1
        }
    }
}
