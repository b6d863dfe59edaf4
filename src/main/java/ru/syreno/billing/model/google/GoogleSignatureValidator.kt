package ru.syreno.billing.model.google

import app.config2.ErrorListener
import com.yandex.plus.pay.model.google.PurchaseSecurity
import java.io.IOException

/**
 * Checks a store purchase against the store's public key. A purchase whose signature does not
 * match is logged and refused.
 */
class GoogleSignatureValidator(private val logger: ErrorListener) {

    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean =
        PurchaseSecurity.verifyPurchase(base64PublicKey, signedData, signature).also { valid ->
            if (!valid) logger.onError("Purchase signature does not match the store key", null)
        }
}
