package com.yandex.passport.push

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A push the sign-in server sends about one of the device's accounts, by the account's uid.
 */
sealed class PushPayload : Parcelable {

    abstract val uid: Long

    /**
     * When the server sent the push, in milliseconds.
     */
    abstract fun timestamp(): Long
}

/**
 * Someone signed in to the account from an unusual place: when, where and with what.
 */
@Parcelize
data class SuspiciousEnterPayload(
    override val uid: Long,
    val timestampMillis: Long,
    val date: Long,
    val application: String?,
    val ip: String?,
    val place: String?,
    val mapUrl: String?
) : PushPayload() {
    override fun timestamp(): Long = timestampMillis
}

/**
 * A sign-in on a web page waits to be confirmed from the app; the url opens the confirmation.
 */
@Parcelize
data class WebAuthPayload(
    override val uid: Long,
    val timestampMillis: Long,
    val title: String?,
    val body: String?,
    val webAuthUrl: String,
    val requireWebAuth: Boolean?
) : PushPayload() {
    override fun timestamp(): Long = timestampMillis

    fun title(): String? = title

    fun body(): String? = body

    fun webAuthUrl(): String = webAuthUrl

    fun requireWebAuth(): Boolean? = requireWebAuth
}
