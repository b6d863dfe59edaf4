/*
 * Creates the film product detail view model from FilmProductDetailArgs in the fragment's
 * arguments and an injected price formatter, and hands any other class to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.tv.ui.FilmProductDetailFragment
import ru.syreno.domain.navigation.screens.FilmProductDetailArgs
import ru.syreno.domain.viewmodel.FilmProductDetailViewModel

class FilmProductDetailViewModelProviderFactory(
    private val fragmentProvider: FilmProductDetailFragment,
    private val resourceProvider: PriceFormatter
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            FilmProductDetailViewModel::class.java -> {

                // A missing arguments bundle or key makes this cast throw.
                val args = fragmentProvider.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as FilmProductDetailArgs
                 // Values are positional: purchase option, film info, payment session, formatter.
                 // Only filmInfo is forced, and a null value there throws through !!.
                 FilmProductDetailViewModel(
                    args.filmPurchaseOption, args.filmInfo!!, args.paymentSession, resourceProvider)
            }
            else -> {
                super.create(modelClass)
            }
        } as T
    }
}
