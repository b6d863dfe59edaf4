/*
 * Builds ChannelSelectionSnippetDecorator views for channel program items from a Context. The base
 * class carries only reference metadata naming the three-argument constructor.
 */
package ru.syreno.tv.presentation.sport

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelSelectionSnippetDecorator

class ChannelSnippetFactory : AdaptedFunctionReference(
    1,
    ChannelSelectionSnippetDecorator::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
    0
), Function1<Context, Any?> {

    /**
     * Each call creates a new view through the one-argument constructor. The companion's instance
     * is the single shared factory.
     */
    override fun invoke(context: Context): ChannelSelectionSnippetDecorator {
        return ChannelSelectionSnippetDecorator(context)
    }

    companion object {
        val instance = ChannelSnippetFactory()
    }
}
