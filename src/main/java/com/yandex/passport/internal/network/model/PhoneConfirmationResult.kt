package com.yandex.passport.internal.network.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The server's answer to a request for a confirmation code for a phone number.
 */
sealed class PhoneConfirmationResult : Parcelable {

    /**
     * True when the number needs no code: the server had confirmed it already.
     */
    open val isAlreadyConfirmed: Boolean
        get() = false

    @Parcelize
    class Confirmed : PhoneConfirmationResult() {
        override val isAlreadyConfirmed: Boolean
            get() = true
    }

    /**
     * The code is sent; another may be asked for at [denyResendUntil] (ms). A call-confirmation
     * template, if the server gives one, is the number the code comes from.
     */
    @Parcelize
    class CodeSent(
        val denyResendUntil: Long,
        val callingNumberTemplate: String?,
        val codeLength: Int
    ) : PhoneConfirmationResult()

    /**
     * The code is sent to the number submitted for binding, under its new track.
     */
    @Parcelize
    class PhoneSubmitResponse(
        val trackId: String,
        val phoneNumber: String,
        val denyResendUntil: Long,
        val codeLength: Int
    ) : PhoneConfirmationResult()
}
