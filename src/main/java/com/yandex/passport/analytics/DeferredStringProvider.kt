package com.yandex.passport.analytics

import com.yandex.passport.internal.parcel.SignatureVerifier

class DeferredStringProvider(private val owner: MetricaParamsFiller) : () -> String {

    /**
     * The application's signature: the SHA-1 fingerprint, as hex, of its first signing
     * certificate, or empty when the package has none.
     */
    override fun invoke(): String {
        val context = owner.contextUtils.context
        return SignatureVerifier.forPackage(context.packageManager, context.packageName).fingerprints.firstOrNull().orEmpty()
    }

}
