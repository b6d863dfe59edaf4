/*
 * Closes the current screen when a watch-next selection moves away from this film: it listens to
 * WatchNextSelection events on the dispatcher's subject and calls navigator back.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.WatchNextSelection
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.EventSubject
import app.android.res.Navigator

class WatchNextContextViewModel(
    filmId: String,
    eventDispatcher: EventSubject,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    init {
        loadWithDefaultHandlers(eventDispatcher.subject.ofType(WatchNextSelection::class.java), { callbacks ->
                if (callbacks.currentFilmId == filmId && callbacks.nextFilmId != filmId) {
                    // With filmId "a", a selection from "a" to "b" goes back; a selection from "a"
                    // to "a", or from "c" to "a", is ignored.
                    navigator?.back()
                }
            })
    }
}
