/*
 * Runs the vote step in the player by reusing the rating flow of BaseVoteViewModel. It changes
 * only what happens on finish: the screen closes, and film details open only when the vote context
 * names a different film.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.content.StartedFromHdCard
import app.featureflags.ChannelToggle
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.CompletableFetcher
import purchase.ContentCompletableFetcher
import purchase.ContentFallbackFetcher
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.stat.CollectionStat

class PlayerVoteViewModel(
    filmId: String,
    purchase: Purchase?,
    setContentUserRatingInteractor: ContentFallbackFetcher,
    deleteContentRatingInteractor: ContentCompletableFetcher,
    setContentRatingInteractor: CompletableFetcher,
    statusSystemFlag: ChannelToggle,
    voteStat: CollectionStat,
    voteInfo: StartedFromHdCard,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseVoteViewModel(filmId, purchase, setContentUserRatingInteractor, deleteContentRatingInteractor, setContentRatingInteractor, statusSystemFlag, voteStat, mainThreadScheduler, workThreadScheduler, navigator) {

    val voteInfo: StartedFromHdCard = voteInfo
    override fun onFinish() {
        // Close comes first, so the details screen, when it is opened, is navigated from whatever
        // lies underneath.
        navigator?.close()
        val currentFilmId = voteInfo.filmId
        // Example: if voteInfo.filmId is "A" and filmId is "B", the screen closes and details for
        // "B" open. If voteInfo.filmId is null or "B", the screen just closes.
        if (currentFilmId == null || currentFilmId == filmId) {
            return
        }
        // Details are opened for this model's filmId, not for the film named in voteInfo.
        navigator?.navigate("FILM_DETAILS", args = *arrayOf<Any>(FilmId(filmId)))
    }
}
