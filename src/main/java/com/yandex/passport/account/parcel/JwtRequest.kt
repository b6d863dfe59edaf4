package com.yandex.passport.account.parcel

import com.yandex.passport.account.Uid

/** A signed token asked for the account, for the client and with the payload given. */
data class JwtRequest(val uid: Uid, val clientId: String, val payload: String)
