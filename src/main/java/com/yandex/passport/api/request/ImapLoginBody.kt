/*
 * Fills a form request that signs in through an external mailbox over IMAP. It sends the client
 * credentials, the email, the IMAP settings and the optional SMTP settings as form fields, and the
 * analytics data as query parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ImapLoginBody(
    private val clientId: String,
    private val clientSecret: String,
    private val analyticalData: Map<String, String>,
    private val imapLogin: String,
    private val imapPassword: String,
    private val imapHost: String,
    private val imapPort: String,
    private val imapSsl: Boolean,
    private val smtpLogin: String?,
    private val smtpPassword: String?,
    private val smtpHost: String?,
    private val smtpPort: String?,
    private val smtpSsl: Boolean,
    private val email: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/external_auth_by_imap")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("email", email)
        builder.addField("imap_login", imapLogin)
        builder.addField("imap_password", imapPassword)
        builder.addField("imap_host", imapHost)
        builder.addField("imap_port", imapPort)
        // Booleans are sent as the strings "true" or "false"; the port is passed on as the string
        // it was given.
        builder.addField("imap_ssl", imapSsl.toString())
        // The SMTP fields that are null are left out by addField.
        builder.addField("smtp_login", smtpLogin)
        builder.addField("smtp_password", smtpPassword)
        builder.addField("smtp_host", smtpHost)
        builder.addField("smtp_port", smtpPort)
        // smtp_ssl is sent every time, even when all the other SMTP fields are null.
        builder.addField("smtp_ssl", smtpSsl.toString())
        // The analytics map goes through addQueryParameters instead of addField, so it is kept
        // apart from the credential fields.
        builder.addQueryParameters(analyticalData)
    }
}
