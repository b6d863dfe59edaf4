/*
 * Creates a promoblock snippet decorator for the given context, passing a null attribute set and 0
 * as the default style attribute.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.PromoblockSnippetDecorator

/**
 * Factory for the promoblock snippet decorator.
 */
internal object PromoblockSnippetFactory: (Context) -> PromoblockSnippetDecorator {
    override fun invoke(context: Context): PromoblockSnippetDecorator {
        return PromoblockSnippetDecorator(context, null, 0)
    }
}
