/*
 * Builds a new HdSvodOfferButtonSnippetDecorator for the given context on each call, passing null
 * and 0 as the remaining constructor arguments.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdSvodOfferButtonSnippetDecorator

object SvodOfferButtonFactory : (Context) -> HdSvodOfferButtonSnippetDecorator {

    override fun invoke(context: Context): HdSvodOfferButtonSnippetDecorator {
        return HdSvodOfferButtonSnippetDecorator(context, null, 0)
    }
}
