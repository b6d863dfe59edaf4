/*
 * Builds a ChannelProgramButtonSnippetDecorator for the given Context, passing null and 0 as its
 * second and third arguments.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelProgramButtonSnippetDecorator

object ChannelProgramButtonSnippetFactory : (Context) -> ChannelProgramButtonSnippetDecorator {
    override fun invoke(context: Context) = ChannelProgramButtonSnippetDecorator(context, null, 0)
}
