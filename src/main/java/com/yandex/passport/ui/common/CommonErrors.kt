package com.yandex.passport.ui.common

/** The error codes of the sign-in server and what they mean to the client. */
open class CommonErrors {

    companion object {
        /** A failure on the server's side, not in what the client sent. */
        @JvmStatic
        fun isServerError(error: String): Boolean = error.startsWith("backend.")
    }
}
