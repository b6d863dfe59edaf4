package com.yandex.passport.internal.parcel

import com.yandex.passport.account.Environment

/** A sign-in track of the server, in the environment it was started in. */
data class TrackId(val environment: Environment, val value: String)
