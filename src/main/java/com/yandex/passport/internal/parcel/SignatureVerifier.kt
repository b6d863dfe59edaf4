package com.yandex.passport.internal.parcel

import android.content.pm.PackageManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Checks an installed package's signing certificates against a SHA-1 fingerprint.
 */
object SignatureVerifier {

    /** The SHA-1 fingerprints of the package's signatures, as hex. */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun forPackage(packageManager: PackageManager, packageName: String): Fingerprints {
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val fingerprints = signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
        return Fingerprints(fingerprints)
    }

    class Fingerprints(val fingerprints: List<String>) {

        /** True when one signature matches; colons and letter case in the fingerprint are ignored. */
        fun verify(sha1Fingerprint: String): Boolean {
            val expected = sha1Fingerprint.replace(":", "").lowercase()
            return fingerprints.any { it == expected }
        }
    }
}
