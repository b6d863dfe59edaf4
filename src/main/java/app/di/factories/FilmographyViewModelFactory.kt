/*
 * Creates the filmography view model for ViewModelProvider. Person and optional film ids come from
 * the fragment's screen arguments, while the source id, impression settings and collaborators
 * arrive through the constructor. After construction the fragment is set as lifecycle owner inside
 * apply, before the instance reaches the provider.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.PersonCardAnalytics
import app.android.res.PriceFormatter
import app.loaders.ImagePairLoader
import app.navigation.CollectionsNavigator
import app.reporting.EventTracker
import app.state3.FlagCallback
import io.reactivex.Observable
import purchase.ItemByIndexRequest
import ru.syreno.domain.navigation.screens.FilmographyArgs
import ru.syreno.domain.stat.ProfileStat
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment
import ru.yandex.video.player.utils.ResourceProvider

/**
 * limit and timestamp are plain values held only for forwarding; timestamp ends up as
 * impressionReportingThreshold on the view model.
 */
class FilmographyViewModelFactory(
    private val fragment: FilmographyFragment,
    private val sourceId: Int,
    private val filmographyRepository: ImagePairLoader,
    private val filmographyRouter: ItemByIndexRequest,
    private val statistics: ProfileStat,
    private val filmographyMapper: PriceFormatter,
    private val filmographyResources: EventTracker,
    private val filmographyAnalytics: CollectionsNavigator,
    private val filmographyPaging: PersonCardAnalytics,
    private val limit: Int,
    private val timestamp: Long,
    private val resourceProvider: ResourceProvider,
    private val filmographyTracker: FlagCallback,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Only FilmographyViewModel is built here; any other class falls back to the base factory, and
     * the result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            FilmographyViewModel::class.java -> {
                // The bundle must carry FilmographyArgs under SCREEN_ARGS_EXTRA, since a null
                // bundle or entry makes this cast throw. Below, filmographyRepository is cast to a
                // function from String and Int to an Observable of a Drawable pair; at runtime
                // only its being a two-argument function is checked, not its parameter or result
                // types.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as FilmographyArgs
                // filmId is optional, and a missing one is passed as null rather than failing.
                // From filmographyAnalytics on, the arguments are named, and limit becomes
                // impressionVisiblePercent.
                FilmographyViewModel(
                    args.personId.id,
                    args.filmId?.id,
                    sourceId,
                    filmographyRepository as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
                    filmographyRouter,
                    statistics,
                    filmographyMapper,
                    filmographyResources,
                    directions = filmographyAnalytics,
                    personCardTracker = filmographyPaging,
                    impressionVisiblePercent = limit,
                    impressionReportingThreshold = timestamp,
                    resourceProvider = resourceProvider,
                    top250NewDesignFlag = filmographyTracker,
                ).apply { setLifecycleOwner(fragment) }
            }

            else -> super.create(modelClass)
        } as T
    }
}
