/*
 * A predicate that accepts only ChannelProgramButtonItem instances and rejects every other object.
 * Its instance is one shared filter.
 */
package ru.syreno.tv.presentation.sport

import tv.payment.ChannelProgramButtonItem

class MoreItemsFilter : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean = it is ChannelProgramButtonItem

    companion object {
        val instance = MoreItemsFilter()
    }
}
