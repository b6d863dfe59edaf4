package com.yandex.passport.internal.parcel

/** A signed token as the server sent it; expiresIn is 0 where the server gives none. */
data class JwtToken(val value: String, val expiresIn: Long)
