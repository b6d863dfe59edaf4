package com.yandex.passport.internal.ui.domik

import kotlinx.android.parcel.Parcelize

/**
 * A sign-in result with the password it was made with, to be saved to Smart Lock. The password
 * is null when it must not be kept, as for a one-time password.
 */
@Parcelize
class SmartLockCredentials(
    val domikResult: DomikResult,
    val password: String?
) : DomikResult(domikResult.masterAccount, domikResult.clientToken, domikResult.loginAction, domikResult.paymentAuthArguments)
