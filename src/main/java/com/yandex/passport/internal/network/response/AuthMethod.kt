package com.yandex.passport.internal.network.response

/** A way to sign in that the server offers for an identifier, by the code it sends. */
enum class AuthMethod {
    PASSWORD,
    OTP,
    MAGIC_LINK,
    SMS_CODE;

    class Factory {
        /** Null for a code this client has no method for. */
        fun from(code: String): AuthMethod? = values().firstOrNull { it.name.equals(code, ignoreCase = true) }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
