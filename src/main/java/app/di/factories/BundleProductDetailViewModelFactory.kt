/*
 * Creates the bundle product detail view model from the BundleProductDetailArgs stored in its
 * fragment's arguments, an image loader and a price formatter, and hands any other class to
 * NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.loaders.ImageMapLoader
import app.tv.ui.BundleProductDetailFragment
import ru.syreno.domain.navigation.screens.BundleProductDetailArgs
import ru.syreno.domain.viewmodel.BundleProductDetailViewModel

class BundleProductDetailViewModelFactory(
    private val fragmentProvider: BundleProductDetailFragment,
    private val purchaseInteractor: ImageMapLoader,
    private val resourceProvider: PriceFormatter
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            BundleProductDetailViewModel::class.java -> {

                // Throws when the fragment has no arguments or the key is missing.
                val args = fragmentProvider.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as BundleProductDetailArgs
                // Values are positional: purchase option, film info, bundle data, cashback option,
                // loader, formatter. filmInfo and bundleData must be non-null or the !! throws,
                // while purchase option and cashback option pass through as they are.
                BundleProductDetailViewModel(
                    args.filmPurchaseOption, args.filmInfo!!, args.bundleData!!, args.cashbackOption, purchaseInteractor as (Collection<String>) -> io.reactivex.Observable<Map<String, android.graphics.drawable.Drawable>>, resourceProvider)
            }
            else -> {
                // NewInstanceFactory builds other classes through their no-argument constructor.
                super.create(modelClass)
            }
        } as T
    }
}
