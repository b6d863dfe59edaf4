/*
 * Fills a RequestBuilder for the account bundle endpoint. It sets the path, a consumer
 * authorization header whose value is the token prefixed with OAuth, and two boolean flags as
 * query parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class AccountInfoRequest(
    private val accessToken: String,
    private val needDisplayNameVariants: Boolean,
    private val needSocialProfiles: Boolean
) : Function1<RequestBuilder, Unit> {

    override fun invoke(block: RequestBuilder) {
        block.addPath("/1/bundle/account/")
        block.addHeader("Ya-Consumer-Authorization", "OAuth $accessToken")
        // Each boolean is sent through toString, so the parameter value is the literal text true
        // or false.
        block.addQueryParameter("need_display_name_variants", needDisplayNameVariants.toString())
        block.addQueryParameter("need_social_profiles", needSocialProfiles.toString())
    }
}
