/*
 * Receives the SkuDetails fetched for one product and either launches the buy flow with them or
 * reports PRODUCT_UNAVAILABLE. The chosen details are stored on the model first, so a lookup
 * without exactly one item clears model.skuDetails.
 */
package com.yandex.plus.pay.model.google

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep
import com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus
import pay.support.ReporterHolder

/**
 * Starts the buy flow when exactly one [SkuDetails] was fetched for the product,
 * otherwise reports the product as unavailable.
 */
class PayStoreModelStartBuyCallback(
    private val model: PayStoreModel,
    private val activity: Activity,
    private val info: GoogleBuyInfo
) : (List<SkuDetails>) -> Unit {

    override fun invoke(rawData: List<SkuDetails>) {
        // For example, [a] gives a, while an empty list or [a, b] gives null.
        model.skuDetails = rawData.singleOrNull()

        model.skuDetails?.let { skuDetails ->
            model.launchBuyFlow(
                activity,
                skuDetails
            )
        } ?: run {
            // At this point model.skuDetails is already null, so the log shows null rather than
            // the fetched list.
            ReporterHolder.reporter?.log("Cannot get skuDetails: ${info.id}, fetched ${model.skuDetails}")
            model.listener?.onError(
                step = BuyStep.BUY,
                status = ErrorStatus.PRODUCT_UNAVAILABLE
            )
        }
    }
}
