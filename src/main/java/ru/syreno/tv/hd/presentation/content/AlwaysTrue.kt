/*
 * A predicate that accepts every item, whatever its type or value.
 */
package ru.syreno.tv.hd.presentation.content

internal object AlwaysTrue : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean =
        true
}
