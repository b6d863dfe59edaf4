/*
 * Loads continue-watching films into a LiveData and keeps a mutable copy in continueWatchingFilms,
 * guarded by filmsLock. Hiding a film calls the backend first. RemoveContentFromListAction then
 * edits that copy and republishes it through publishFilms, so a removal only shows after a load
 * has filled the list.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model2.UnseenFilm
import io.reactivex.Scheduler
import purchase.ContentStatusRequest
import purchase.PurchaseListRequest
import film.playback.ItemMapper
import app.android.res.Navigator
import app.state2.ResourceState
import state.postContent
import state.postError

class HdContinueWatchingViewModel(
    val getContinueWatchingInteractor: PurchaseListRequest,
    val removeContentFromContinueWatchingInteractor: ContentStatusRequest,
    val postprocessor: ItemMapper<UnseenFilm>?,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val continueWatchingLiveData = MutableLiveData<ResourceState<List<UnseenFilm>>>()

    /**
     * Replaced on each load and edited in place by removals, both under filmsLock.
     */
    @Volatile
    var continueWatchingFilms: MutableList<UnseenFilm> = ArrayList()

    val filmsLock = Any()

    fun onRefreshClicked() = loadContinueWatching()

    fun loadContinueWatching() {
        loadAndPostWithHandlers(
            getContinueWatchingInteractor(),
            continueWatchingLiveData,
            onSuccess = { newContent ->
                synchronized(filmsLock) {
                    // Copied so removals never touch the fetched list.
                    this.continueWatchingFilms = newContent.toMutableList()
                }
                publishFilms(newContent)
            },
            onError = {
                synchronized(filmsLock) {
                    this.continueWatchingFilms = ArrayList()
                }
                continueWatchingLiveData.postError(it)
            }
        )
    }

    fun publishFilms(filtered: List<UnseenFilm>) {
        if (filtered.isEmpty()) {
            // An empty list, whether loaded or left by the last removal, closes the screen
            // instead.
            navigator?.back()
        } else {
            // Copied so later in-place removals don't change what observers already hold.
            continueWatchingLiveData.postContent(ArrayList(filtered))
        }
    }

    /**
     * Hides the film from continue watching on the backend, then drops it from the shown list.
     */
    fun onRemoveContentClicked(unseenFilm: UnseenFilm) {
        // A film without an id is silently ignored.
        val filmId = unseenFilm.contentOrSeriesId ?: return
        loadWithDefaultHandlers(
            removeContentFromContinueWatchingInteractor(filmId),
            RemoveContentFromListAction(this, unseenFilm, filmId)
        )
    }

}
