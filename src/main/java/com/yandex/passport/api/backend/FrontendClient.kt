package com.yandex.passport.api.backend

import android.content.Context
import android.net.Uri
import com.yandex.passport.account.Environment
import com.yandex.passport.account.WebAmProperties
import com.yandex.passport.internal.preferences.ExperimentsSchema
import java.util.Locale

/** Builds the addresses of the sign-in server's web pages in one environment, from its base address. */
class FrontendClient(val environment: Environment, val baseUrl: String) {

    /** The page the web pages go to when they are done; the web view closes on it. */
    val returnUrl: Uri
        get() = Uri.parse("$baseUrl/closewebview")

    /** Where the magic link sent by mail leads back to: this client's page, for this device. */
    fun buildReturnUrl(clientId: String, language: String, deviceId: String): String =
        Uri.parse("$baseUrl/am/magic-link").buildUpon()
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("lang", language)
            .appendQueryParameter("device_id", deviceId)
            .build().toString()

    /** The portal's start page. */
    val mordaUrl: String
        get() = baseUrl

    val accountManagementUrl: String
        get() = "$baseUrl/profile"

    /** The profile's change-password page. */
    val changePasswordUrl: String
        get() = "$baseUrl/profile/password"

    /** The top-level domain of the pages for the user's locale. */
    fun getTld(locale: Locale): String = when (locale.language) {
        "tr" -> "com.tr"
        "uk" -> "ua"
        "kk" -> "kz"
        "be" -> "by"
        "ru" -> "ru"
        else -> "com"
    }

    /** The page that signs the track in, on the host of the given top-level domain. */
    fun buildUrl(trackId: String, tld: String): Uri = buildUrlForHost(trackId, hostWithTld(tld))

    fun buildUrlForHost(trackId: String, host: String): Uri =
        Uri.parse(baseUrl).buildUpon()
            .authority(host)
            .appendEncodedPath("auth/session/")
            .appendQueryParameter("track_id", trackId)
            .build()

    /** The web sign-in; it ends on this address plus "/finish". */
    fun getWebAmUrl(context: Context, webAmProperties: WebAmProperties?): String = "$baseUrl/am"

    fun buildUrl(context: Context, webAmProperties: WebAmProperties?, experimentsSchema: ExperimentsSchema): Uri.Builder =
        Uri.parse(getWebAmUrl(context, webAmProperties)).buildUpon()

    /** passport.domain.old becomes passport.domain.tld; a host of two labels or fewer stays. */
    private fun hostWithTld(tld: String): String {
        val host = Uri.parse(baseUrl).host.orEmpty()
        val labels = host.split('.')
        return if (labels.size > 2) "${labels[0]}.${labels[1]}.$tld" else host
    }
}
