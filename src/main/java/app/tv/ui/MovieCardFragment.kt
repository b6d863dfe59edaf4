package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.tv.presentation.payment.BaseNewCardFilmPaymentFragment

class MovieCardFragment : BaseNewCardFilmPaymentFragment(), Marker {

    /**
     * Must be assigned before the base class reads it.
     */
    override lateinit var paymentViewModel: FilmPaymentActivityViewModel
}
