/*
 * Completes the SKU details Single with the list it receives, including an empty list.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter

internal class SkuDetailsSuccessCallback(
    private val emitter: SingleEmitter<List<SkuDetails>>
) : (List<SkuDetails>) -> Unit {

    override fun invoke(details: List<SkuDetails>) = emitter.onSuccess(details)

}
