/*
 * A predicate over a list that returns true for every input, including an empty one.
 */
package ru.syreno.domain.utils

internal object CashbackPriceDetailsAlwaysTrue : (List<Any>) -> Boolean {
    override fun invoke(unused: List<Any>): Boolean = true
}
