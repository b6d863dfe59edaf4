/*
 * Passes the film id, optional purchase, rating fetchers, toggle, stat and schedulers straight to
 * BaseVoteViewModel. It adds only an observable rating seeded from the user's earlier vote and a
 * finish step that returns to the film's details screen.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.featureflags.ChannelToggle
import io.reactivex.Scheduler
import purchase.CompletableFetcher
import purchase.ContentCompletableFetcher
import purchase.ContentFallbackFetcher
import app.android.res.Navigator
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.stat.CollectionStat

class HdContentCardVoteViewModel(
    filmId: String,
    purchase: Purchase?,
    initialUserRating: Int?,
    setContentUserRatingInteractor: ContentFallbackFetcher,
    deleteContentRatingInteractor: ContentCompletableFetcher,
    setContentRatingInteractor: CompletableFetcher,
    statusSystemFlag: ChannelToggle,
    voteStat: CollectionStat,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseVoteViewModel(
    filmId = filmId,
    purchase = purchase,
    setContentUserRatingInteractor = setContentUserRatingInteractor,
    deleteContentRatingInteractor = deleteContentRatingInteractor,
    setContentRatingInteractor = setContentRatingInteractor,
    statusSystemFlag = statusSystemFlag,
    voteStat = voteStat,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    /**
     * Only a positive earlier rating seeds the value, as a Float: 7 gives 7.0, while 0, a negative
     * number or null leave it null.
     */
    val rating: MutableLiveData<Float?> = MutableLiveData(initialUserRating?.takeIf { it > 0 }?.toFloat())

    override fun onFinish() {
        // Does nothing when no navigator was given; otherwise the film id goes, wrapped in FilmId,
        // as the screen argument.
        navigator?.navigate(
            screen = "RETURN_TO_FILM_DETAILS",
            args = *arrayOf(FilmId(filmId))
        )
    }

}
