package com.yandex.passport.a.u.l.settings

/**
 * The mail sign-in's error codes that the server names in its message.
 */
enum class ServerErrorCode(@JvmField val code: String) {
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params"),
    UNKNOWN_ERROR("unknown error");

    companion object {
        /** Null for a message that names no code. */
        @JvmStatic
        fun fromMessage(message: String?): ServerErrorCode? = values().firstOrNull { it.code == message }
    }
}
