package com.yandex.passport.internal.ui.domik.card

import android.net.Uri
import android.os.Parcelable
import com.yandex.passport.account.Uid
import kotlinx.android.parcel.Parcelize

/**
 * A card the flow opens with instead of the login form: a sign-in confirmed from a push, or one
 * started by scanning a QR code.
 */
sealed class WebCardData : Parcelable {

    abstract val uri: Uri

    @Parcelize
    data class WebUrlPushData(val uid: Uid, override val uri: Uri, val isRequireWebAuth: Boolean) : WebCardData()

    @Parcelize
    data class AuthQrCardData(override val uri: Uri) : WebCardData()
}
