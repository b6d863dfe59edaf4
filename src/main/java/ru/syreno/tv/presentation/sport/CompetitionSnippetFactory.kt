/*
 * Builds SportCompetitionSnippetDecorator views for competition items from a Context, with
 * instance as the single shared factory.
 */
package ru.syreno.tv.presentation.sport

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.syreno.tv.presentation.sport.view.snippet.SportCompetitionSnippetDecorator

internal class CompetitionSnippetFactory : AdaptedFunctionReference(
    1,
    SportCompetitionSnippetDecorator::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
    0
), Function1<Context, Any?> {

    override fun invoke(context: Context): SportCompetitionSnippetDecorator {
        // Null attributes and a zero default style are passed explicitly, which matches the
        // three-argument constructor named in the base class metadata.
        return SportCompetitionSnippetDecorator(context, null, 0)
    }

    companion object {
        val instance = CompetitionSnippetFactory()
    }
}
