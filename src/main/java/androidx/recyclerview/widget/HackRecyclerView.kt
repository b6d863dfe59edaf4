/*
 * RecyclerView subclass that lives in the library's own package so it can reach package-private
 * members such as mViewFlinger and mRecycler. It adds helpers to stop a smooth scroll, force a
 * layout pass and create item views ahead of time, and it keeps unhandled focus moves inside the
 * list.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.syreno.tv.utils.getChildren

/**
 * сборник хаков для рекуклервью
 */
abstract class HackRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    fun cancelSmoothScroll() {
        mViewFlinger.stop()
    }

    /**
     * Any unhandled move from a child is reported as handled, so focus stays put; the default
     * handling runs only when the list itself holds focus.
     */
    override fun dispatchUnhandledMove(focused: View, direction: Int): Boolean =
        focused != this || super.dispatchUnhandledMove(focused, direction)

    override fun focusSearch(focused: View, direction: Int): View? {
        return super.focusSearch(focused, direction)
    }

    class UseArbitraryAdapterException(className: String) : Exception("$className can not use arbitrary adapter!")

    class UseArbitraryLayoutManagerException(className: String) : Exception("$className can not use arbitrary layout manager!")

    public override fun removeAndRecycleViews() {
        super.removeAndRecycleViews()
    }

    fun forceOnLayout() {
        // The layout is skipped while one is already being computed, so it does not run inside an
        // ongoing pass.
        if (!isComputingLayout) onLayout(false, left, top, right, bottom)
    }

    /**
     * Valid indexes run from 0 to itemCount - 1; with no adapter the call does nothing past the
     * first check.
     */
    fun preCreateItems(index: Int) {
        require(index >= 0) { "index must be >= 0!" }

        adapter?.let {
            require(index < it.itemCount) { "index must be < itemCount!" }

            onLayout(false, left, top, right, bottom)

            (getChildren()?.let { children ->
                (0 .. index).toCollection(LinkedHashSet(index + 1)).apply {
                    // Positions already attached are dropped from the set, so for index 4 with
                    // children at 0, 1 and 2 only positions 3 and 4 remain; a null child list
                    // keeps the whole range.
                    children.map { getChildAdapterPosition(it) }.forEach { remove(it) }
                }
            } ?: (0 .. index)).let { positions ->
                with(mRecycler) {
                    positions.forEach {
                        // рекуклервью создаст нам требуемые айтемы
                        getViewForPosition(it)
                    }
                }
            }
        }
    }
}
