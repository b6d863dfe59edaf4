/*
 * Shared base for a person's filmography screens. It keeps the person id, the filmography request,
 * the stat reporter and price formatter, and a LiveData state whose type each subclass sets for
 * what its loading produces. Film clicks and content-view tracking are handled here, and both
 * report through filmographyStat.reporter with the person id attached.
 */
package ru.syreno.domain.viewmodel.filmography

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.navigation.CollectionsNavigator
import app.navigation2.MovieDetailsScreen
import app.state2.ResourceState
import io.reactivex.Scheduler
import purchase.ItemByIndexRequest
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPathType
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.stat.ProfileStat
import ru.syreno.domain.viewmodel.BaseViewModel

abstract class BaseFilmographyViewModel<T>(
    val personId: Int,
    protected val contentId: String?,
    protected val getFilmographyInteractor: ItemByIndexRequest,
    val filmographyStat: ProfileStat,
    val priceFormatter: Function1<in PriceDetails, String>,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    private val directions: CollectionsNavigator,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Subclasses pass this to load together with their loader, so its T must match what their
     * chain emits.
     */
    val state = MutableLiveData<ResourceState<T>>()

    /**
     * Navigates before reporting. The referrer points back at this person, so personId 42 becomes
     * pathItemId "42" with pathType PERSON. The event sends person_id as the Int and film_id as
     * the raw string.
     */
    fun onFilmClick(filmId: String) {
        directions.appRouter.navigateTo(
            MovieDetailsScreen(
                MovieDetailsArgs(
                    filmId = FilmId(filmId),
                    filmReferrer = FilmReferrer(
                        type = FilmReferrerType.OTHER,
                        pathType = FilmPathType.PERSON,
                        pathItemId = personId.toString(),
                    )
                )
            )
        )

        filmographyStat.reporter.reportEvent(
            "A:FilmInPersonClick",
            mapOf(
                "person_id" to personId,
                "film_id" to filmId,
            )
        )
    }

    fun trackContentView() {
        // A null contentId is reported as the referrer "Search"; any non-null value is sent
        // unchanged.
        val personReferrer = contentId ?: "Search"
        filmographyStat.reporter.reportEvent(
            "S:PersonContentView",
            mapOf(
                "person_id" to personId,
                "person_referrer" to personReferrer
            )
        )
    }
}
