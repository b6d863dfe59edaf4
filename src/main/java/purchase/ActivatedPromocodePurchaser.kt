/*
 * Sends one createActivatedPromocodeSubscriptionPurchase request per purchase call and turns its
 * response into a SubscriptionActivatedPromocodePurchaseOrder. The fixed settings (api version,
 * service id, source, template tag, utms) come from the constructor. The page, film, product,
 * method, return path and email come from each call. The response passes through
 * processWithStatusCodes with apiProcessor and then the base class's unwrapResponse.
 */
package purchase

import utm.AnalyticsUtms
import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import io.reactivex.Observable
import request.AnalyticsData
import request.SubscriptionPurchaseRequest
import ru.syreno.data.interactor.BasePurchaseOrderInteractor
import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder

/**
 * Buys the subscription product that an activated promocode opened up, with a saved card
 * ([paymentMethodId]) or through the new card form that ends on [returnPath].
 */
class ActivatedPromocodePurchaser(
    private val apiProvider: RetrofitProvider,
    private val apiVer: Int,
    private val apiProcessor: ErrorProcessor,
    errorAdapter: ErrorAdapter,
    private val serviceId: Int,
    private val source: String,
    private val analyticsUtms: AnalyticsUtms?,
    private val templateTag: String
) : BasePurchaseOrderInteractor<SubscriptionActivatedPromocodePurchaseOrder>(
    apiProvider,
    errorAdapter,
    SubscriptionActivatedPromocodePurchaseOrder::class.java
) {

    /**
     * The analytics block repeats source and adds the page, the utm value (null when no utms were
     * given) and the film id. It forms the request body, and everything else goes as separate
     * arguments.
     */
    fun purchase(
        page: String?,
        kpId: Long?,
        billingProductId: String?,
        paymentMethodId: String?,
        returnPath: String?,
        email: String?
    ): Observable<SubscriptionActivatedPromocodePurchaseOrder> =
        apiProvider.apiService.createActivatedPromocodeSubscriptionPurchase(
            apiVer,
            serviceId,
            source,
            billingProductId,
            paymentMethodId,
            templateTag,
            returnPath,
            email,
            SubscriptionPurchaseRequest(AnalyticsData(source, page, analyticsUtms?.value, kpId))
        )
            .processWithStatusCodes(apiProcessor)
            .map { unwrapResponse(it) }
}
