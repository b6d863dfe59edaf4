package com.yandex.passport.analytics

import android.content.pm.PackageManager
import java.security.MessageDigest

class DeferredStringProvider(private val owner: MetricaParamsFiller) : () -> String {

    /**
     * The application's signature: the SHA-1 fingerprint, as hex, of its first signing
     * certificate, or empty when the package has none.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): String {
        val context = owner.contextUtils.context
        val signature = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
    }

}
