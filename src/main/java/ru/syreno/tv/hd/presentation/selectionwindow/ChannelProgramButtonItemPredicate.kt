/*
 * Returns true exactly when the value is a ChannelProgramButtonItem.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import tv.payment.ChannelProgramButtonItem

object ChannelProgramButtonItemPredicate : (Any) -> Boolean {
    override fun invoke(p1: Any) = p1 is ChannelProgramButtonItem
}
