/*
 * Supplies the view models of the filmography screen from dependencies injected into the
 * constructor. The filmography model takes its person and film ids from the fragment's parcelled
 * FilmographyArgs, and the header model is built from injected values alone. Both models share
 * ratingsRepository and errorHandler, and any other class is handed to NewInstanceFactory.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.PersonCardAnalytics
import app.android.res.PriceFormatter
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.navigation.CollectionsNavigator
import app.reporting.EventTracker
import io.reactivex.Observable
import purchase.ContentListRequest
import purchase.ItemByIndexRequest
import ru.syreno.domain.navigation.screens.FilmographyArgs
import ru.syreno.domain.stat.ProfileStat
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel
import ru.syreno.tv.hd.presentation.filmography.DeprecatedHdFilmographyFragment
import storecheck.StoreAvailabilityChecker

internal class DeprecatedHdFilmographyViewModelFactory(
    private val fragment: DeprecatedHdFilmographyFragment,
    private val filmographyInteractor: ContentListRequest,
    private val contentKind: Int,
    private val ratingsRepository: ImagePairLoader,
    private val purchaseRepository: ItemByIndexRequest,
    private val statTracker: ProfileStat,
    private val errorHandler: PriceFormatter,
    private val contentRouter: EventTracker,
    private val filmographyMapper: StoreAvailabilityChecker,
    private val subscriptionChecker: PersonCardAnalytics,
    private val pageSize: Int,
    private val contentId: Long,
    private val paginationLoader: CollectionsNavigator,
    private val headerMode: Int,
    private val headerRepository: DrawableLoader,
    private val analyticsHelper: StringResolver,
    private val resourceRouter: ScreenSizeUriTransform
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested class is matched exactly, so a subclass or supertype of either view model goes
     * to the else branch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // The arguments are unparcelled once per field, and each read throws if
        // "SCREEN_ARGS_EXTRA" is absent. A null filmId becomes a null film id. The constructor
        // value pageSize arrives as impressionVisiblePercent, contentId as
        // impressionReportingThreshold and paginationLoader as directions. ratingsRepository is
        // cast to a function type, so creation throws ClassCastException unless the injected
        // object implements (String, Int) -> Observable. The model is bound to the fragment as its
        // lifecycle owner before it is returned.
        DeprecatedHdFilmographyViewModel::class.java -> DeprecatedHdFilmographyViewModel(
            (fragment.arguments?.getParcelable<FilmographyArgs>("SCREEN_ARGS_EXTRA")!!).personId.id,
            (fragment.arguments?.getParcelable<FilmographyArgs>("SCREEN_ARGS_EXTRA")!!).filmId?.id,
            filmographyInteractor,
            contentKind,
            ratingsRepository as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
            purchaseRepository,
            statTracker,
            errorHandler,
            contentRouter,
            filmographyMapper,
            personCardTracker = subscriptionChecker,
            impressionVisiblePercent = pageSize,
            impressionReportingThreshold = contentId,
            directions = paginationLoader
        )
            .apply { setLifecycleOwner(fragment) }
        // This branch needs no screen arguments. It reuses the same ratingsRepository cast and
        // errorHandler that the filmography model receives.
        HdContentHeaderViewModel::class.java -> HdContentHeaderViewModel(
            headerMode,
            headerRepository,
            ratingsRepository as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
            analyticsHelper,
            errorHandler,
            resourceRouter
        )
        else -> super.create(modelClass)
    } as T
}
