package com.yandex.passport.account.parcel

import com.yandex.passport.account.Uid

/** The account and the page it is to open signed in. */
data class AuthUrlParams(val uid: Uid, val returnUrl: String)
