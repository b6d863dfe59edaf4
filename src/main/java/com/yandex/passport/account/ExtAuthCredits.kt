package com.yandex.passport.account

/** What signs in with an outside mail box: the address and its IMAP and SMTP servers. */
data class ExtAuthCredits(
    val email: String,
    val imapLogin: String,
    val imapPassword: String,
    val imapHost: String,
    val imapPort: String,
    val imapSsl: Boolean,
    val smtpLogin: String?,
    val smtpPassword: String?,
    val smtpHost: String?,
    val smtpPort: String?,
    val smtpSsl: Boolean
)
