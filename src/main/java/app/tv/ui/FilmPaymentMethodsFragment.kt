package app.tv.ui

import app.animation.ButtonProvider
import app.callbacks2.PaymentState2
import ru.Marker
import ru.syreno.tv.presentation.payment.BaseFilmPaymentMethodsFragment

class FilmPaymentMethodsFragment : BaseFilmPaymentMethodsFragment(), Marker {

    /**
     * The methods view model as the type the caller expects; the cast throws for another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBasePaymentMethodsViewModel(): T = viewModel as T

    /**
     * Error states get no extra button.
     */
    override fun createOtherButton(paymentMethod: PaymentState2.ErrorState): ButtonProvider? = null
}
