/*
 * Used as a function value, it creates a new plain HdContentSnippetDecorator for the given context
 * on each call.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator

internal object FavoriteFilmDecoratorFactory : (Context) -> HdContentSnippetDecorator {
    override fun invoke(context: Context): HdContentSnippetDecorator {
        return HdContentSnippetDecorator(context)
    }
}
