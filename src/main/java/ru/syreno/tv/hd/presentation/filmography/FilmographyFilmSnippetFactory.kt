/*
 * Builds a new HdContentSnippetDecorator for the given Context on every call, with no other setup.
 */
package ru.syreno.tv.hd.presentation.filmography

import android.content.Context
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator

internal object FilmographyFilmSnippetFactory : (Context) -> HdContentSnippetDecorator {
    override fun invoke(context: Context) = HdContentSnippetDecorator(context)
}
