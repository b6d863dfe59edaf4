/*
 * Builds the launch parameters for buying one SKU, publishes them through LiveData, and reports an
 * OK result to the performer at once. Launching the purchase screen is left to whoever observes
 * the LiveData.
 */
package ru.syreno.billing.model.google

import androidx.lifecycle.MutableLiveData
import app.functions2.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

/**
 * Действие публикует параметры BillingFlow для запуска покупки
 */
internal class BuyFlowLaunchAction(
    private val purchaseId: String,
    private val sku: SkuDetails,
    private val billingFlowLiveData: MutableLiveData<BillingFlowParams>
) : (BillingActionPerformer.ResultCallback<Unit>, BillingClientWrapper) -> Unit {
    
    override fun invoke(
        resultCallback: BillingActionPerformer.ResultCallback<Unit>,
        client: BillingClientWrapper,
    ) {
        val flowParams = BillingFlowParams.newBuilder()
            .apply {
                setObfuscatedAccountId(purchaseId)
            }
            .setSkuDetails(sku)
            .build()

        val responseBuilder = BillingResult.newBuilder()
        responseBuilder.setResponseCode(BillingClient.BillingResponseCode.OK)
        responseBuilder.setDebugMessage("")
        val result = responseBuilder.build()

        // postValue can be called from any thread. Observers get the value later on the main
        // thread, so onResult below may run first.
        billingFlowLiveData.postValue(flowParams)

        resultCallback.onResult(result, Unit)
    }
}
