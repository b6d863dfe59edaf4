/*
 * Runs the refund of one film purchase as soon as the model is created and exposes its progress in
 * refundState. refund hands the interactor's request and refundState to loadAndPostWithHandlers
 * from the base. On success, the handler posts true, reports a completion event carrying purchase
 * details and a clid, starts a content-data refresh into the optional subject, and closes the
 * screen. With no purchase id, none of this happens.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.content.ContentData
import film.playback.ItemMapper
import app.functions2.FunctionDispatcher
import app.state2.ResourceState
import app.state2.StateLiveDataHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.PurchaseResponseRequest
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.clid.ClidType
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.stat.ClidAwareStat
import storecheck.StoreAvailabilityChecker

class RefundPurchaseViewModel(
    filmId: String,
    purchase: Purchase,
    refundFilmPurchaseInteractor: PurchaseResponseRequest,
    updateContentDataInteractor: GetContentDataInteractor,
    refundPurchaseStat: ClidAwareStat,
    contentDataSubject: ItemMapper<ContentData>?,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val filmId: String = filmId
    val purchase: Purchase = purchase
    val refundInteractor: PurchaseResponseRequest = refundFilmPurchaseInteractor
    val updateContentDataInteractor: GetContentDataInteractor = updateContentDataInteractor
    val refundPurchaseStat: ClidAwareStat = refundPurchaseStat
    val contentDataSubject: ItemMapper<ContentData>? = contentDataSubject
    val inAppSettings: StoreAvailabilityChecker = inAppSettings

    /**
     * The success handler posts the content value true explicitly.
     */
    val refundState = MutableLiveData<ResourceState<Boolean>>()

    init {
        // The request starts during construction. Because refund is public, calling it again sends
        // another request.
        refund()
    }

    fun refund() {
        val purchaseId = purchase.purchaseId
        // Without a purchase id there is no request, and refundState never gets a value, so
        // observers see nothing.
        if (purchaseId != null) {
            loadAndPostWithHandlers(
                refundInteractor.invoke(purchaseId),
                refundState,
                {
                    StateLiveDataHelper.postContent(refundState, true)
                    // The event carries purchase_id, film_id, film_quality and film_license.
                    // film_quality comes from the productType name and is null when there is no
                    // productType. film_license comes from the monetizationModel name.
                    refundPurchaseStat.reporter.reportEventWithPairs(
                        "P:RefundPurchaseComplete",
                        Pair(
                            "purchase_id",
                            purchase.purchaseId
                        ),
                        Pair(
                            "film_id",
                            filmId
                        ),
                        Pair(
                            "film_quality",
                            purchase.productType?.name
                        ),
                        Pair(
                            "film_license",
                            purchase.monetizationModel.name
                        ),
                        Pair(
                            "clid", when (purchase.monetizationModel) {
                                // The clid depends on the model: EST resolves the PURCHASE_EST
                                // clid, TVOD resolves PURCHASE_TVOD, and any other model sends
                                // null.
                                MonetizationModel.EST -> {
                                    refundPurchaseStat.clidProvider.resolveClid(ClidType.PURCHASE_EST)
                                }
                                MonetizationModel.TVOD -> {
                                    refundPurchaseStat.clidProvider.resolveClid(ClidType.PURCHASE_TVOD)
                                }
                                else -> {
                                    null
                                }
                            }
                        )
                    )
                    val subject = contentDataSubject
                    // The refresh runs only when a subject was provided. The interactor gets
                    // filmId, two nulls and the store's service id, and each result is mapped
                    // through a FunctionDispatcher wrapping the subject.
                    if (subject != null) {
                        subscribeToMain(
                            updateContentDataInteractor.invoke(filmId, null, null, inAppSettings.getServiceId())
                                .map(
                                    FunctionDispatcher(subject)
                                )
                        )
                    }
                    // Close is called right after the refresh subscription is set up, and the code
                    // does not wait for the refresh to emit.
                    navigator?.close()
                }
            )
        }
    }
}
