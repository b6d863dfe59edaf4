package ru.syreno.billing

import app.config2.UrlProvider
import app.payments.config.EndPointConfig
import app.payments.config.ServiceUrls

/**
 * Hands the app's account to the billing: its auth token, and the billing's built-in end points.
 */
class AuthInfoAdapter(private val authInfoProvider: UrlProvider) : ServiceUrls {

    override fun getApiUrl(): String = EndPointConfig.Defaults.endPointData.apiUrl

    override fun getTrustUrl(): String = EndPointConfig.Defaults.endPointData.trustUrl

    override fun getWidgetUrl(): String = EndPointConfig.Defaults.endPointData.widgetUrl

    override fun getAuthToken(): String? = authInfoProvider.label
}
