/*
 * True only when the argument equals the stored item; null matches null.
 */
package ru.syreno.domain.utils

internal class IsOnlyPredicate(private val item: Any?) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item == this.item)
}
