package com.yandex.passport.internal.ui.domik

import kotlinx.android.parcel.Parcelize

/**
 * A sign-in result after a phone number was bound to the account, with that number.
 */
@Parcelize
class BindPhoneResult(
    val domikResult: DomikResult,
    val phoneNumber: String?
) : DomikResult(domikResult.masterAccount, domikResult.clientToken, domikResult.loginAction, domikResult.paymentAuthArguments)
