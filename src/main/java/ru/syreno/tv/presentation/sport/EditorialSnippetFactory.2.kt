package ru.syreno.tv.presentation.sport

import android.content.Context
import ru.syreno.tv.presentation.sport.view.snippet.SportVerticalEditorialSnippetDecorator

/**
 * Snippet view factory for [SportItem.Editorial]
 * It creates view decorated via [SportVerticalEditorialSnippetDecorator]
 */
object EditorialSnippetFactory
    : Function1<Context, SportVerticalEditorialSnippetDecorator> by { context: Context ->
    SportVerticalEditorialSnippetDecorator(context, null, 0)
}
