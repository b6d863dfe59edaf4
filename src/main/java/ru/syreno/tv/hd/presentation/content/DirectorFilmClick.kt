/*
 * Turns a click on a film from a director's filmography into a view model call with the film id,
 * the director's id, the selection name and the film's position in the list.
 */
package ru.syreno.tv.hd.presentation.content

import content.filmography.PersonFilm
import ru.syreno.data.model.Person

internal class DirectorFilmClick(
    private val fragment: BaseHdContentCardFragment,
    private val person: Person,
    private val selectionName: String?,
    private val personFilms: List<PersonFilm>
) : Function1<PersonFilm, Unit> {

    override fun invoke(filmography: PersonFilm) {
        // A null selection name becomes the empty string. indexOf compares by equals, so a film
        // missing from personFilms gives -1, and duplicates report the first match.
        fragment.viewModel.onDirectorFilmClick(
            directorContentId = filmography.filmId,
            personId = person.id,
            selectionName = selectionName.orEmpty(),
            itemIndex = personFilms.indexOf(filmography)
        )
    }
}
