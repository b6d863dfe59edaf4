/*
 * Hosts a vertical list of rows, each bound through a RowViewHolder to its own horizontal list,
 * and steers D-pad focus between them. Up and down presses are handled in dispatchKeyEvent. The
 * item focused in the current row is saved in focusMemory, the target row goes through selectRow,
 * and focus then goes to the remembered item of that row or to the row view itself. selectRow
 * keeps selectedRow and lastSelectedPosition in step and drives alignment and alpha animation of
 * attached children; requestChildFocus also passes selectRow to scrollToIfChanged. focusSearch
 * limits where focus may move, and selectItem focuses a given row and item, forcing layout when
 * their holders are not bound yet.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.HackRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import app.tv.rows.AnimationState
import app.tv.rows.IndexStore
import app.tv.rows.ItemScaleProvider
import app.tv.rows.RowAdapter
import app.tv.rows.RowViewHolder
import app.tv.rows.SparseIndexStore
import app.tv.rows.alignSelectedView
import app.tv.rows.applyAlphaWithAnimation
import app.tv.rows.dim
import app.tv.rows.dimByScrollDirection
import app.tv.rows.scrollToIfChanged
import ru.syreno.tv.utils.ChildViewIterable
import ru.syreno.tv.utils.findChildPosition
import ru.syreno.tv.utils.hasParent

abstract class BaseHdHorizontalGrid<T : LinearLayoutManager>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    layoutManager: T
) : BaseHdFocusedRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Fallback for focusSearch, asked with the focused view, the candidate from super (possibly
     * null) and the direction; when it is unset or returns null, focus stays on the focused view.
     */
    var onFocusSearch: ((View, View?, Int) -> View?)? = null
    /**
     * Called only when the selected row actually changes and the new row has a valid adapter
     * position.
     */
    var onRowSelected: ((View, Int) -> Unit)? = null
    /**
     * Consulted by onRequestFocusInDescendants when no previously focused rect is given; a null
     * answer lets the default descendant search run.
     */
    var focusExternal: (() -> Boolean?)? = null
    /**
     * Row view currently selected; it is cleared when that view detaches or the adapter changes,
     * so the next selectRow counts as a first selection and does not animate.
     */
    var selectedRow: View? = null
    private var lastKeyEventTime = 0L
    private var lastKeyCode = 0
    /**
     * Remembers, per row, the index of the item that was focused, so returning to a row restores
     * its item; it is replaced on every setAdapter.
     */
    private var focusMemory: IndexStore = SparseIndexStore()
    /**
     * Adapter position of the previous selection, -1 before any; it is passed to alignSelectedView
     * before being overwritten.
     */
    private var lastSelectedPosition = -1
    private val layoutManager: T

    init {
        super.setLayoutManager(layoutManager)
        addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // With no selected row the reference position is 0; a selected row that has lost
                // its adapter position yields -1.
                val selectedPos = selectedRow?.let { getChildAdapterPosition(it) } ?: 0
                (rowAdapter() as? ItemScaleProvider)?.let {
                    // When the adapter provides scale ranges but the position is -1, the child is
                    // left as is, because the let block returns Unit and the dim() fallback only
                    // runs for adapters that are not ItemScaleProviders.
                    if (selectedPos != -1) {
                        val position = getChildAdapterPosition(child)
                        val (scrollForward, scrollBackward) = it.getScaleRange(selectedPos)
                        child.dimByScrollDirection(selectedPos, position, scrollForward, scrollBackward)
                    }
                } ?: child.dim()
            }

            override fun onChildViewDetachedFromWindow(child: View) {
                // Cancels any running alpha animation so it does not continue on a recycled view.
                child.animate().cancel()
                if (selectedRow == child) selectedRow = null
            }
        })
        // Item change animations are turned off for the row list.
        itemAnimator = null
        // setLayoutManager is overridden to throw, so the manager is installed through super in
        // init and read back here with its concrete type.
        @Suppress("UNCHECKED_CAST")
        this.layoutManager = super.getLayoutManager() as T
    }

    protected fun findRowItemView(row: HdHorizontalRow, position: Int) = row.findViewHolderForAdapterPosition(position)?.itemView

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val eventTime = System.currentTimeMillis()
        // drop auto-repeated presses of the same key arriving within 150 ms
        val isDuplicate = event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == lastKeyCode
                && event.repeatCount > 0
                && eventTime - 150 < lastKeyEventTime
        // Dropped repeats do not update lastKeyEventTime, so a held key gets through at most once
        // per 150 ms: accepted at 0, dropped at 50 and 100, accepted at 150 since 150 - 150 < 0 is
        // false.
        if (isDuplicate) return true
        // Every event that is not dropped, including ACTION_UP, updates the timing and key state.
        lastKeyEventTime = eventTime
        lastKeyCode = event.keyCode
        // Only ACTION_DOWN is handled here; every other event, and any key that is not DPAD_UP or
        // DPAD_DOWN, falls through to super.
        val handled = event.action == KeyEvent.ACTION_DOWN && run {

            // swallow DPAD_DOWN while the last row is selected
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && selectedRow
                    ?.let { getChildAdapterPosition(it) } == rowAdapter()?.itemCount?.minus(1)
            ) return@run true

            val nextRow = when (event.keyCode) {
                // The lambda scans child indices from the given position toward 0 for up, or
                // toward childCount for down, clamped so that out-of-range positions give a start
                // at 0 or an empty range.
                KeyEvent.KEYCODE_DPAD_UP -> (findAdjacentItemView(View.FOCUS_UP, -1) { position ->
                    findFirstFocusableChild(this, position.coerceAtLeast(0) downTo 0)
                })
                KeyEvent.KEYCODE_DPAD_DOWN -> (findAdjacentItemView(View.FOCUS_DOWN, 1) { position ->
                    findFirstFocusableChild(this, position.coerceAtMost(childCount) until childCount)
                })
                else -> null
            } ?: return@run false

            // Before leaving, the index of the focused item inside the current row's list is
            // stored under that row's position.
            focusedChild?.let { focusedChild ->
                val vh = getChildViewHolder(focusedChild)
                if (vh is RowViewHolder<*>) {
                    val rv: ViewGroup? = vh.row
                    if (rv != null) {
                        val position = findChildPosition(vh.itemView)
                        if (position != null) {
                            focusMemory.putIndex(position, findChildPosition(rv.focusedChild))
                        }
                    }
                }
            }
            // The row is selected before focus moves, so alignment starts from the new row.
            selectRow(nextRow)

            getChildViewHolder(nextRow)?.let { vh ->
                if (vh is RowViewHolder<*>) {
                    vh.row
                        ?.let {
                            // Looks up the remembered index using the row's adapter position and
                            // its item count; a negative index is clamped to 0 before the view
                            // lookup.
                            val index = focusMemory.getIndex(vh.adapterPosition, it.adapter?.itemCount ?: 0)
                            if (index != null) {
                                it.layoutManager.findViewByPosition(max(index, 0))
                            } else null
                        }
                } else null
            }?.requestFocus() ?: nextRow.requestFocus()
            true
        }
        // Unhandled events go to super, and the method returns that result.
        if (!handled && !super.dispatchKeyEvent(event)) {
            return false
        }
        return true
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        if (next != null) {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    // Focus is moving sideways into a different grid item.
                    if (findContainingItemView(focused) != findContainingItemView(next)) {
                        // leave the grid sideways only from inside it and only to a view outside it
                        (rootView as? ViewGroup)
                            ?.takeIf { hasParent(this@BaseHdHorizontalGrid, focused) }
                            ?.let { FocusFinder.getInstance().findNextFocus(it, focused, direction) }
                            ?.takeIf { view -> !hasParent(this@BaseHdHorizontalGrid, view) }
                    } else {
                        // Sideways moves within the same item keep the default result.
                        next
                    }
                }
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    // Vertical moves are accepted only when the target lies inside this grid.
                    next.takeIf { hasParent(this@BaseHdHorizontalGrid, it) }
                }
                else -> null
            }?.let { return it }
        }

        // Reached when super finds nothing, the move is rejected, or the direction is not one of
        // the four arrows.
        return onFocusSearch?.invoke(focused, next, direction) ?: focused
    }

    protected fun rowAdapter() = adapter as? RowAdapter<*>

    private fun focusViewIfAllowed(view: View, allowFocusExternalFocusOut: () -> Boolean, scrollToIfFocused: (() -> Unit)?) {
        // The gate is checked before requesting focus, and scrollToIfFocused runs only when focus
        // was actually taken.
        if (allowFocusExternalFocusOut.invoke() && view.requestFocus() && scrollToIfFocused != null) scrollToIfFocused.invoke()
    }

    protected fun selectRow(row: View) {
        // The first selection after a reset is aligned without animation.
        val firstRowSelected = selectedRow == null
        val position = getChildAdapterPosition(row)

        if (selectedRow != row) {
            selectedRow = row
            if (position >= 0) onRowSelected?.invoke(row, position)
        }

        alignSelectedView(
            row,
            position,
            lastSelectedPosition,
            alignStart = rowAdapter()?.let { position == 0 },
            alignEnd = rowAdapter()?.let { position == it.itemCount - 1 },
            animate = !firstRowSelected,
            force = false,
            getSelected = this::selectedRow) { direction -> val view: View = this
            rowAdapter().run {
                (this as? ItemScaleProvider)?.let { provider ->
                    val childPosition = getChildAdapterPosition(view)
                    if (childPosition != -1) {
                        // The alpha pass runs only when the layout manager has attached children.
                        val items = if (layoutManager.childCount > 0) ChildViewIterable(layoutManager) else null
                        items?.let {
                            val (minScale, maxScale) = provider.getScaleRange(childPosition)
                            val animationState = when {
                                // The sign of direction picks the AnimationState flags; zero gives
                                // all three false.
                                direction > 0 -> AnimationState(true, true, false)
                                direction < 0 -> AnimationState(true, false, true)
                                else -> AnimationState(false, false, false)
                            }
                            items.forEach { childView ->
                                childView?.let {
                                    applyAlphaWithAnimation(it, direction, childPosition, getChildAdapterPosition(it), minScale, maxScale, animationState)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Stored after alignment so the next call sees this position as the previous one.
        lastSelectedPosition = position
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Without a previous rect, focusExternal decides first; super runs with null only when
        // focusExternal is unset or answers null.
        return (previouslyFocusedRect?.let { super.onRequestFocusInDescendants(direction, it) } ?: focusExternal?.invoke())
            ?: super.onRequestFocusInDescendants(direction, null)
    }

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        // Hands the current selection and the row gaining focus to scrollToIfChanged, with
        // selectRow as its callback.
        scrollToIfChanged(selectedRow, child, ::selectRow)
    }

    fun setAdapter(adapter: RowAdapter<*>) {
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }

    /**
     * Always throws; the layout manager can only be set through the constructor.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?): Unit = throw HackRecyclerView.UseArbitraryLayoutManagerException(this::class.toString())

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Null is allowed; any adapter that is not a RowAdapter is rejected.
        if (adapter != null && adapter !is RowAdapter<*>) throw HackRecyclerView.UseArbitraryAdapterException(this::class.toString())

        selectedRow = null
        // An adapter that itself implements IndexStore serves as the focus memory; otherwise a
        // fresh SparseIndexStore starts empty.
        focusMemory = if (adapter is IndexStore) adapter else SparseIndexStore()
        super.setAdapter(adapter)
    }

    fun selectItem(
        rowPosition: Int,
        itemPosition: Int,
        preCreateItem: Boolean = true,
        isSelectNeeded: () -> Boolean = { true },
        scrollToIfFocused: (() -> Unit)? = null,
        onLastRowItemFocused: (() -> Unit)? = null,
        onNotFound: (() -> Unit)? = null
    ) {
        // Returns without effect when no RowAdapter is set or it has no items.
        val handler = rowAdapter()
            ?.takeIf { it.itemCount > DEFAULT_VALUE }
            ?: return

        if (preCreateItem) {
            preCreateItems(rowPosition)
        }

        // Puts the row at the top with offset 0 before trying to focus inside it.
        layoutManager.scrollToPositionWithOffset(rowPosition, DEFAULT_VALUE)
        if (!tryFocusItemInRow(
                rowPosition,
                itemPosition,
                isSelectNeeded,
                scrollToIfFocused
            )
        ) {
            // A false result means the row holder was not bound, so the row is scrolled to, layout
            // is forced and focusing is tried once more.
            scrollToPosition(rowPosition)
            forceOnLayout()
            if (!tryFocusItemInRow(
                    rowPosition,
                    itemPosition,
                    isSelectNeeded,
                    scrollToIfFocused
                )
            ) {
                // Runs onNotFound and then focuses the first completely visible row, still subject
                // to isSelectNeeded.
                onNotFound?.invoke()
                this.findViewHolderForAdapterPosition(this.layoutManager.findFirstCompletelyVisibleItemPosition())?.itemView
                    ?.let { firstView -> focusViewIfAllowed(firstView, isSelectNeeded, scrollToIfFocused) }
            }
        }
        // Runs whenever rowPosition is the last index of visibleItems, whether or not focusing
        // succeeded.
        if (rowPosition == handler.visibleItems.lastIndex) onLastRowItemFocused?.invoke()
    }

    private fun tryFocusItemInRow(
        rowPosition: Int,
        itemPosition: Int,
        allowFocusExternalFocusOut: () -> Boolean,
        scrollToIfFocused: (() -> Unit)?
    ): Boolean {
        // Returns false only when no row holder is bound at rowPosition; every other path returns
        // true even if nothing got focus.
        val row = (findViewHolderForAdapterPosition(rowPosition) as? RowViewHolder<*>)?.row ?: return false
        row.findViewHolderForAdapterPosition(itemPosition)?.itemView
            ?.let {
                row.scrollToPosition(itemPosition)
                focusViewIfAllowed(it, allowFocusExternalFocusOut, scrollToIfFocused)
            } ?: run {
            // With the item not bound, the row scrolls to it and lays out at once, then focuses
            // the item or the row's first completely visible item.
            row.scrollToPosition(itemPosition)
            row.forceOnLayout()
            row.findViewHolderForAdapterPosition(itemPosition)?.itemView?.let {
                focusViewIfAllowed(it, allowFocusExternalFocusOut, scrollToIfFocused)
            } ?: this.findRowItemView(row, row.layoutManager.findFirstCompletelyVisibleItemPosition())
                ?.let { firstView ->
                    focusViewIfAllowed(firstView, allowFocusExternalFocusOut, scrollToIfFocused)
                }
        }
        return true
    }

    internal companion object {

        /**
         * Serves both as the exclusive lower bound on the adapter's item count and as the scroll
         * offset in selectItem.
         */
        private const val DEFAULT_VALUE = 0
    }
}
