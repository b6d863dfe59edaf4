/*
 * Creates an original snippet decorator for the given context, with a null attribute set and a
 * default style attribute of 0.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdOriginalSnippetDecorator

/**
 * Factory for the original snippet decorator.
 */
internal object OriginalSnippetFactory : (Context) -> HdOriginalSnippetDecorator {
    override fun invoke(context: Context): HdOriginalSnippetDecorator {
        return HdOriginalSnippetDecorator(context, null, 0)
    }
}
