/*
 * Builds the text for a blocked-payment stub once, at construction. It reads the stub settings
 * from the EngineSource and uses the PurchaseType to pick either the content or the subscription
 * title and subtitle. It posts them, together with the shared OK button text, to viewState.
 * Nothing reloads the texts later, so observers only get the value posted from init.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.sources.EngineSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.domain.model.PurchaseType

class PaymentBlockedViewModel(
    paymentBlockedStubSettingsProvider: EngineSource,
    purchaseType: PurchaseType,
    navigator: Navigator? = null,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io()
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    data class PaymentBlockedStubViewState(
        val title: String,
        val subtitle: String,
        val okButtonText: String
    )

    /**
     * Stays without a value for any purchase type other than CONTENT or SUBSCRIPTION, because the
     * when falls to Unit.
     */
    val viewState = MutableLiveData<PaymentBlockedStubViewState>()

    init {
        /**
         * The settings may be null. Every field then becomes an empty string through orEmpty, and
         * a state is still posted.
         */
        paymentBlockedStubSettingsProvider.getPaymentBlockedStubSettings().also { settings ->
            when (purchaseType) {
                PurchaseType.CONTENT -> {
                    // postValue can be called from whatever thread constructs the model, and
                    // observers receive the value on the main thread afterwards.
                    viewState.postValue(
                        PaymentBlockedStubViewState(
                            settings?.getPaymentBlockedContentTitle().orEmpty(),
                            settings?.getPaymentBlockedContentSubtitle().orEmpty(),
                            settings?.getPaymentBlockedOkButtonText().orEmpty()
                        )
                    )
                }
                PurchaseType.SUBSCRIPTION -> {
                    viewState.postValue(
                        PaymentBlockedStubViewState(
                            settings?.getPaymentBlockedSubscriptionTitle().orEmpty(),
                            settings?.getPaymentBlockedSubscriptionSubtitle().orEmpty(),
                            settings?.getPaymentBlockedOkButtonText().orEmpty()
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
