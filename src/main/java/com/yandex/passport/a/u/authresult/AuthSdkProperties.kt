package com.yandex.passport.a.u.authresult

import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.Uid

/**
 * What a client application asks of the auth SDK flow: its id and the response type it wants,
 * who is calling, whether consent must be asked even when already given, whether a JWT is wanted,
 * and the login properties for choosing the account.
 */
class AuthSdkProperties(
    val clientId: String,
    val responseType: String,
    val loginProperties: LoginProperties,
    val isForceConfirm: Boolean,
    val callerAppId: String?,
    val callerFingerprint: String?,
    val turboAppIdentifier: String?,
    val state: String?,
    val isJwtRequired: Boolean
) {
    /**
     * The account the client preselected, if any, from its login properties.
     */
    val selectedUid: Uid?
        get() = loginProperties.selectedUid
}
