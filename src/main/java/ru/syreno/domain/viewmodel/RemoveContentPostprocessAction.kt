/*
 * Wraps a postprocessor call on one film as a no-argument function so it can run later.
 */
package ru.syreno.domain.viewmodel

import app.model2.UnseenFilm
import film.playback.ItemMapper

class RemoveContentPostprocessAction(
    private val postprocessor: ItemMapper<UnseenFilm>,
    private val unseenFilm: UnseenFilm
) : () -> Unit {

    override fun invoke() {
        postprocessor.invoke(unseenFilm)
    }

}
