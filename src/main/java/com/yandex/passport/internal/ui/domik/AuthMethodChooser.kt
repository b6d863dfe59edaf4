package com.yandex.passport.internal.ui.domik

import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.core.api.response.AuthMethodResult
import com.yandex.passport.internal.network.response.AuthMethod
import com.yandex.passport.internal.preferences.ExperimentsSchema

/**
 * Answers which ways to sign in the server offered for the track's login, and picks the social
 * sign-in the login properties ask for.
 */
class AuthMethodChooser(
    private val authTrack: AuthTrack,
    private val experimentsSchema: ExperimentsSchema
) {

    fun hasMethod(method: AuthMethod) = authTrack.authMethods?.contains(method) == true

    fun hasNoAuthMethods() = authTrack.authMethods.isNullOrEmpty()

    /**
     * Null when social sign-in is switched off by the experiment or the properties name no
     * social network.
     */
    fun choose(): AuthMethodResult? {
        if (experimentsSchema.isSocialAuthDisabled) {
            return null
        }
        val social = authTrack.properties.socialConfiguration ?: return null
        return AuthMethodResult(SocialConfiguration.from(social))
    }
}
