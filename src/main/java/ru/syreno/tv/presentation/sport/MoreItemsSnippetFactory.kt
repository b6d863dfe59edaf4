package ru.syreno.tv.presentation.sport

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdButtonSnippetDecorator

/**
 * Factory of the "more items" button snippet view.
 * It creates view decorated via [HdButtonSnippetDecorator]
 */
object MoreItemsSnippetFactory : Function1<Context, HdButtonSnippetDecorator> by { context: Context ->
    HdButtonSnippetDecorator(context)
}
