package mappers

import app.error.ValueHolder
import content.filmography.Filmography
import content.filmography.PersonFilm
import io.reactivex.functions.Function
import ru.syreno.data.model.Person

/**
 * A director's row: the person and the films they directed.
 */
object SubprofileMapper : Function<ValueHolder<Filmography>, Pair<Person, List<PersonFilm>>> {
    override fun apply(filmography: ValueHolder<Filmography>): Pair<Person, List<PersonFilm>> =
        filmography.value!!.person to filmography.value!!.filmsWithDirector.orEmpty()
}
