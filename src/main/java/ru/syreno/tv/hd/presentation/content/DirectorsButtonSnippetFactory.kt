/*
 * Stateless factory that builds a new button snippet decorator from the given context on each
 * call.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdButtonSnippetDecorator

internal object DirectorsButtonSnippetFactory : Function1<Context, HdButtonSnippetDecorator> {
    override fun invoke(context: Context) = HdButtonSnippetDecorator(context)
}
