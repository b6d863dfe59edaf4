/*
 * Creates a new HdContentSnippetDecorator for the given context on every call.
 */
package ru.syreno.tv.hd.presentation.selection

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator

object SelectionItemFactory : Function1<Context, HdContentSnippetDecorator> {
    override fun invoke(ctx: Context): HdContentSnippetDecorator {
        return HdContentSnippetDecorator(ctx)
    }
}
