/*
 * Loads a person's filmography and turns it into one flat list for the inherited state. Actor
 * films come first and director films after, with a section header before each group only when
 * both groups have films. Loading goes through a ResultMapper2 built on this view model, and
 * buildFilmographyList maps each PersonFilm into a FilmographyViewHolderModel tagged with its
 * role. The person id is given to the error tracker at construction, and the card is logged as
 * shown on each resume.
 */
package ru.syreno.domain.viewmodel.filmography

import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.PersonCardAnalytics
import app.android.res.Navigator
import app.content.HdSelectionHeader
import app.navigation.CollectionsNavigator
import app.reporting.EventTracker
import app.state3.FlagCallback
import content.filmography.Filmography
import content.filmography.PersonFilm
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.ItemByIndexRequest
import purchase.ResultMapper2
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.stat.ProfileStat
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider
import viewmodel.HeaderViewHolderModel
import viewmodel.ViewHolderModel

// Combines films with actor and director roles in one list.
class FilmographyViewModel(
    personId: Int,
    contentId: String? = null,
    val backgroundBlurRadius: Int,
    val imageLoaderWithBlur: Function2<in String, in Int, out Observable<Pair<Drawable, Drawable>>>,
    getFilmographyInteractor: ItemByIndexRequest,
    filmographyStat: ProfileStat,
    priceFormatter: Function1<in PriceDetails, String>,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    directions: CollectionsNavigator,
    val personCardTracker: PersonCardAnalytics,
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    private val resourceProvider: ResourceProvider,
    private val top250NewDesignFlag: FlagCallback
) : BaseFilmographyViewModel<List<ViewHolderModel>>(
    personId,
    contentId,
    getFilmographyInteractor,
    filmographyStat,
    priceFormatter,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    directions,
) {

    val screenState = MutableLiveData<HdSelectionHeader>()

    /**
     * Volatile because the Rx error callback that clears it need not run on the main thread. This
     * class never sets it back to true.
     */
    @Volatile
    var isFirstLoad = true

    // The person's photo, blurred with backgroundBlurRadius, is loaded behind the list while set.
    @JvmField
    var isBackgroundEnabled = true

    init {
        errorMetadata.setPersonId(personId)
    }

    fun onRefreshClicked() = loadFilmography()

    /**
     * The result of ResultMapper2.apply is cast to the list observable type that state expects.
     */
    fun loadFilmography() {
        // Marks isFirstLoad false only on failure, then loads the person's header (name and
        // photo) and maps the filmography to the flat card list.
        load(
            loader = getFilmographyInteractor.fetchItem(personId).doOnError { isFirstLoad = false }
                .flatMap { ResultMapper2(this).apply(it) as Observable<MutableList<ViewHolderModel>> },
            state = state,
        )
    }

    /**
     * For example, 3 actor films and 2 director films give 7 items: actor header, 3 cards,
     * director header, 2 cards. 3 actor films with a null or empty director list give just the 3
     * cards, without headers.
     */
    fun buildFilmographyList(filmography: Filmography): MutableList<ViewHolderModel> {
        val filmographyList = ArrayList<ViewHolderModel>()

        // isNullOrEmpty lets a missing list count the same as an empty one.
        val needsCategorySeparation = !filmography.getFilmsWithActor().isNullOrEmpty() &&
                !filmography.getFilmsWithDirector().isNullOrEmpty()

        if (needsCategorySeparation) {
            filmographyList.add(HeaderViewHolderModel(resourceProvider.getString(R.string.hd_actor)))
        }
        // A null list maps to an empty one, so this adds nothing rather than failing.
        filmographyList.addAll(filmography.getFilmsWithActor().toViewHolderModels(FilmographyViewHolderModel.Type.ACTOR))

        if (needsCategorySeparation) {
            filmographyList.add(HeaderViewHolderModel(resourceProvider.getString(R.string.hd_director)))
        }
        filmographyList.addAll(filmography.getFilmsWithDirector().toViewHolderModels(FilmographyViewHolderModel.Type.DIRECTOR))

        return filmographyList
    }

    private fun List<PersonFilm>?.toViewHolderModels(type: FilmographyViewHolderModel.Type): List<FilmographyViewHolderModel> {
        // Each film's title falls back to the original title when it is null or blank. Chart and
        // favorite flags are false whenever any link in their chain is null. The top-250 flag is
        // asked once per film and, when off, forces isInTop250 to false.
        return this?.map { film ->
            FilmographyViewHolderModel(
                filmId = film.getFilmId(),
                title = film.title?.takeIf { it.isNotBlank() }
                    ?: film.getOriginalTitle(),
                posterUrl = film.getHorizontalPosterUrl(),
                announce = film.watchingOption?.getAnnounce(),
                watchingOption = film.watchingOption,
                isInTop10 = film.charts?.top10?.isIncluded == true,
                isInTop250 = top250NewDesignFlag() && film.charts?.top250?.isIncluded == true,
                rating = film.kpRating,
                isFavorite = film.getUserData()?.isFavorite == true,
                type = type
            )
        } ?: emptyList()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Logged on every ON_RESUME, not just the first.
        personCardTracker.logShowed(personId)
    }
}
