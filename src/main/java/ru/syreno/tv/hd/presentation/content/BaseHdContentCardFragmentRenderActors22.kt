/*
 * Factory that builds a person snippet decorator from a context, passing null and 0 as its other
 * two arguments; the actors row's ParticipantPresenter receives this object.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Context
import ru.syreno.tv.hd.presentation.content.presenter.HdContentCardPersonSnippetDecorator

/**
 * Создаёт декоратор карточки персоны.
 */
internal object BaseHdContentCardFragmentRenderActors22 : (Context) -> HdContentCardPersonSnippetDecorator {

    override fun invoke(context: Context): HdContentCardPersonSnippetDecorator {
        return HdContentCardPersonSnippetDecorator(context, null, 0)
    }

}
