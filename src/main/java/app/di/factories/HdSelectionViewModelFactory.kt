/*
 * Serves two view models of the HD selection screen from one set of dependencies: the selection
 * list and its content header. The selection view model mixes constructor values with
 * SelectionArgs read from the fragment's arguments. The header is built from constructor values
 * alone. The named arguments in create show which parameter each constructor value fills, for
 * example selectionType becomes spanCount.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SelectionAnalytics
import app.android.res.PriceFormatter
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.reporting.EventTracker
import app.state3.FlagCallback
import io.reactivex.Observable
import purchase.SelectionWindowRequest
import ru.syreno.domain.navigation.screens.SelectionArgs
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.SelectionViewModel
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment

class HdSelectionViewModelFactory(
    private val selectionId: Int,
    private val selectionType: Int,
    private val selectionTitleRes: Int,
    private val fragment: DeprecatedHdSelectionFragment,
    private val selectionInteractor: ImagePairLoader,
    private val selectionMapper: SelectionAnalytics,
    private val selectionRouter: SelectionWindowRequest,
    private val resourceProvider: PriceFormatter,
    private val contentRouter: EventTracker,
    private val selectionStatInteractor: FlagCallback,
    private val headerId: Int,
    private val headerInteractor: DrawableLoader,
    private val headerMapper: StringResolver,
    private val headerRouter: ScreenSizeUriTransform,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SelectionViewModel::class.java -> {
                // Only the selection branch reads arguments, so the header can be created even if
                // the fragment has none, while this cast throws when the arguments or the key are
                // missing.
                val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SelectionArgs
                // selectionId, selectionType and selectionTitleRes fill selectionIndex, spanCount
                // and pageSize, and selectionStatInteractor fills top250NewDesignFlag. The loader
                // is cast to a (String, Int) function returning an observable pair of drawables,
                // which passes only if the ImagePairLoader object implements that two-argument
                // function type.
                SelectionViewModel(
                    selectionIndex = selectionId,
                    spanCount = selectionType,
                    pageSize = selectionTitleRes,
                    selectionInfo = args.selectionInfo,
                    imageLoaderWithBlur = selectionInteractor as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
                    evgenSelectionAnalytics = selectionMapper,
                    getSelectionInteractor = selectionRouter,
                    priceFormatter = resourceProvider,
                    errorMetadata = contentRouter,
                    top250NewDesignFlag = selectionStatInteractor,
                )
            }
            // The header reuses selectionInteractor, as imageLoaderWithBlur, and resourceProvider from
            // the selection view model. headerId, headerInteractor, headerMapper and headerRouter
            // are used only here.
            HdContentHeaderViewModel::class.java -> {
                // headerId becomes expirationHours, headerRouter the fullscreen image size
                // specifier and headerMapper the duration formatter; the same function-type cast
                // of selectionInteractor as in the selection branch applies here.
                HdContentHeaderViewModel(
                    expirationHours = headerId,
                    imageLoader = headerInteractor,
                    imageLoaderWithBlur = selectionInteractor as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
                    priceFormatter = resourceProvider,
                    fullscreenImageSizeSpecifier = headerRouter,
                    durationFormatter = headerMapper,
                )
            }
            else -> super.create(modelClass)
        } as T
    }
}
