/*
 * Stateless factory that builds a fresh content snippet decorator from the supplied context on
 * every invocation.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator

internal object DirectorsContentSnippetFactory : Function1<Context, HdContentSnippetDecorator> {
    override fun invoke(context: Context): HdContentSnippetDecorator =
        HdContentSnippetDecorator(context)
}
