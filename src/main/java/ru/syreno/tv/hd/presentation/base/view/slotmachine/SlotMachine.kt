/*
 * Shows a horizontal row of SlotMachineColumn children that is driven only through a Controller.
 * configure installs three listeners into the controller's callback properties. After that,
 * whoever owns the controller can push a column count, which rebuilds the children. It can push a
 * per-column position array, which binds each column immediately. It can push per-column spin
 * amounts, which raise each column's spinLimit on the next UI-thread pass. columnAdapter must be
 * set before the count arrives.
 */
package ru.syreno.tv.hd.presentation.base.view.slotmachine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SlotMachine(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Read only when columns are created, so changing it later does not reach existing columns.
     */
    var columnAdapter: SlotMachineColumn.Adapter? = null

    private var columnCount: Int = 0

    fun configure(controller: Controller) {
        controller.apply {
            onColumnCountChanged = ColumnCountListener(this@SlotMachine)
            onStateChanged = StateListener(this@SlotMachine)
            onSpinOffsetChanged = SpinListener(this@SlotMachine)
        }
    }

    /**
     * Throws away every existing column and builds columnCount new ones, each given the current
     * columnAdapter; a count of zero leaves the row empty.
     */
    private fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
        removeAllViews()
        for (i in 0 until columnCount) {
            val column = SlotMachineColumn(context, null).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            addView(column)
            column.slotMachineColumnAdapter = this@SlotMachine.columnAdapter
        }
    }

    /**
     * state needs at least childCount entries and extra entries are ignored; for example, with 3
     * columns, [4, 0, 7] puts column 1 at item 0.
     */
    private fun setMachineState(state: IntArray) {
        for (col in 0 until childCount) {
            getColumn(col).setPosition(state[col])
        }
    }

    fun getColumn(index: Int) = getChildAt(index) as SlotMachineColumn

    /**
     * The cast means any child that is not a SlotMachineColumn makes this throw
     * ClassCastException.
     */
    override fun getChildAt(index: Int): View = super.getChildAt(index) as SlotMachineColumn

    /**
     * Callbacks default to no-ops, so values pushed before configure are dropped.
     */
    class Controller {
        var onStateChanged: (IntArray) -> Unit = {}
        var onColumnCountChanged: (Int) -> Unit = {}
        var onSpinOffsetChanged: (IntArray) -> Unit = {}
    }

    private class ColumnCountListener(val machine: SlotMachine) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            machine.setColumnCount(p1)
        }
    }

    private class StateListener(val machine: SlotMachine) : (IntArray) -> Unit {
        override fun invoke(p1: IntArray) {
            machine.setMachineState(p1)
        }
    }

    private class SpinListener(val machine: SlotMachine) : (IntArray) -> Unit {
        override fun invoke(p1: IntArray) {
            // Each amount is added to the column's current spinCount, so a column at count 5 given
            // 10 stops at 15. p1 must not have more entries than there are columns.
            machine.post {
                p1.forEachIndexed { index, amount ->
                    machine.getColumn(index).let { column ->
                        column.spinLimit = column.spinCount + amount
                    }
                }
            }
        }
    }

}
