package com.yandex.passport.ui.common

import androidx.annotation.StringRes
import com.yandex.passport.R
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.internal.network.exceptions.InvalidTokenException
import java.io.IOException

/** The error codes of the sign-in server and what they mean to the client. */
open class CommonErrors {

    /** The message resource for each error code; a screen adds or replaces its own. */
    @JvmField
    protected val errorToMessage: MutableMap<String, Int> = HashMap()

    init {
        errorToMessage["network error"] = R.string.passport_error_network
        errorToMessage["login.empty"] = R.string.passport_error_login_empty
        errorToMessage["password.empty"] = R.string.passport_error_password_empty
        errorToMessage["first_name.empty"] = R.string.passport_error_first_name_empty
        errorToMessage["last_name.empty"] = R.string.passport_error_last_name_empty
        errorToMessage["local.captcha_empty"] = R.string.passport_error_captcha_empty
        errorToMessage["magic_link.expired"] = R.string.passport_error_magic_link_expired
        errorToMessage["no auth methods"] = R.string.passport_error_no_auth_methods
        errorToMessage["lite overheat email"] = R.string.passport_error_lite_overheat_email
    }

    /** The code a screen shows for a failure: the server's own code, or the kind of failure. */
    fun exceptionToErrorCode(e: Throwable): EventError = when (e) {
        is InvalidTokenException -> EventError("oauth_token.invalid", e)
        is ApiErrorException -> EventError(e.message ?: "unknown error", e)
        is IOException -> EventError("network error", e)
        else -> EventError("unknown error", e)
    }

    fun exceptionToError(e: Throwable): EventError = exceptionToErrorCode(e)

    /** The message resource a screen shows for the code; a code with none gets the generic one. */
    @StringRes
    fun getMessage(errorCode: String): Int = errorToMessage[errorCode] ?: R.string.passport_error_unknown

    /** The code has a message of its own, so the screen can tell the user what went wrong. */
    fun isKnown(errorCode: String): Boolean = errorToMessage.containsKey(errorCode)

    /** A failure on the server's side, which no change to the input on the screen mends. */
    fun isFatal(errorCode: String): Boolean = isServerError(errorCode)

    companion object {
        /** A failure on the server's side, not in what the client sent. */
        @JvmStatic
        fun isServerError(error: String): Boolean = error.startsWith("backend.")

        /** A server failure that may pass: the request is worth sending again. */
        @JvmStatic
        fun isRetryable(error: String?): Boolean = error != null && isServerError(error)
    }
}
