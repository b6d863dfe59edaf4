package com.yandex.passport.internal.parcel

/** A device code: the code this device polls with and the code the user enters elsewhere. */
data class AccountInfo(
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String?,
    val interval: Int,
    val expiresIn: Int
)
