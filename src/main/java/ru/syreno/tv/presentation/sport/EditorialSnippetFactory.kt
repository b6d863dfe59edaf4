/*
 * Supplies snippet views for editorial items. The instance factory builds the same
 * SportEventSnippetDecorator that event rows use, while the companion's vertical lambda builds
 * SportVerticalEditorialSnippetDecorator instead. Both create a new view on every call.
 */
package ru.syreno.tv.presentation.sport

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator
import ru.syreno.tv.presentation.sport.view.snippet.SportVerticalEditorialSnippetDecorator

internal class EditorialSnippetFactory : AdaptedFunctionReference(
    1,
    SportEventSnippetDecorator::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
    0
), Function1<Context, Any?> {

    /**
     * Uses the one-argument constructor, even though the reference metadata names the
     * three-argument one.
     */
    override fun invoke(context: Context): SportEventSnippetDecorator {
        return SportEventSnippetDecorator(context)
    }

    /**
     * Both factories are held once in the companion, so every row using them shares the same
     * function object.
     */
    companion object {
        val instance = EditorialSnippetFactory()

        /**
         * Snippet view factory for [SportItem.Editorial] in a vertical row: it creates the view
         * decorated via [SportVerticalEditorialSnippetDecorator].
         */
        val vertical: (Context) -> SportVerticalEditorialSnippetDecorator = { context: Context ->
            SportVerticalEditorialSnippetDecorator(context, null, 0)
        }
    }
}
