package com.yandex.plus.pay.model.google

import com.yandex.plus.pay.api.PurchaseData

/**
 * Reports a consumed purchase to the store listener.
 */
class PayStoreModelConsumeCallback(
    private val model: PayStoreModel,
    private val purchase: PurchaseData,
) : (PurchaseData) -> Unit {

    /**
     * The argument is ignored; the purchase given at construction is reported.
     */
    override fun invoke(rawData: PurchaseData) {
        model.listener?.onConsumed(purchase)
    }
}
