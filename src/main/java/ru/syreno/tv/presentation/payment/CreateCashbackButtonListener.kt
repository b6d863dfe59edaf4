/*
 * Click handler that starts a cashback payment in SPEND mode. It reads the film, purchase option
 * and page context from the fragment's FilmPaymentMethodsViewModel at click time.
 */
package ru.syreno.tv.presentation.payment

import android.view.View
import app.tv.ui.FilmPaymentMethodsFragment
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.viewmodel.FilmPaymentMethodsViewModel

class CreateCashbackButtonListener(
    private val fragment: FilmPaymentMethodsFragment,
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        fragment.getBasePaymentMethodsViewModel<FilmPaymentMethodsViewModel>().run {
            // A season/episode is passed only when the film is an Episode; any other film info
            // sends null.
            paymentFlowNavigator.initCashbackPayment(
                purchaseOption,
                filmInfo.filmId,
                (filmInfo as? FilmInfo.Content.Episode)?.seasonEpisode,
                CashbackOption.SPEND,
                filmReferrer,
                fromBlock,
                purchasePage,
                false
            )
        }
    }
}
