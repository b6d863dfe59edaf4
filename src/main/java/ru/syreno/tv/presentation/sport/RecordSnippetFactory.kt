package ru.syreno.tv.presentation.sport

import android.content.Context
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator

/**
 * Factory of the record snippet view.
 * It creates view decorated via [SportEventSnippetDecorator]
 */
object RecordSnippetFactory : Function1<Context, SportEventSnippetDecorator> by { context: Context ->
    SportEventSnippetDecorator(context)
}
