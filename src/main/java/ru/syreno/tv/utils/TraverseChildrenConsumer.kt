/*
 * Turns a consumer into a predicate of the shape findFirstMatch takes. It calls consume for each
 * non-null view and always returns false, so the walk goes on to the end.
 */
package ru.syreno.tv.utils

import android.view.View

class TraverseChildrenConsumer(private val consume: (position: Int, row: Int, col: Int, view: View) -> Unit) :
    (Int, Int, Int, View?) -> Boolean {
    override fun invoke(position: Int, row: Int, col: Int, view: View?): Boolean =
        if (view != null) consume(position, row, col, view).let { false } else false
}
