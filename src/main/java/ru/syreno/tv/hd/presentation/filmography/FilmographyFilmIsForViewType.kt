/*
 * Decides which items use the filmography film view type: it is true only for a
 * FilmographyViewHolderModel and ignores the list and the position.
 */
package ru.syreno.tv.hd.presentation.filmography

import viewmodel.ViewHolderModel
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel

internal object FilmographyFilmIsForViewType : (ViewHolderModel, List<@JvmWildcard ViewHolderModel>, Int) -> Boolean {
    override fun invoke(item: ViewHolderModel, items: List<ViewHolderModel>, position: Int) = item is FilmographyViewHolderModel
}
