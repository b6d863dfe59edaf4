/*
 * Handles a successful backend removal. It hands the optional postprocessor to subscribeToMain,
 * then, under filmsLock, removes the first film with the matching id from the view model's list
 * and republishes that list.
 */
package ru.syreno.domain.viewmodel

import app.model2.UnseenFilm
import ru.syreno.data.utils.fromSupplier

class RemoveContentFromListAction(
    private val viewModel: HdContinueWatchingViewModel,
    private val unseenFilm: UnseenFilm,
    private val filmId: String
) : (Unit) -> Unit {

    override fun invoke(response: Unit) {
        viewModel.postprocessor?.let {
            viewModel.subscribeToMain(RemoveContentPostprocessAction(it, unseenFilm).fromSupplier())
        }

        // Remove from the list
        var continueWatchingFiltered: List<UnseenFilm>? = null
        synchronized(viewModel.filmsLock) {
            val index = viewModel.continueWatchingFilms.indexOfFirst { it.contentOrSeriesId == filmId }
            // When the film is no longer in the list, nothing is republished.
            if (index >= 0) {
                viewModel.continueWatchingFilms.removeAt(index)
                continueWatchingFiltered = viewModel.continueWatchingFilms
            }
        }
        continueWatchingFiltered?.let { viewModel.publishFilms(it) }
    }

}
