package ru.syreno.tv.presentation.sport

import android.content.Context
import ru.syreno.tv.presentation.sport.view.snippet.SportTeamSnippetDecorator

/**
 * Snippet view factory for [SportItem.Team]
 * It creates view decorated via [SportTeamSnippetDecorator]
 */
object TeamSnippetFactory : Function1<Context, SportTeamSnippetDecorator> by { context: Context ->
    SportTeamSnippetDecorator(context, null, 0)
}
