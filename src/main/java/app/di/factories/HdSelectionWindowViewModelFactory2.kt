/*
 * Builds the HD selection window's view models by exact class match, passing the injected values
 * by position in each constructor's order. The window branch reads its info from the fragment's
 * arguments when create runs, so they must be set before the first request for that class. The
 * header branch reads nothing from the fragment. Both branches get the same blur loader and price
 * formatter instances. Any other class falls back to NewInstanceFactory's no-arg construction.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.reporting.EventTracker
import io.reactivex.Observable
import purchase.ContentListRequest
import purchase.SelectionItemsRequest
import ru.syreno.domain.navigation.screens.SelectionWindowArgs
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowFragment
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource

/**
 * Serves the selection window and its header. The window's info comes from the fragment's
 * SelectionWindowArgs; the header needs no arguments.
 */
class HdSelectionWindowViewModelFactory2(
    private val blurRadius: Int,
    private val columnsCount: Int,
    private val pageSize: Int,
    private val fragment: HdSelectionWindowFragment,
    private val userRepository: SubscriptionSource,
    private val loadAndBlurImageInteractor: ImagePairLoader,
    private val getSubscriptionOptionsInteractor: ContentListRequest,
    private val inAppSettings: StoreAvailabilityChecker,
    private val getSelectionsInteractor: SelectionItemsRequest,
    private val priceFormatter: PriceFormatter,
    private val errorMetadata: EventTracker,
    private val expirationHours: Int,
    private val loadImageInteractor: DrawableLoader,
    private val durationFormatter: StringResolver,
    private val fullscreenImageSizeSpecifier: ScreenSizeUriTransform,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds only because each branch returns exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        HdSelectionWindowViewModel::class.java -> {
            // A null bundle, a missing key or a Parcelable of another type makes this cast throw
            // before the view model is built.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SelectionWindowArgs
            // blurRadius, columnsCount and pageSize are three Ints in a row, so swapping them
            // still compiles. Their order must follow the constructor's.
            HdSelectionWindowViewModel(
                blurRadius,
                columnsCount,
                pageSize,
                args.selectionWindowInfo,
                userRepository,
                loadAndBlurImageInteractor as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
                getSubscriptionOptionsInteractor,
                inAppSettings,
                getSelectionsInteractor,
                priceFormatter,
                errorMetadata,
                navigator = null,
            )
        }
        // Built the same way as the header branch of the home-page factory, and independent of the
        // window branch, so it can be created without screen arguments.
        HdContentHeaderViewModel::class.java -> HdContentHeaderViewModel(
            expirationHours,
            loadImageInteractor,
            loadAndBlurImageInteractor as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
            durationFormatter,
            priceFormatter,
            fullscreenImageSizeSpecifier,
        )
        else -> super.create(modelClass)
    } as T
}
