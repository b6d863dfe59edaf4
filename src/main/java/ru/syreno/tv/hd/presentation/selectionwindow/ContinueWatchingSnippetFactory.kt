/*
 * Creates a continue-watching snippet decorator for the given context, passing a null attribute
 * set and 0 as the default style attribute.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdContinueWatchingSnippetDecorator

/**
 * Factory for the continue watching snippet decorator.
 */
internal object ContinueWatchingSnippetFactory : (Context) -> HdContinueWatchingSnippetDecorator {
    override fun invoke(context: Context): HdContinueWatchingSnippetDecorator {
        return HdContinueWatchingSnippetDecorator(context, null, 0)
    }
}
