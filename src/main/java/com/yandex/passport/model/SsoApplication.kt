package com.yandex.passport.model

/**
 * Another application of the device that shares its sign-in accounts: its package, the priority
 * it declares (the higher one is asked first) and the digest of its signing key, which groups the
 * applications that trust each other.
 */
data class SsoApplication(
    val packageName: String,
    val priority: Int,
    val signatureDigest: String?
)
