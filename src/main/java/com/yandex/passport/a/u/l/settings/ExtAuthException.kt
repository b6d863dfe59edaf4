package com.yandex.passport.a.u.l.settings

import com.yandex.passport.internal.network.exceptions.ApiErrorException

/**
 * A failed sign-in with an outside mail box, an error the server answers: its message, the mail
 * servers it hints at and the provider to sign in through instead, where it names one.
 */
class ExtAuthException(
    message: String,
    @JvmField val reason: Reason?,
    @JvmField val resultType: AuthResultType?
) : ApiErrorException(message) {

    /** Why the sign-in failed, as the server hints. */
    open class Reason

    /** The mail servers the server suggests for the address. */
    class MailServers(val imap: HostConfig, val smtp: HostConfig) : Reason()

    data class HostConfig(val host: String, val port: Int, val ssl: Boolean)
}
