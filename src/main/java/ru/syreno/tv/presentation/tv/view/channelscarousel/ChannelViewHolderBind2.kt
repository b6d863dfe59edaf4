/*
 * Turns the holder's three-argument onFocused into a (Boolean) -> Unit, adding the bound item and
 * the holder's layout position read at call time.
 */
package ru.syreno.tv.presentation.tv.view.channelscarousel

import app.content.ChannelItem

internal class ChannelViewHolderBind2(
    private val holder: ChannelViewHolder,
    private val item: ChannelItem
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        holder.onFocused(item, holder.layoutPosition, isFocused)
    }
}
