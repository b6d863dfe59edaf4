/*
 * Imitates a spinning reel with a two-view ViewSwitcher whose two views are recycled through the
 * Adapter. setPosition shows one item statically. Each SpinAction call advances position by one
 * and binds the following item into the hidden view. It then flips views until spinCount reaches
 * spinLimit.
 */
package ru.syreno.tv.hd.presentation.base.view.slotmachine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import ru.syreno.tv.utils.setVisibleOrInvisible

class SlotMachineColumn(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {

    lateinit var view1: View
    lateinit var view2: View
    var position: Int = 0
        private set

    var spinLimit: Int = 0
    var spinCount: Int = 0

    /**
     * Assigning an adapter drops all children and creates exactly two fresh views. Assigning null
     * leaves the column empty, with view1 and view2 untouched.
     */
    var slotMachineColumnAdapter: Adapter? = null
        set(value) {
            field = value
            removeAllViews()
            slotMachineColumnAdapter?.let { adapter ->
                view1 = adapter.createView(this)
                view2 = adapter.createView(this)
                addView(view1)
                addView(view2)
            }
        }

    val adapter: Adapter?
        get() = slotMachineColumnAdapter

    /**
     * Wraps around itemsCount, which must be positive because it reaches the modulo. -1 jumps
     * straight to 1. For example, position 4 with count 5 gives 5 % 5 = 0.
     */
    fun nextPosition(position: Int, itemsCount: Int): Int {
        val next = if (position == -1) position + 2 else position + 1
        return if (next >= itemsCount) {
            next % itemsCount
        } else {
            next
        }
    }

    class SpinAction(val column: SlotMachineColumn) : () -> Unit {
        override fun invoke() {
            column.adapter?.let {
                val itemsCount = it.getCount()
                // The parity of spinCount picks the hidden view. From count 0 at position 2 of 5,
                // this step makes count 1 and position 3, then binds view1 with 4.
                column.spinCount++
                column.position = column.nextPosition(column.position, itemsCount)
                if (column.spinCount % 2 == 0) it.bindView(
                    column.view2,
                    column.nextPosition(column.position, itemsCount)
                ) else it.bindView(
                    column.view1,
                    column.nextPosition(column.position, itemsCount)
                )
                // Below the limit the column flips to the freshly bound view; at the limit it
                // detaches that view instead, ending the spin.
                if (column.spinCount < column.spinLimit) column.showNext() else if (column.spinCount % 2 == 0) column.detachViewFromParent(
                    column.view2
                ) else {
                    column.detachViewFromParent(column.view1)
                    column.view1.setVisibleOrInvisible(false)
                }
            }
        }
    }

    /**
     * Does nothing without an adapter; it leaves spinCount and spinLimit unchanged.
     */
    fun setPosition(pos: Int) {
        adapter ?: return
        position = pos
        adapter?.bindView(view1, pos)
        view2.setVisibleOrInvisible(false)
    }

    /**
     * Contract for the two views per column: createView is called twice per adapter assignment,
     * and bindView on every position change.
     */
    interface Adapter {
        fun getCount(): Int
        fun createView(parent: ViewGroup): View
        fun bindView(view: View, position: Int)
    }
}
