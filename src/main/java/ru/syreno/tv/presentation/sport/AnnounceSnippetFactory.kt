/*
 * Builds a SportEventSnippetDecorator view for announce items from a Context. The
 * AdaptedFunctionReference base only records reference metadata naming the three-argument
 * constructor.
 */
package ru.syreno.tv.presentation.sport

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator

internal class AnnounceSnippetFactory : AdaptedFunctionReference(
    1,
    SportEventSnippetDecorator::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
    0
), Function1<Context, Any?> {

    /**
     * Each call creates a new view through the one-argument constructor. The companion's instance
     * is a single shared factory.
     */
    override fun invoke(context: Context): SportEventSnippetDecorator {
        return SportEventSnippetDecorator(context)
    }

    companion object {
        val instance = AnnounceSnippetFactory()
    }
}
