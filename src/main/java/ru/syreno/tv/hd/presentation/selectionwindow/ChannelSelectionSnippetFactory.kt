/*
 * Creates a ChannelSelectionSnippetDecorator for the given Context; the object holds no state.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelSelectionSnippetDecorator

object ChannelSelectionSnippetFactory : (Context) -> ChannelSelectionSnippetDecorator {
    override fun invoke(context: Context) = ChannelSelectionSnippetDecorator(context)
}
