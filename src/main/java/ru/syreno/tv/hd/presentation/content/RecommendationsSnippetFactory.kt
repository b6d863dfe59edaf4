/*
 * Stateless factory that makes a new content snippet decorator from the given context each time it
 * is called.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator

internal object RecommendationsSnippetFactory : Function1<Context, HdContentSnippetDecorator> {
    override fun invoke(context: Context) = HdContentSnippetDecorator(context)
}
