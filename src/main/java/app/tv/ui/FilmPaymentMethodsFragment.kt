package app.tv.ui

import ru.Marker
import ru.syreno.tv.presentation.payment.BaseFilmPaymentMethodsFragment

class FilmPaymentMethodsFragment : BaseFilmPaymentMethodsFragment(), Marker {

    /**
     * The methods view model as the type the caller expects; the cast throws for another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBasePaymentMethodsViewModel(): T = viewModel as T
}
