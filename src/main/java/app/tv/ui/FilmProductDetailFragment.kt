/*
 * Fills the base film detail fragment's two view model properties. Reading either before it is
 * assigned throws.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.FilmProductDetailViewModel
import ru.syreno.tv.presentation.payment.BaseFilmProductDetailFragment

class FilmProductDetailFragment : BaseFilmProductDetailFragment(), Marker {

    /**
     * Must be assigned before the base class reads them.
     */
    override lateinit var productViewModel: FilmProductDetailViewModel
    override lateinit var activityViewModel: FilmPaymentActivityViewModel
}
