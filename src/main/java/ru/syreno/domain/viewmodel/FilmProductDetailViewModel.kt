/*
 * Holds what a film product detail screen needs: the purchase option, an optional film and payment
 * session, and a function that formats price details as text. It adds no behaviour to
 * BaseViewModel, which receives the schedulers and the navigator.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.PaymentSession
import io.reactivex.schedulers.Schedulers

class FilmProductDetailViewModel(
    val purchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val paymentSession: PaymentSession?,
    val priceFormatter: (PriceDetails) -> String,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

}
